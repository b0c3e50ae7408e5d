/*
 * Calls the callback once each time a RecyclerView comes to rest after it has actually moved.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends ScrollListenerBase {
    public final ScrollCallback callback;
    public boolean scrolled = false;

    public ScrollStateListener(ScrollCallback scrollCallback) {
        this.callback = scrollCallback;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A return to idle with no movement since the last settle is ignored, because scrolled is
        // still false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.scrolled) {
            this.scrolled = false;
            this.callback.onScrollSettled();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Calls with both deltas zero do not count as movement.
        if (dx != 0 || dy != 0) {
            this.scrolled = true;
        }
    }
}
