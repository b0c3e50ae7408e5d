/*
 * Base adapter that hands row creation to subclasses, giving them the RecyclerView itself instead
 * of a ViewGroup and a viewType.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter whose rows are made from the list itself. */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Notifier notifier = new Notifier(this);

    /**
     * RecyclerView passes itself as parent, so the cast holds. viewType is dropped, so every row
     * gets the same kind of holder.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView recyclerView);
}
