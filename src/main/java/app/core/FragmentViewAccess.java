package app.core;

import android.view.View;

public final class FragmentViewAccess extends ViewAccessBase {
    public final HostFragment fragment;

    public FragmentViewAccess(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int i) {
        HostFragment fragment = this.fragment;
        View view = fragment.rootView;
        if (view != null) {
            return view.findViewById(i);
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a view");
    }

    @Override
    public final boolean hasView() {
        return this.fragment.rootView != null;
    }
}
