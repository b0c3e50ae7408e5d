package app.core;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements Overlay {
    protected BaseLinearLayout() {
        super(null, null);
    }
}
