/*
 * Favorites row holder; its binding starts null and is set after construction.
 */
package app.core;

import android.view.View;

/** A favorites-list row. */
public final class CallViewHolder extends ItemViewHolder {
    public ExitBinding binding;

    public CallViewHolder(View itemView) {
        super(itemView);
    }
}
