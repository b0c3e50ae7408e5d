/* Stand-in for the layout solver's widget visitor (bundled library piece, no job reaches it). */
package app.core;

public interface Visitor {
    void visit(LayoutElement element);
}
