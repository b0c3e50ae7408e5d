/* Stand-in for the animation library's composition (bundled library piece, no job reaches it). */
package app.core;

public final class Composition {
    public LayerModel layerModel;
}
