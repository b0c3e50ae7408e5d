/*
 * Draws a round badge with a letter in its centre, sized from the bounds it is given. Alpha and
 * colour filter are applied to both the circle paint and the text paint.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A filled circle with a letter in its middle (ViewUtil.createLetterDrawable). */
public final class LetterDrawable extends Drawable {
    public final String letter;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterDrawable(String letter, int color, int textColor) {
        this.letter = letter;
        circlePaint.setColor(color);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle fits the smaller side: bounds of 100x60 give radius 30, centred in the wider
        // box.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        // The text size follows the radius, so the letter scales with the badge, to 30 for the
        // 100x60 example.
        textPaint.setTextSize(radius);
        // ascent is negative, so subtracting the half-sum of descent and ascent moves the baseline
        // down and centres the glyph's height on the middle.
        canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public final void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    /**
     * Nothing is drawn outside the circle, so the corners are see-through and the drawable never
     * reports itself as opaque.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
