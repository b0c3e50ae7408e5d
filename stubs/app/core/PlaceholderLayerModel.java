/* Stand-in for the animation library's shape group model (bundled library piece, no job reaches it). */
package app.core;

public final class PlaceholderLayerModel {
    public final String name;
    public final Object shapes;
    public final boolean hidden;

    public PlaceholderLayerModel(String name, Object shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }
}
