/* Stand-in for the animation library's path interpolator (bundled library piece, no job reaches it). */
package app.core;

import android.view.animation.Interpolator;

public final class PathInterpolatorCompat {
    public static Interpolator create(float x1, float y1, float x2, float y2) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(x1, y1, x2, y2);
    }
}
