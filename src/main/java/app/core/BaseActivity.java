package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens, on AppCompatActivity: activity results, the action bar, the fragment
 * manager and the back-press dispatcher under the names that the screens use.
 */
public class BaseActivity extends AppCompatActivity {
    public final FragmentController fragmentController = new FragmentController(this);

    public final ResultLauncher registerForResult(ActivityResultCallback<ActivityResult> callback,
            ResultContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    /** Null when the screen has no action bar. */
    public final ActionBarHelper getActionBarHelper() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new ActionBarHelper(this, actionBar);
    }

    public final Navigator getBackPressedDispatcher() {
        return new Navigator(getOnBackPressedDispatcher());
    }

    public final Navigator createNavigator() {
        return getBackPressedDispatcher();
    }
}
