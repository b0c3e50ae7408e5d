/*
 * Base row holder for ItemAdapter; it only hands the row view to RecyclerView.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of ContactListAdapter. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
