package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedController owner;
    public boolean canceled = false;

    public CancelAwareAnimatorListener(AnimatedController animatedCompound) {
        this.owner = animatedCompound;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.canceled) {
            this.canceled = false;
            return;
        }
        AnimatedController animatedCompound = this.owner;
        if (((Float) animatedCompound.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
            animatedCompound.animationState = 0;
            animatedCompound.setState(0);
            return;
        }
        animatedCompound.animationState = 2;
        animatedCompound.hostView.invalidate();
    }
}
