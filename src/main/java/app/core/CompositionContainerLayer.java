/*
 * A layer that draws shapes by wrapping its model's shape list in a ContentContainer. Bounds,
 * drawing and key-path lookup are passed on to that container. Text typeface and font fall back to
 * the composition's layer model when this layer has none.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class CompositionContainerLayer extends BaseLayer {
    public final Composition composition;
    public final ContentContainer containerLayer;

    public CompositionContainerLayer(AnimationData data, AnimationHost host, Composition composition, LayerModel model) {
        super(host, model);
        this.composition = composition;
        // The placeholder model reuses model.shapes under the fixed name "__container", so the
        // container builds its contents from this layer's shapes.
        PlaceholderLayerModel wrapperLayer = new PlaceholderLayerModel("__container", model.shapes, false);
        this.containerLayer = new ContentContainer(host, this, wrapperLayer, data);
        // The container is given empty content lists, so nothing comes before or after it.
        this.containerLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The superclass fills outBounds first. The container then extends them using this layer's
        // boundsMatrix rather than the parentMatrix that was passed in.
        this.containerLayer.getBounds(outBounds, this.boundsMatrix, applyParents);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.containerLayer.drawContent(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final TextTypeface getTextTypeface() {
        // A typeface set on this layer's own model wins; otherwise the composition-level typeface
        // is returned, which may also be null.
        TextTypeface typeface = this.layerModel.textTypeface;
        if (typeface != null) {
            return typeface;
        }
        return this.composition.layerModel.textTypeface;
    }

    @Override
    public final TextFont getTextFont() {
        TextFont font = this.layerModel.textFont;
        if (font != null) {
            return font;
        }
        return this.composition.layerModel.textFont;
    }

    @Override
    public final void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
        this.containerLayer.resolveContentKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
