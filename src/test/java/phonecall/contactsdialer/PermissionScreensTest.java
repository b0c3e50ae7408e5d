/*
 * Robolectric tests of the permission screens and of the exit screen. A helper starts
 * MainActivity, drains its queue of started intents and returns the short names of those ending in
 * "PermissionActivity", so the first test can check which screens open for a given set of overlay,
 * notification-permission and manufacturer settings. The remaining tests drive each screen
 * directly: the overlay screens send the user to system settings and close once drawing over other
 * apps is allowed, the notification screen closes on any answer, and the exit screen counts down
 * before finishing.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import phonecall.contactsdialer.activities.ExitAppActivity;
import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.activities.OverlayPermissionActivity;
import phonecall.contactsdialer.activities.PostNotificationPermissionActivity;
import phonecall.contactsdialer.activities.WindowPermissionActivity;

/**
 * Shadow settings such as canDrawOverlays and the build manufacturer are changed inside tests;
 * Robolectric resets shadow state between tests, so each test sets what it depends on.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {

    /** The permission screens that MainActivity starts. */
    private static java.util.List<String> screensStartedByMain() {
        // A fresh MainActivity is built on every call so it reads the overlay, permission and
        // manufacturer state current at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<String> started = new java.util.ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // ends when it returns null.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getShortClassName().endsWith("PermissionActivity")) {
                started.add(i.getComponent().getShortClassName());
            }
        }
        return started;
    }

    @Test
    public void mainStartsThePermissionScreens() {
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays denied and POST_NOTIFICATIONS not granted, both the overlay and the
        // notification screens must be among those started.
        assertTrue(screensStartedByMain().containsAll(java.util.List.of(
                ".activities.OverlayPermissionActivity", ".activities.PostNotificationPermissionActivity")));
        // Setting this manufacturer adds WindowPermissionActivity while overlays are still denied.
        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(screensStartedByMain().contains(".activities.WindowPermissionActivity"));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The manufacturer is still set here, yet once overlays and notifications are allowed
        // nothing is started, so the window screen also depends on the overlay permission being
        // missing.
        assertTrue(screensStartedByMain().isEmpty());
    }

    @Test
    public void overlayAllowOpensSettingsAndClosesOnceGranted() {
        // The loop's type bound makes WindowPermissionActivity a subclass of
        // OverlayPermissionActivity, so both share the allow flow checked below.
        for (Class<? extends OverlayPermissionActivity> screen
                : java.util.List.of(OverlayPermissionActivity.class, WindowPermissionActivity.class)) {
            ShadowSettings.setCanDrawOverlays(false);
            OverlayPermissionActivity a = Robolectric.buildActivity(screen).setup().get();
            a.findViewById(R.id.allow).performClick();
            ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.getAction());
            // The settings intent carries a package: URI naming this app so the system opens its
            // own overlay setting.
            assertEquals("package:" + a.getPackageName(), started.intent.getDataString());
            // Returning while overlays are still denied keeps the screen open so the user can try
            // again.
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertFalse(a.isFinishing());
            a.findViewById(R.id.allow).performClick();
            started = shadowOf(a).getNextStartedActivityForResult();
            // Overlays are allowed before the result arrives; the screen closes even though the
            // result code is RESULT_CANCELED, so it tests the permission itself, not the result
            // code.
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void overlayCloseAndBackFinish() {
        OverlayPermissionActivity a = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        a = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationScreenClosesWhenGrantedOrDenied() {
        PostNotificationPermissionActivity a =
                Robolectric.buildActivity(PostNotificationPermissionActivity.class).setup().get();
        // The notification permission is requested as soon as the screen is created.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());

        // With the permission already granted, a new screen finishes during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        a = Robolectric.buildActivity(PostNotificationPermissionActivity.class).setup().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitYesCountsDownThenLeavesAndNoReturns() {
        ExitAppActivity a = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        TextView yes = a.findViewById(R.id.yes);
        yes.performClick();
        // Idling runs the first posted tick, so the button already reads the countdown text for 5
        // seconds.
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.exit_countdown, 5), yes.getText().toString());
        // Four more seconds leave the screen open; the fifth second ends the count and finishes
        // it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());

        a = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        a.findViewById(R.id.yes).performClick();
        // Pressing No during a running countdown finishes the screen at once.
        a.findViewById(R.id.no).performClick();
        assertTrue(a.isFinishing());
        // The finishing flag is cleared so any later finish by a leftover countdown tick would
        // show up.
        shadowOf(a).resetIsFinishing();
        // Ten seconds pass with no new finish, proving that No also stopped the countdown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(a.isFinishing());
    }
}
