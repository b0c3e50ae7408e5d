package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends ScrollListenerBase {
    public final ScrollCallback callback;
    public boolean scrolled = false;

    public ScrollStateListener(ScrollCallback scrollCallback) {
        this.callback = scrollCallback;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // onScrollSettled fires once per scroll that actually moved, when the state returns to 0.
        // A gesture with no movement fires nothing.
        if (i == 0 && this.scrolled) {
            this.scrolled = false;
            this.callback.onScrollSettled();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (i != 0 || i2 != 0) {
            this.scrolled = true;
        }
    }
}
