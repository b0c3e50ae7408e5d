/* Stand-in for the fragment library's fragment with its view (bundled library piece, no job reaches it). */
package app.core;

import android.view.View;

public class HostFragment {
    public View rootView;
}
