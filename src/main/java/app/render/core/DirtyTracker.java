/*
 * Tracks buffers across frames and the screen rectangles they dirty. Buffers passed to add mark a
 * region slot and wait on a staging stack; flush lets the buffers already in the live ring update
 * their slots, then turns the staged buffers into the new live ring around a sentinel. Buffers
 * passed to remove are queued until commit applies every non-empty spare region to each of them.
 * merge coalesces the region slots into fewer, larger rectangles by joining pairs that overlap or
 * whose union wastes little area.
 */
package app.render.core;

import java.awt.Rectangle;

/** Frame region tracker with dirty rect management for buffers.
 **/
public final class DirtyTracker extends TileSink {

    /**
     * Extra area, in square pixels, that a union may cover beyond the two rectangles' summed areas
     * and still be joined; a larger value merges more eagerly.
     */
    private int mergeThreshold = 148225;
    /**
     * Preallocated region slots indexed by Buffer.regionIndex; a slot counts as empty when its
     * width is zero or less.
     */
    Rectangle regions[];
    /**
     * Reused to hold each candidate union, so the merge loops allocate nothing.
     */
    private Rectangle scratch = new Rectangle();
    /**
     * Stack of buffers added since the last flush, chained through next. Their prev stays null,
     * which is how add tells a staged or new buffer from one in the live ring.
     */
    private Buffer freeHead = null;
    /**
     * Queue of removed buffers, appended at pendingTail and drained by commit.
     */
    private Buffer pendingHead;
    private Buffer pendingTail;
    /**
     * Head of the circular doubly linked ring of live buffers; the ring is empty when both links
     * point back to the sentinel.
     */
    private Buffer sentinel = new Buffer();
    private int pending;
    private boolean strictOverlap; //when set, overlapping regions merge only if the area test passes
    /**
     * Same length as regions; commit reads only its first spareCount entries.
     */
    Rectangle spares[];
    int spareCount;

    DirtyTracker(int maxRegions) {
        pendingHead = null;
        pending = 0;
        // Clamped to at least one so regions[0] always exists for setFirstBounds and add.
        if (maxRegions < 1)
            maxRegions = 1;
        regions = createRects(maxRegions);
        spares = createRects(maxRegions);
        sentinel.prev = sentinel;
        sentinel.next = sentinel;
    }

    private static Rectangle[] createRects(int count) {
        Rectangle rects[] = new Rectangle[count];
        for (int j = 0; j < count; j++)
            rects[j] = new Rectangle();

        return rects;
    }

    final void setMergeThreshold(int threshold) {
        mergeThreshold = threshold;
    }

    final void setStrictOverlap(boolean strict) {
        strictOverlap = strict;
    }

    /**
     * Unlinks a live buffer from the ring, or invalidates one that is not in it. It then has the
     * buffer mark the slot at index pending and pushes it on the staging stack, so it rejoins the
     * ring only at the next flush.
     */
    public final void add(Buffer buffer) {
        if (buffer.prev != null) {
            buffer.prev.next = buffer.next;
            buffer.next.prev = buffer.prev;
        } else {
            buffer.invalidate();
        }
        buffer.regionIndex = pending;
        buffer.markRegion(regions[pending]);
        buffer.next = freeHead;
        freeHead = buffer;
        buffer.prev = null;
    }

    /**
     * Takes the buffer out of the live ring if it is there and appends it to the removal queue,
     * which keeps call order for commit.
     */
    public final void remove(Buffer buffer) {
        buffer.regionIndex = pending;
        if (buffer.prev != null) {
            buffer.prev.next = buffer.next;
            buffer.next.prev = buffer.prev;
        }
        if (pendingHead == null)
            pendingHead = buffer;
        else
            pendingTail.next = buffer;
        pendingTail = buffer;
        buffer.next = null;
        buffer.prev = null;
    }

    /**
     * Returns the current pending index and resets it to zero; the size argument is not read.
     */
    public final int capacity(int size) {
        int count = pending;
        pending = 0;
        return count;
    }

    final void clearRects() {
        for (int i = 0; i < regions.length; i++) {
            // Zero width alone is enough, because isEmpty tests only width.
            regions[i].width = 0;
            spares[i].width = 0;
        }
    }

    final void setFirstBounds(int x, int y, int width, int height) {
        regions[0].setBounds(x, y, width, height);
    }

    final void flush() {
        // Walks the ring backwards, lets each live buffer update the slot it recorded and clears
        // its links, so all of these buffers leave the ring.
        for (Buffer buffer = sentinel.prev; buffer != sentinel;) {
            buffer.updateRegion(regions[buffer.regionIndex]);
            Buffer unlinked = buffer;
            buffer = buffer.prev;
            unlinked.prev = null;
            unlinked.next = null;
        }

        // The staged stack becomes the new ring. If it is empty, sentinel.next is null, the next
        // loop is skipped, and the closing links make the sentinel point to itself.
        sentinel.next = freeHead;
        freeHead = null;

        Buffer current = sentinel.next;
        Buffer previous = sentinel;
        // Validates each staged buffer and fills in the prev links that the stack never had.
        for (; current != null; current = current.next) {
            current.validate();
            current.prev = previous;
            previous = current;
        }

        previous.next = sentinel;
        sentinel.prev = previous;
    }

    /**
     * Invalidates and unlinks every live buffer; staged and queued buffers are left untouched.
     */
    final void reset() {
        Buffer buffer = sentinel.next;
        while (buffer != sentinel) {
            buffer.invalidate();
            Buffer next = buffer.next;
            buffer.next = null;
            buffer.prev = null;
            buffer = next;
        }

        sentinel.next = sentinel;
        sentinel.prev = sentinel;
    }

    static void clearRect(Rectangle rectangle) {
        rectangle.width = 0;
        rectangle.height = 0;
    }

    static boolean isEmpty(Rectangle rectangle) {
        if (rectangle.width <= 0) return true;
        return false;
    }

    /**
     * Compacts, then coalesces the regions in place and stores the surviving count in spareCount.
     */
    final void merge() {
        Rectangle rects[] = regions;
        int length = rects.length;
        int count;
        int last;
        // Finds the highest non-empty slot; if every slot is empty, last is -1 and the count is
        // zero.
        for (last = length - 1; last >= 0; last--)
            if (!isEmpty(rects[last]))
                break;


        // Swaps each empty slot with the current last, so non-empty slots end up in [0, last].
        // With widths 5,0,7,0, last starts at 2; slot 1 swaps with slot 2, giving 5,7,0,0, last
        // becomes 1 and the count is 2.
        for (int index = 0; index < last;) {
            if (isEmpty(rects[index])) {
                Rectangle swapped = rects[last];
                rects[last] = rects[index];
                rects[index] = swapped;
                last--;
            } else {
                index++;
            }
        }

        count = last + 1;
        // Each join restarts the scan from the first pair. The scan stops after a full pass with
        // no join, and every join lowers count, so it ends.
        merging:
        for (boolean merged = true; merged;) {
            merged = false;
            for (int a = 0; a < (count - 1); a++) {
                for (int b = a + 1; b <= (count - 1); b++) {
                    scratch.setBounds(rects[a]);
                    scratch.add(rects[b]);
                    boolean join;
                    // Overlapping pairs join outright unless strictOverlap is set; otherwise the
                    // area test decides. Two 10 by 10 squares 10 pixels apart have a 30 by 10
                    // union of area 300, which joins when 300 <= 100 + 100 + mergeThreshold.
                    if (!strictOverlap && rects[a].intersects(rects[b]))
                        join = true;
                    else
                        join = scratch.width * scratch.height <= rects[a].width * rects[a].height + rects[b].width * rects[b].height + mergeThreshold;
                    if (join) {
                        rects[a].setBounds(scratch);
                        // The absorbed rectangle is swapped to the end of the live range and
                        // cleared, which keeps the live slots contiguous.
                        if (b < (count - 1)) {
                            Rectangle swapped = rects[b];
                            rects[b] = rects[count - 1];
                            rects[count - 1] = swapped;
                        }
                        clearRect(rects[count - 1]);
                        count--;
                        merged = true;
                        continue merging;
                    }
                }

            }

        }

        spareCount = count;
    }

    /**
     * Performs the same compaction and coalescing as merge on the given array and returns the
     * count, without touching spareCount.
     */
    private int compact(Rectangle rects[]) {
        int length = rects.length;
        int count;
        int last;
        for (last = length - 1; last >= 0; last--)
            if (!isEmpty(rects[last]))
                break;

        for (int index = 0; index < last;) {
            if (isEmpty(rects[index])) {
                Rectangle swapped = rects[last];
                rects[last] = rects[index];
                rects[index] = swapped;
                last--;
            } else {
                index++;
            }
        }

        count = last + 1;
        merging:
        for (boolean merged = true; merged;) {
            merged = false;
            for (int a = 0; a < (count - 1); a++) {
                for (int b = a + 1; b <= (count - 1); b++) {
                    scratch.setBounds(rects[a]);
                    scratch.add(rects[b]);
                    boolean join;
                    if (strictOverlap || !rects[a].intersects(rects[b]))
                        join = scratch.width * scratch.height <= rects[a].width * rects[a].height + rects[b].width * rects[b].height + mergeThreshold;
                    else
                        join = true;
                    if (join) {
                        rects[a].setBounds(scratch);
                        if (b < (count - 1)) {
                            Rectangle swapped = rects[b];
                            rects[b] = rects[count - 1];
                            rects[count - 1] = swapped;
                        }
                        clearRect(rects[count - 1]);
                        count--;
                        merged = true;
                        continue merging;
                    }
                }

            }

        }

        return count;
    }

    /**
     * Only moves the non-empty entries among the first length slots to the front and returns how
     * many there are; a length of 0 returns 0.
     */
    private static int compactPrefix(Rectangle rects[], int length) {
        int last;
        for (last = length - 1; last >= 0; last--)
            if (!isEmpty(rects[last]))
                break;

        for (int index = 0; index < last;) {
            if (isEmpty(rects[index])) {
                Rectangle swapped = rects[last];
                rects[last] = rects[index];
                rects[index] = swapped;
                last--;
            } else {
                index++;
            }
        }

        return last + 1;
    }

    /**
     * Applies every non-empty spare region, in index order, to each queued buffer in the order
     * remove received them, then empties the queue.
     */
    final void commit() {
        while (pendingHead != null) {
            for (int i = 0; i < spareCount; i++) {
                Rectangle region;
                if (!isEmpty(region = spares[i]))
                    pendingHead.applyRegion(region);
            }

            pendingHead = pendingHead.next;
        }

        pendingTail = null;
    }
}
