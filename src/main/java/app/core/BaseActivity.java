package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens, on AppCompatActivity: the action bar under the name that the screens use.
 */
public class BaseActivity extends AppCompatActivity {

    /** Null when the screen has no action bar. */
    public final ActionBarHelper getActionBarHelper() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new ActionBarHelper(this, actionBar);
    }
}
