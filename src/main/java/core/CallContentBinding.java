/*
 * Plain holder for views of the incoming-call layout. It looks nothing up itself, so the caller
 * must supply every view, and the fields never change after construction.
 */
package core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import phonecall.contactsdialer.mores.SlideButton;

/** Binding of call_incoming, the incoming-call panel with the answer/decline slider. */
public final class CallContentBinding {
    public final View root;
    public final SlideButton slideButton;
    /**
     * Hint labels for the slider's two ends.
     */
    public final AppCompatTextView startHint;
    public final AppCompatTextView endHint;
    public final LottieAnimationView acceptAnimation;

    public CallContentBinding(View root, SlideButton slideButton, AppCompatTextView startHint,
            AppCompatTextView endHint, LottieAnimationView acceptAnimation) {
        this.root = root;
        this.slideButton = slideButton;
        this.startHint = startHint;
        this.endHint = endHint;
        this.acceptAnimation = acceptAnimation;
    }
}
