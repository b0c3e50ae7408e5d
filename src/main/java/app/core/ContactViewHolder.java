/*
 * Row holder for the contacts list; it keeps the row's views in binding.
 */
package app.core;

import android.view.View;

/** A contacts-list row. */
public final class ContactViewHolder extends ItemViewHolder {
    public ExitBinding binding;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
