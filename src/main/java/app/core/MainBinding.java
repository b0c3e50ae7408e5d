/*
 * Holds the views of activity_main as final fields set once by the constructor, which looks
 * nothing up itself.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of activity_main. */
public final class MainBinding {
    public final RelativeLayout root;
    public final FrameLayout addFragment;
    public final AppCompatTextView contacts;
    public final FloatingActionButton fab;
    public final AppCompatTextView favorites;
    /**
     * The keypad's own binding. FocusListener reads keypad.root's visibility to decide whether the
     * FAB comes back once the search box loses focus.
     */
    public final KeypadBinding keypad;
    public final AppCompatTextView recents;
    public final AppCompatEditText search;
    public final AppCompatImageButton searchClear;
    public final LinearLayoutCompat searchView;

    /**
     * Each argument is stored as given, so a null passed in stays null. Because the fields are
     * final, a new inflation of the layout needs a new MainBinding.
     */
    public MainBinding(RelativeLayout root, FrameLayout addFragment, AppCompatTextView contacts,
            FloatingActionButton fab, AppCompatTextView favorites, KeypadBinding keypad,
            AppCompatTextView recents, AppCompatEditText search, AppCompatImageButton searchClear,
            LinearLayoutCompat searchView) {
        this.root = root;
        this.addFragment = addFragment;
        this.contacts = contacts;
        this.fab = fab;
        this.favorites = favorites;
        this.keypad = keypad;
        this.recents = recents;
        this.search = search;
        this.searchClear = searchClear;
        this.searchView = searchView;
    }
}
