/*
 * Draws a vertical letter index ("#" then A to Z) and turns touches on it into letter selections.
 * A size change fixes the row height, which drawing and the popup position both use; touches turn
 * Y into a letter index by dividing the full height evenly. When the index changes during a press,
 * the letter is posted to the listener, and an optional TextView shows it near the finger until
 * the press ends.
 */
package phonecall.contactsdialer.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import core.LetterChangeHandler;
import core.LetterRunnable;
import core.OnLetterChangedListener;

import phonecall.contactsdialer.R;

public class CharScrollBar extends View {
    public final Context context;
    /**
     * Order matters: index 0 is "#", so a touch in the top twenty-seventh of the view selects it.
     */
    public final String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public final int letterCount;
    public final Paint paint;
    public OnLetterChangedListener letterListener;
    public int viewWidth;
    /**
     * -1 means no letter is held, which makes the first letter of every new press count as a
     * change.
     */
    public int lastIndex = -1;
    public TextView textView;
    public float letterHeight;

    public CharScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        letterCount = letters.length;
        paint = new Paint();
        new Paint();
        paint.setColor(context.getResources().getColor(R.color.text, null));
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDisplayMetrics().density * 10.0F);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setColor(context.getResources().getColor(R.color.blue, null));
        paint.setAntiAlias(true);
        paint.setTextSize(context.getResources().getDisplayMetrics().density * 10.0F);
        paint.setTypeface(Typeface.MONOSPACE);
    }

    @Override
    public final void onSizeChanged(int widthPixels, int heightPixels, int oldWidthPixels, int oldHeightPixels) {
        super.onSizeChanged(widthPixels, heightPixels, oldWidthPixels, oldHeightPixels);
        viewWidth = widthPixels;
        // Rows leave half a row's height free at the bottom. Example: height 540 with 27 letters
        // gives (540 - 10) / 27 ≈ 19.6 px per row.
        letterHeight = (heightPixels - (float) heightPixels / this.letterCount / 2) / this.letterCount;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Nothing is drawn while the view is shorter than half the screen height.
        if (getHeight() < height / 2) return;

        for (int i = 0; i < letterCount; i++) {
            // Centers each letter horizontally; the baseline of letter i sits at (i + 1) rows.
            float startPosition = (float) viewWidth / 2 - paint.measureText(letters[i]) / 2;
            canvas.drawText(letters[i],
                    startPosition,
                    letterHeight * i + letterHeight,
                    paint);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float letterY = event.getY();
        int oldLastIndex = lastIndex;
        OnLetterChangedListener letterChangedListener = letterListener;
        // Example: y 100 on a 540 px view gives 100 / 540 * 27 = 5, which is "E"; a drag above the
        // view gives a negative index.
        int letterIndex = (int) (letterY / getHeight() * letterCount);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting here lets the next press on the same letter notify again.
            lastIndex = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else {
            if (letterIndex >= 0 && letterIndex < letterCount) {
                // Notifies only when the letter differs from the last one, so sliding within one
                // row fires once.
                if (null != letterChangedListener && oldLastIndex != letterIndex) {
                    final String selectedLetter = letters[letterIndex];
                    // The listener must be a LetterChangeHandler, because this cast throws for any
                    // other type.
                    LetterChangeHandler handler = (LetterChangeHandler) letterChangedListener;
                    switch (handler.type){
                        case 0:{
                            // Posting through a new Handler delivers the letter on this thread's
                            // looper after the current touch is handled.
                            new Handler().post(new LetterRunnable(handler, 3, selectedLetter));
                            break;
                        }
                        default:{
                            new Handler().post(new LetterRunnable(handler, 4, selectedLetter));
                            break;
                        }
                    }
                }
                if (null != textView) {
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setText(letters[letterIndex]);
                    textView.setVisibility(VISIBLE);

                    // Keeps the popup two rows above the finger and pins it at 0 near the top.
                    // Example: rows of 20 and y 100 give a shift of 60.
                    textView.setTranslationY(letterY < (letterHeight * 2) ? 0 :
                            letterY - (letterHeight * 2));
                }
                // Out-of-range touches keep the last letter held.
                lastIndex = letterIndex;
            }
            invalidate();
        }
        // Every event is consumed, so the strip keeps receiving the rest of a drag.
        return true;
    }


    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener letterChangedListener) {
        this.letterListener = letterChangedListener;
    }
}
