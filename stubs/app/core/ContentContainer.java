/* Stand-in for the animation library's content group (bundled library piece, no job reaches it). */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/** Holds no shape contents here, so it draws nothing, adds no bounds and matches no key path. */
public final class ContentContainer {
    public final AnimationHost host;
    public final BaseLayer layer;
    public final PlaceholderLayerModel model;
    public final AnimationData data;

    public ContentContainer(AnimationHost host, BaseLayer layer, PlaceholderLayerModel model, AnimationData data) {
        this.host = host;
        this.layer = layer;
        this.model = model;
        this.data = data;
    }

    public final void setContents(List contentsBefore, List contentsAfter) {
    }

    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }

    public final void resolveContentKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
    }
}
