/*
 * Listens to the show/hide animator of an AnimatedController and updates the controller's state
 * when a run finishes. Animator calls onAnimationEnd after onAnimationCancel, so a flag makes an
 * end that follows a cancel do nothing.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedController owner;
    public boolean canceled = false;

    public CancelAwareAnimatorListener(AnimatedController controller) {
        this.owner = controller;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.canceled) {
            // The flag is cleared here so the next run that ends normally is still handled.
            this.canceled = false;
            return;
        }
        AnimatedController controller = this.owner;
        // The animator must produce Float values. A value of 0.0 at the end sets the state to 0;
        // any other final value sets it to 2 and redraws the host view.
        if (((Float) controller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            controller.animationState = 0;
            controller.setState(0);
            return;
        }
        controller.animationState = 2;
        controller.hostView.invalidate();
    }
}
