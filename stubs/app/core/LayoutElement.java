/* Stand-in for the layout solver's widget (bundled library piece, no job reaches it). */
package app.core;

/** Anchor types: 2 left, 3 top, 4 right, 5 bottom (AnchorType.kind gives type - 1). */
public class LayoutElement {
    public final WidgetAnchor left = new WidgetAnchor(this, 2);
    public final WidgetAnchor top = new WidgetAnchor(this, 3);
    public final WidgetAnchor right = new WidgetAnchor(this, 4);
    public final WidgetAnchor bottom = new WidgetAnchor(this, 5);
    public boolean hasBaseline;
    public Object identifier;
    public int visibility;

    public void reset() {
        left.reset();
        top.reset();
        right.reset();
        bottom.reset();
    }

    public void visitChildren(Visitor visitor) {
        visitor.visit(this);
    }
}
