/*
 * Draws two uppercase labels centered in the view, a bold title with a smaller subtitle below, on
 * top of whatever the base TextView draws. The strings, colors and sizes are read from XML
 * attributes once, in the constructor. The center point is cached on each size change and read in
 * onDraw.
 */
package phonecall.contactsdialer.mores;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.Objects;

import phonecall.contactsdialer.R;


public class DoubleTextView extends AppCompatTextView {

    public final TextPaint titlePaint;
    public final TextPaint subtitlePaint;

    public final String title;
    public final String subtitle;

    public final float titleSize;
    public final float subtitleSize;

    public final int titleColor;
    public final int subtitleColor;

    public float centerX;
    public float centerY;

    public DoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = null;
        // The finally block recycles the attribute array even when a required string is missing
        // and the constructor throws.
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);
            // Title and subtitle are required;
            // a missing one throws and inflation fails.
            title =
                    Objects.requireNonNull(a.getString(R.styleable.DoubleTextView_keyTitle))
                            .toUpperCase(Locale.ROOT);
            // Locale.ROOT makes uppercasing of both strings the same in every device language.
            subtitle =
                    Objects.requireNonNull(a.getString(R.styleable.DoubleTextView_keySubtitle))
                            .toUpperCase(Locale.ROOT);
            titleColor =
                    a.getColor(R.styleable.DoubleTextView_keyColorTitle, Color.BLACK);
            subtitleColor =
                    a.getColor(R.styleable.DoubleTextView_keyColorSubtitle, Color.BLACK);
            // getDimension returns pixels, so the fallbacks 22 and 12 are raw pixels, not scaled
            // units.
            titleSize =
                    a.getDimension(R.styleable.DoubleTextView_keySizeTitle, 22.0f);

            subtitleSize =
                    a.getDimension(R.styleable.DoubleTextView_keySizeSubtitle, 12.0f);

        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(titleColor);
        // With center alignment, the x passed to drawText is the middle of the text, so centerX
        // places it directly.
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);

        subtitlePaint = new TextPaint();
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setTextSize(subtitleSize);
        subtitlePaint.setColor(subtitleColor);
        subtitlePaint.setTextAlign(Paint.Align.CENTER);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached here so onDraw does no layout math; the invalidate below redraws with the new
        // center.
        centerX = (float) getWidth() / 2;
        centerY = (float) getHeight() / 2;

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ascent is negative and descent positive, so the title baseline moves by -(ascent +
        // descent) / 4. Example: ascent -20 and descent 5 give (-10 + 2.5) / 2 = -3.75, which puts
        // the baseline 3.75 px below center.
        float aboveBaseLine = (titlePaint.descent()) / 2;
        float belowBaseLine = (titlePaint.ascent()) / 2;

        canvas.drawText(title, centerX, centerY - ((aboveBaseLine + belowBaseLine) / 2), titlePaint);
        // The subtitle baseline sits half the title size below center, for example 11 px for a 22
        // px title.
        canvas.drawText(subtitle, centerX, centerY + (titlePaint.getTextSize() / 2), subtitlePaint);
    }
}
