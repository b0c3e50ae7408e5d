/* Stand-in for the layout solver's dependency grouping (bundled library piece, no job reaches it). */
package app.core;

import java.util.ArrayList;

public final class PrefsUtil {
    /** Adds the element once to the list of elements to solve. */
    public static void addToSolver(LayoutElement element, int orientation, ArrayList list, SolverSystem system) {
        if (!list.contains(element)) {
            list.add(element);
        }
    }
}
