/* Stand-in for the fragment library's view access (bundled library piece, no job reaches it). */
package app.core;

import android.view.View;

public abstract class ViewAccessBase {
    public abstract View findView(int id);

    public abstract boolean hasView();
}
