package app.core;

/** The app's fragments, on the androidx Fragment. */
public class Fragment extends androidx.fragment.app.Fragment {
}
