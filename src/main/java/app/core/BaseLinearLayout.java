/*
 * Abstract LinearLayoutCompat that implements Overlay, built with a null attribute set.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements Overlay {
    protected BaseLinearLayout(Context context) {
        super(context, null);
    }
}
