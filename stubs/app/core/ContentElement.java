/* Stand-in for the animation library's content (bundled library piece, no job reaches it). */
package app.core;

import java.util.List;

public interface ContentElement {
    void onStateChanged(List contentsBefore, List contentsAfter);
}
