/*
 * Holds up to two SwapView slots, first and second, and returns an outgoing view to its primary
 * state when its slot is cleared or taken by a view with a different ownerId. Views are matched by
 * ownerId, not by reference.
 */
package app.scene;

public final class SwapPair
{
    public SwapView first;
    public SwapView second;

    public SwapPair() {
        this.first = null;
        this.second = null;
    }

    private SwapPair(final SwapView first) {
        this();
        this.first = first;
    }

    public final void refreshSecond() {
        if (this.second != null) {
            this.second.switchToPrimary();
        }
    }

    public final void releaseFirst() {
        if (this.first != null) {
            this.first.switchToPrimary();
            // A first view that is not shown is also reset, after being switched back.
            if (!this.first.isShown()) {
                this.first.resetToPrimary();
            }
        }
        this.first = null;
    }

    public final boolean isSameOwner(final SwapView swapView) {
        if (this.first == null || swapView == null) {
            return false;
        }
        if (this.first.ownerId == swapView.ownerId) {
            return true;
        }
        return false;
    }

    /**
     * If any slot is occupied, swapView must not be null, because its ownerId is read.
     */
    public final void replaceFirst(final SwapView swapView) {
        if (this.first != null && this.second != null) {
            // With both slots filled, the new view's owner is compared with second's owner, not
            // first's.
            if (this.first != null && this.second.ownerId != swapView.ownerId) {
                this.first.switchToPrimary();
            }
        }
        else if (this.first != null && this.first.ownerId != swapView.ownerId) {
            this.first.switchToPrimary();
        }
        this.first = swapView;
    }

    private void replaceSecond(final SwapView second) {
        // A replacement with the same owner leaves the old view unswitched.
        if (this.second != null && this.second.ownerId != second.ownerId) {
            this.second.switchToPrimary();
        }
        this.second = second;
    }

    private void clearSecond() {
        this.second = null;
    }
}
