/* Stand-in for the animation library's base layer (bundled library piece, no job reaches it). */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import java.util.ArrayList;

public abstract class BaseLayer {
    public final AnimationHost host;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();

    public BaseLayer(AnimationHost host, LayerModel layerModel) {
        this.host = host;
        this.layerModel = layerModel;
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /** Empty bounds; boundsMatrix takes the parent matrix. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    public TextFont getTextFont() {
        return layerModel.textFont;
    }

    public TextTypeface getTextTypeface() {
        return layerModel.textTypeface;
    }

    public void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
    }
}
