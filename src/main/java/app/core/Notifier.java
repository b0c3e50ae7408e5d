package app.core;

/** Tells an adapter's observers about changes. */
public final class Notifier {
    public final ItemAdapter adapter;

    public Notifier(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void notifyItemInserted(int position) {
        adapter.notifyItemInserted(position);
    }
}
