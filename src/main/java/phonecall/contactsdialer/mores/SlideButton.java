/*
 * A vertical slider for an incoming call: the bar is drawn rotated, and touch Y sets the progress.
 * Pressing the thumb shows the hints and hides the accept animation. Releasing near one end ends
 * the call, near the other answers it, and the slider then snaps back to the middle. It reaches
 * its CallActivity through the listener, so setSlideButtonListener must receive a
 * CallSlideListener before the first touch.
 */
package phonecall.contactsdialer.mores;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.telecom.VideoProfile;
import android.view.MotionEvent;



import java.util.Objects;

import core.BaseSeekBar;
import core.CallContentBinding;
import core.CallSlideListener;
import core.SlideListener;

import phonecall.contactsdialer.activities.CallActivity;

public class SlideButton extends BaseSeekBar {
    public SlideListener listener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawn rotated so the bar runs vertically
        canvas.rotate(90);
        // After the 90 degree turn the drawing lies left of the view; shifting by the width brings
        // it back inside the bounds.
        canvas.translate(0, -getWidth());
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped so the base class lays the bar out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        CallActivity activity = ((CallSlideListener) listener).activity;
        CallContentBinding content = activity.binding.includeIncoming;
        // Hints are hidden on every event, before the enabled check, and shown again below only
        // for presses and drags.
        content.startHint.setVisibility(GONE);
        content.endHint.setVisibility(GONE);
        if (!isEnabled()) return false;

        int action = event.getAction();
        switch (action) {
            // The thumb bounds are in the rotated frame, whose horizontal axis runs down the
            // screen, so the touch Y is tested as the first coordinate.
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide
                if (!getThumb().getBounds().contains((int) event.getY(), (int) event.getX())) {
                    // Returning false on DOWN stops the rest of this gesture from reaching the
                    // view, so the view is not pressed and the animation stays.
                    return false;
                }
                setPressed(true);
                content.acceptAnimation.setVisibility(GONE);

                content.startHint.setVisibility(VISIBLE);
                content.endHint.setVisibility(VISIBLE);

                // Progress ends up near max * Y / height. Example: max 100, height 500 and Y 100
                // give y 80 and progress 20; touches at the very ends are skipped.
                int y = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (y > 0 && y < getMax()) {
                    setProgress(getMax() - y);
                    // Re-runs the size pass at the new progress, then CallActivity restyles the
                    // thumb.
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    CallActivity.setSlideButtonThumb(activity.activity, this);
                }
                break;

            case MotionEvent.ACTION_UP:
                setPressed(false);
                content.acceptAnimation.setVisibility(VISIBLE);
                content.startHint.setVisibility(GONE);
                content.endHint.setVisibility(GONE);

                //This line controls, how much you have to slide
                int slidePosition = getMax() - (int) (getMax() * event.getY() / getHeight());
                // Example: max 100 and height 500. Release at y = 460 gives slidePosition 8 and ends the
                // call; y = 30 gives 94 and answers.
                if (slidePosition < 10) {
                    activity.endCall();

                    //Answered call
                } else if (slidePosition > getMax() - 10) {
                    // Answering is skipped when no call is held; a failure from answer is rethrown
                    // unchecked.
                    if (Objects.nonNull(activity.call)) {
                        try {
                            activity.call.answer(VideoProfile.STATE_AUDIO_ONLY);
                            activity.onCallAnswered();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // The 50 ms buzz runs for any release in the answer zone.
                    if (activity.vibrator.hasVibrator()) {
                        activity.vibrator.vibrate(50L);
                    }
                }

                // Every release, including one between the two zones, returns the thumb to the
                // middle.
                setProgress(getMax() / 2);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                CallActivity.setSlideButtonThumb(activity.activity, this);
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves use the same mapping as the press, so the thumb follows the finger within
                // the open range.
                content.startHint.setVisibility(VISIBLE);
                content.endHint.setVisibility(VISIBLE);

                slidePosition = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (slidePosition > 0 && slidePosition < getMax()) {
                    setProgress(getMax() - slidePosition);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    CallActivity.setSlideButtonThumb(activity.activity, this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears the pressed state; hints and animation stay as they are.
                setPressed(false);
                break;
        }
        return true;
    }

    //Our custom Listener
    public void setSlideButtonListener(SlideListener listener) {
        this.listener = listener;
    }

}
