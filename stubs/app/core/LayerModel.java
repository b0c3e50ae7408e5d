/* Stand-in for the animation library's layer model (bundled library piece, no job reaches it). */
package app.core;

public final class LayerModel {
    public Object shapes;
    public TextFont textFont;
    public TextTypeface textTypeface;
}
