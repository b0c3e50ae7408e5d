/*
 * Connects an animated drawable to a keyframe animation: the constructor creates the animation
 * from the model, adds it to the layer and listens for updates. Each update then invalidates the
 * drawable so it redraws.
 */
package app.core;

import java.util.List;

public final class DrawableWrapper
implements ValueChangeListener, ContentElement
{
    public final AnimatedDrawable drawable;
    public ShapeContent state;
    public final KeyframeAnimation animation;

    public DrawableWrapper(AnimatedDrawable drawable, AnimationLayer layer, AnimatableModel model) {
        this.drawable = drawable;

        KeyframeAnimation animation = model.source.createAnimation();
        this.animation = animation;
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }


    /**
     * Remainder that takes the sign of y. Example: floorMod(-7, 3) gives r = -2, the signs differ
     * and -6 is not -7, so the result is -7 - (-3 * 3) = 2. A y of 0 throws ArithmeticException.
     */
    public static int floorMod(int x, int y) {
        final int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            return x - (r - 1) * y;
        }
        return x - r * y;
    }

    @Override 
    public final void onInvalidate() {
        this.drawable.invalidateSelf();
    }

    @Override 
    public final void onStateChanged(List contentsBefore, List contentsAfter) {

    }
}
