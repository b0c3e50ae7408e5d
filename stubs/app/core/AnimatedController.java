/* Stand-in for the list library's fast scroller show/hide state (bundled library piece, no job reaches it). */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimatedController {
    public final View hostView;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
    public int state;

    public AnimatedController(View hostView) {
        this.hostView = hostView;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
