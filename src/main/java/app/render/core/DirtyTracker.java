package app.render.core;

import java.awt.Rectangle;

/** Frame region tracker with dirty rect management for buffers.
 **/
public final class DirtyTracker extends TileSink {

    private int mergeThreshold = 148225;
    Rectangle regions[];
    private Rectangle scratch = new Rectangle();
    private Buffer freeHead = null;
    private Buffer pendingHead;
    private Buffer pendingTail;
    private Buffer sentinel = new Buffer();
    private int pending;
    private boolean strictOverlap; //when set, overlapping regions merge only if the area test passes
    Rectangle spares[];
    int spareCount;

    DirtyTracker(int maxRegions) {
        pendingHead = null;
        pending = 0;
        if (maxRegions < 1)
            maxRegions = 1;
        regions = createRects(maxRegions);
        spares = createRects(maxRegions);
        sentinel.prev = sentinel;
        sentinel.next = sentinel;
    }

    private static Rectangle[] createRects(int i) {
        Rectangle arect[] = new Rectangle[i];
        for (int j = 0; j < i; j++)
            arect[j] = new Rectangle();

        return arect;
    }

    final void setMergeThreshold(int j) {
        mergeThreshold = j;
    }

    final void setStrictOverlap(boolean flag) {
        strictOverlap = flag;
    }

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

    public final int capacity(int i) {
        int j = pending;
        pending = 0;
        return j;
    }

    final void clearRects() {
        for (int i = 0; i < regions.length; i++) {
            regions[i].width = 0;
            spares[i].width = 0;
        }
    }

    final void setFirstBounds(int i, int j, int k, int i1) {
        regions[0].setBounds(i, j, k, i1);
    }

    final void flush() {
        for (Buffer buffer = sentinel.prev; buffer != sentinel;) {
            buffer.updateRegion(regions[buffer.regionIndex]);
            Buffer buffer1 = buffer;
            buffer = buffer.prev;
            buffer1.prev = null;
            buffer1.next = null;
        }

        sentinel.next = freeHead;
        freeHead = null;

        Buffer buffer2 = sentinel.next;
        Buffer buffer3 = sentinel;
        for (; buffer2 != null; buffer2 = buffer2.next) {
            buffer2.validate();
            buffer2.prev = buffer3;
            buffer3 = buffer2;
        }

        buffer3.next = sentinel;
        sentinel.prev = buffer3;
    }

    final void reset() {
        Buffer buffer = sentinel.next;
        while (buffer != sentinel) {
            buffer.invalidate();
            Buffer buffer1 = buffer.next;
            buffer.next = null;
            buffer.prev = null;
            buffer = buffer1;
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

    final void merge() {
        Rectangle arect[] = regions;
        int i = arect.length;
        int j;
        int k;
        for (k = i - 1; k >= 0; k--)
            if (!isEmpty(arect[k]))
                break;


        for (int l = 0; l < k;) {
            if (isEmpty(arect[l])) {
                Rectangle rectangle = arect[k];
                arect[k] = arect[l];
                arect[l] = rectangle;
                k--;
            } else {
                l++;
            }
        }

        j = k + 1;
        merging:
        for (boolean flag = true; flag;) {
            flag = false;
            for (int i1 = 0; i1 < (j - 1); i1++) {
                for (int j1 = i1 + 1; j1 <= (j - 1); j1++) {
                    scratch.setBounds(arect[i1]);
                    scratch.add(arect[j1]);
                    boolean flag1;
                    if (!strictOverlap && arect[i1].intersects(arect[j1]))
                        flag1 = true;
                    else
                        flag1 = scratch.width * scratch.height <= arect[i1].width * arect[i1].height + arect[j1].width * arect[j1].height + mergeThreshold;
                    if (flag1) {
                        arect[i1].setBounds(scratch);
                        if (j1 < (j - 1)) {
                            Rectangle rectangle1 = arect[j1];
                            arect[j1] = arect[j - 1];
                            arect[j - 1] = rectangle1;
                        }
                        clearRect(arect[j - 1]);
                        j--;
                        flag = true;
                        continue merging;
                    }
                }

            }

        }

        spareCount = j;
    }

    private int compact(Rectangle arect[]) {
        int i = arect.length;
        int j;
        int k;
        for (k = i - 1; k >= 0; k--)
            if (!isEmpty(arect[k]))
                break;

        for (int l = 0; l < k;) {
            if (isEmpty(arect[l])) {
                Rectangle rectangle = arect[k];
                arect[k] = arect[l];
                arect[l] = rectangle;
                k--;
            } else {
                l++;
            }
        }

        j = k + 1;
        merging:
        for (boolean flag = true; flag;) {
            flag = false;
            for (int i1 = 0; i1 < (j - 1); i1++) {
                for (int j1 = i1 + 1; j1 <= (j - 1); j1++) {
                    scratch.setBounds(arect[i1]);
                    scratch.add(arect[j1]);
                    boolean flag1;
                    if (strictOverlap || !arect[i1].intersects(arect[j1]))
                        flag1 = scratch.width * scratch.height <= arect[i1].width * arect[i1].height + arect[j1].width * arect[j1].height + mergeThreshold;
                    else
                        flag1 = true;
                    if (flag1) {
                        arect[i1].setBounds(scratch);
                        if (j1 < (j - 1)) {
                            Rectangle rectangle1 = arect[j1];
                            arect[j1] = arect[j - 1];
                            arect[j - 1] = rectangle1;
                        }
                        clearRect(arect[j - 1]);
                        j--;
                        flag = true;
                        continue merging;
                    }
                }

            }

        }

        return j;
    }

    private static int compactPrefix(Rectangle arect[], int i) {
        int j;
        for (j = i - 1; j >= 0; j--)
            if (!isEmpty(arect[j]))
                break;

        for (int k = 0; k < j;) {
            if (isEmpty(arect[k])) {
                Rectangle rectangle = arect[j];
                arect[j] = arect[k];
                arect[k] = rectangle;
                j--;
            } else {
                k++;
            }
        }

        return j + 1;
    }

    final void commit() {
        while (pendingHead != null) {
            for (int i = 0; i < spareCount; i++) {
                Rectangle rectangle;
                if (!isEmpty(rectangle = spares[i]))
                    pendingHead.applyRegion(rectangle);
            }

            pendingHead = pendingHead.next;
        }

        pendingTail = null;
    }
}
