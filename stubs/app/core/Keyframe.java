/* Stand-in for the animation library's keyframe (bundled library piece, no job reaches it). */
package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Lottie's Keyframe also offers progress and cached-value methods, which this stub lacks.
 */
public final class Keyframe<T> {
    public final LottieComposition composition;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public final Float endFrame;
    public PointF inTangent;
    public PointF outTangent;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this(composition, startValue, endValue, interpolator, null, null, startFrame, endFrame);
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this(composition, startValue, endValue, null, xInterpolator, yInterpolator, startFrame, null);
    }

    /** A static value. */
    public Keyframe(T value) {
        // Lottie's static keyframe runs from Float.MIN_VALUE to Float.MAX_VALUE, but this stub
        // gives frame 0 and null.
        this(null, value, value, null, null, null, 0f, null);
    }

    private Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
