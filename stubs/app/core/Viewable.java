/* Stand-in for the ads SDK's ad web view part (bundled library piece, no job reaches it). */
package app.core;

import android.view.View;

public interface Viewable {
    View getView();

    ViewWrapper getViewWrapper();

    void setBackgroundColor(int color);
}
