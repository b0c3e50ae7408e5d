package app.core;

import androidx.fragment.app.Fragment;

/** Base of the three tab fragments. */
public class BaseFragment extends Fragment {
    /** The context the list loaders query with (the fragment must be attached). */
    public final android.content.Context requireHostContext() {
        return requireContext();
    }
}
