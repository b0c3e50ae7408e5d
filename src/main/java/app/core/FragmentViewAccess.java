/*
 * Looks up views inside a fragment's root view and throws IllegalStateException while the fragment
 * has none.
 */
package app.core;

import android.view.View;

public final class FragmentViewAccess extends ViewAccessBase {
    public final HostFragment fragment;

    public FragmentViewAccess(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int id) {
        HostFragment fragment = this.fragment;
        View view = fragment.rootView;
        if (view != null) {
            return view.findViewById(id);
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a view");
    }

    @Override
    public final boolean hasView() {
        return this.fragment.rootView != null;
    }
}
