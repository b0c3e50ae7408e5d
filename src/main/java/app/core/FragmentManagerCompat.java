package app.core;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerCompat {
    public final FragmentManager manager;

    public FragmentManagerCompat(FragmentManager manager) {
        this.manager = manager;
    }
}
