/*
 * Row holder that keeps the row's ExitBinding next to its item view.
 */
package app.core;

import android.view.View;

/** A recents-list row. */
public final class RecentCallViewHolder extends ItemViewHolder {
    public ExitBinding binding;

    public RecentCallViewHolder(View itemView) {
        super(itemView);
    }
}
