/*
 * Robolectric tests of SettingActivity, checked through the same package-named preferences that
 * MainActivity reads. Clicking a theme row stores and applies a night mode, clicking a tab row
 * stores "dTab", which a newly started MainActivity then opens on, and the flash switch toggles
 * "flsh". The share and rate rows must both build intents that end in this app's package id.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.activities.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode as the one MainActivity and MyApp use, so values written here are
     * what those screens read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    @After
    public void resetNightMode() {
        // Clicking theme rows changes AppCompat's process-wide default night mode, which would
        // otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void click(ActivityController<SettingActivity> c, int id) {
        c.get().findViewById(id).performClick();
    }

    @Test
    public void themeRowsSaveAndApplyModeAndReopenMarked() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        int[] rows = {R.id.themeDark, R.id.themeLight, R.id.themeSystem};
        // AppCompat's values: 2 is MODE_NIGHT_YES, 1 MODE_NIGHT_NO and -1
        // MODE_NIGHT_FOLLOW_SYSTEM, matched to the rows by index.
        int[] modes = {2, 1, -1};
        for (int i = 0; i < rows.length; i++) {
            click(c, rows[i]);
            assertEquals(modes[i], prefs.getInt("mode", 0));
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            assertTrue(c.get().findViewById(rows[i]).isSelected());
            // (i + 1) % 3 picks the next row, wrapping for the last one: at i = 2 it checks that
            // themeDark is no longer selected.
            assertFalse(c.get().findViewById(rows[(i + 1) % 3]).isSelected());
        }
        // Values are written directly, bypassing the rows, to show that a reopened screen marks
        // its rows from the stored preferences.
        prefs.edit().putInt("mode", 2).putInt("dTab", R.id.contacts).commit();
        SettingActivity reopened = open();
        assertTrue(reopened.findViewById(R.id.themeDark).isSelected());
        // The settings screen reuses the tab ids R.id.contacts and R.id.recents for its
        // default-tab rows.
        assertTrue(reopened.findViewById(R.id.contacts).isSelected());
        assertFalse(reopened.findViewById(R.id.recents).isSelected());
    }

    @Test
    public void defaultTabRowsSaveDTabAndMainOpensOnIt() {
        // the host's side of "default dialer", so that MainActivity shows its tab
        app.getPackageManager().addPreferredActivity(new IntentFilter(Intent.ACTION_DIAL), 0, null,
                new ComponentName(app, MainActivity.class));
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        for (int id : new int[] {R.id.favorites, R.id.contacts, R.id.recents}) {
            click(c, id);
            assertEquals(id, prefs.getInt("dTab", 0));
            assertTrue(c.get().findViewById(id).isSelected());
            // A new MainActivity is built after each click so it reads the "dTab" just stored.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(id, main.selectedTab);
            assertTrue(main.findViewById(id).isSelected());
        }
    }

    @Test
    public void flashSwitchSavesFlsh() {
        SettingActivity a = open();
        a.findViewById(R.id.flash).performClick();
        assertTrue(prefs.getBoolean("flsh", false));
        a.findViewById(R.id.flash).performClick();
        // The default passed here is true, so reading false proves the second click stored false.
        assertFalse(prefs.getBoolean("flsh", true));
    }

    @Test
    public void shareAndRateNameThisPackage() {
        SettingActivity a = open();
        a.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps its send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));
        a.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("?id=" + a.getPackageName()));
    }
}
