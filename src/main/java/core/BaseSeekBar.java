/*
 * Only the three-argument constructor exists, so subclasses must pass a default style attribute.
 */
package core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Base of SlideButton: a plain SeekBar. */
public class BaseSeekBar extends SeekBar {
    public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
