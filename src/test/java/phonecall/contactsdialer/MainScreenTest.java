/*
 * Robolectric tests of MainActivity's start-up and tab handling, plus the SetDefaultDialerActivity
 * round trip. Each test can mark the app as the preferred ACTION_DIAL handler, store a "dTab" tab
 * id in the package-named preferences, and then start MainActivity through start(). start()
 * records every controller in STARTED so that the @After method can tear the screens down before
 * night mode is reset. Without makeDefaultDialer() the screen shows no tab and asks for the dialer
 * role instead.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.CallsFragment;
import app.core.ContactsFragment;
import app.core.RecentCallsFragment;
import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.activities.MyApp;
import phonecall.contactsdialer.activities.SetDefaultDialerActivity;

/**
 * Each test gets a fresh Robolectric application, but the static STARTED list and AppCompat's
 * default night mode outlive it, so resetNightMode must clear both.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Controllers of every screen started by start() or directly in a test, kept so closeAll can
     * walk them through pause, stop and destroy.
     */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** The host's side of "default dialer": this app's MainActivity is the preferred ACTION_DIAL handler. */
    static void makeDefaultDialer() {
        Context app = RuntimeEnvironment.getApplication();
        app.getPackageManager().addPreferredActivity(new IntentFilter(Intent.ACTION_DIAL), 0, null,
                new ComponentName(app, MainActivity.class));
    }

    /**
     * A null dTab leaves the preferences untouched, so MainActivity falls back to its own default
     * tab (Recents, as recentsWhenUnsetAndTabClickSwitches shows).
     */
    static MainActivity start(Integer dTab) {
        Context app = RuntimeEnvironment.getApplication();
        if (dTab != null) {
            // commit() writes synchronously, so the value is in place before setup() below creates
            // the activity and reads it.
            app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("dTab", dTab).commit();
        }
        // setup() runs create, start, resume and visible, so the returned activity already has its
        // binding, menu and first fragment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Destroys the started screens: AppCompat would recreate them at a later night-mode change. */
    static void closeAll() {
        for (ActivityController<?> c : STARTED) c.pause().stop().destroy();
        STARTED.clear();
    }

    /**
     * String.valueOf turns a null title into the text "null", so a missing title fails the
     * equality checks instead of throwing.
     */
    static String title(MainActivity a) {
        return String.valueOf(a.getSupportActionBar().getTitle());
    }

    @After
    public void resetNightMode() {
        closeAll();
        // The default night mode is process-wide static state in AppCompat; leaving MODE_NIGHT_YES
        // set would leak dark mode into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void savedNightModeAppliedAtStart() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putInt("mode", AppCompatDelegate.MODE_NIGHT_YES).commit();
        // The runner created the application before the "mode" preference was written, so onCreate
        // is called again to make MyApp read it and apply it.
        app.onCreate();
        makeDefaultDialer();
        MainActivity a = start(null);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void recentsWhenUnsetAndTabClickSwitches() {
        makeDefaultDialer();
        MainActivity a = start(null);
        assertTrue(a.binding.recents.isSelected());
        assertTrue(a.currentFragment instanceof RecentCallsFragment);
        assertEquals("Recents", title(a));
        assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.add).isVisible());

        a.binding.favorites.performClick();
        // The tab switch goes through a fragment transaction posted to the main looper; idling
        // runs it before the fragment is looked up by its "Favorites" tag.
        shadowOf(a.getMainLooper()).idle();
        assertTrue(a.binding.favorites.isSelected());
        assertFalse(a.binding.recents.isSelected());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("Favorites") instanceof CallsFragment);
        assertEquals("Favorites", title(a));
        // The add menu item is shown on Recents and hidden on Favorites, so the menu is rebuilt on
        // each tab change.
        assertFalse(shadowOf(a).getOptionsMenu().findItem(R.id.add).isVisible());
    }

    @Test
    public void savedTabIdOfAnEarlierBuildFallsBackToRecents() {
        makeDefaultDialer();
        // Adding 0x100 to a real tab id gives an id that matches no tab, so the stored value must
        // be ignored rather than trusted.
        MainActivity a = start(R.id.contacts + 0x100);
        assertTrue(a.binding.recents.isSelected());
        assertTrue(a.currentFragment instanceof RecentCallsFragment);
        assertEquals("Recents", title(a));
    }

    @Test
    public void savedTabShownAndAddStartsInsert() {
        makeDefaultDialer();
        MainActivity a = start(R.id.contacts);
        assertTrue(a.binding.contacts.isSelected());
        assertTrue(a.currentFragment instanceof ContactsFragment);
        assertEquals("Contacts", title(a));
        // Earlier launches, such as permission screens, are dropped from the queue so the next
        // started intent is the one fired by the add item.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).clickMenuItem(R.id.add);
        Intent insert = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
    }

    @Test
    public void notDefaultDialerAsksAndShowsTabOnceGranted() {
        // makeDefaultDialer is not called here, so MainActivity must withhold the saved tab and
        // start SetDefaultDialerActivity for a result.
        MainActivity a = start(R.id.favorites);
        ShadowActivity.IntentForResult asked;
        // Other screens may be started for a result first, so results are skipped until the one
        // aimed at SetDefaultDialerActivity.
        do {
            asked = shadowOf(a).getNextStartedActivityForResult();
        } while (!asked.intent.getComponent().getClassName().equals(SetDefaultDialerActivity.class.getName()));
        assertNull(a.currentFragment);
        assertFalse(a.binding.favorites.isSelected());

        // A cancelled request leaves the screen empty; only RESULT_OK after the app really is the
        // default dialer shows the stored Favorites tab.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertNull(a.currentFragment);
        makeDefaultDialer();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(a.getMainLooper()).idle();
        assertTrue(a.binding.favorites.isSelected());
        assertTrue(a.currentFragment instanceof CallsFragment);
        assertEquals("Favorites", title(a));
    }

    @Test
    public void setDefaultDialerRequestsRoleAndReturnsOutcome() {
        // The role request is launched during setup, so it is already queued when the activity is
        // returned.
        ActivityController<SetDefaultDialerActivity> controller =
                Robolectric.buildActivity(SetDefaultDialerActivity.class).setup();
        STARTED.add(controller);
        SetDefaultDialerActivity d = controller.get();
        ShadowActivity.IntentForResult request = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        shadowOf(d).receiveResult(request.intent, Activity.RESULT_OK, null);
        // On RESULT_OK the activity finishes and hands the same result code back to its caller.
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }
}
