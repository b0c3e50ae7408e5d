package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** The screen's action bar, with the state of the toolbar that draws it. */
public final class ActionBarHelper {
    public final ActionBar actionBar;
    public final ToolbarState decorToolbar;

    public ActionBarHelper(AppCompatActivity activity, ActionBar actionBar) {
        this.actionBar = actionBar;
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        decorToolbar = new ToolbarState(toolbar, actionBar.getDisplayOptions(), actionBar.getTitle());
        // Screens set the title on decorToolbar's Toolbar: marks it as set on the real bar too, so
        // the activity label applied at onPostCreate does not replace it.
        actionBar.setTitle(actionBar.getTitle());
    }

    public final void hide() {
        actionBar.hide();
    }

    public final void hideTitle() {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public final void setHomeButtonEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
