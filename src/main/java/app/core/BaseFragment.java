package app.core;

import androidx.fragment.app.Fragment;

/** Base of the three tab fragments. */
public class BaseFragment extends Fragment {
}
