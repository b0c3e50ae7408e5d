/*
 * Mirrors list scrolling onto FastScrollBar by setting its thumbTop and redrawing it. mode is
 * stored but not read here.
 */
package core;

import androidx.recyclerview.widget.RecyclerView;

import phonecall.contactsdialer.decoration.FastScrollBar;

/** Mode 1: keeps FastScrollBar's thumb in step with the list's scroll. */
public final class FastScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final FastScrollBar bar;

    public FastScrollListener(int mode, FastScrollBar bar) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // range is zero or less when all rows fit, which keeps the thumb at the top and avoids a
        // division by zero. Example: offset 500 over range 1000, with bar height 400 and thumb
        // height 40, puts the thumb at 180.
        float fraction = range <= 0 ? 0 : (float) recyclerView.computeVerticalScrollOffset() / range;
        bar.thumbTop = fraction * (bar.viewHeight - bar.thumbHeight);
        bar.invalidate();
    }
}
