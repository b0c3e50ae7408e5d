/*
 * Layout element that owns a list of child elements. reset empties that list before the superclass
 * reset. visitChildren runs the superclass visit first, then recurses into each child in list
 * order.
 */
package app.core;

import java.util.ArrayList;

public abstract class ParentNode extends LayoutElement {
  public ArrayList children;

  public abstract void measure();

  @Override
  public void reset() {
    children.clear();
    super.reset();
  }

  @Override
  public final void visitChildren(final Visitor visitor) {
    super.visitChildren(visitor);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      final LayoutElement child = (LayoutElement) children.get(i);
      child.visitChildren(visitor);
    }
  }
}
