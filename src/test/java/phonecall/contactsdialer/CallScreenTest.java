/*
 * Drives CallService and CallActivity the way telecom would. Each test builds an
 * android.telecom.Call whose in-call adapter is a dynamic proxy, so every request the app sends to
 * telecom lands as text in the shared telecom list, which the assertions then search. setUp seeds
 * one contact row with a photo and one camera with its torch off, and creates the service. added()
 * hands a call to the service and returns the activity intent it started, and open() builds
 * CallActivity from that intent. Timed checks advance the main looper with idle or idleFor, while
 * the torch test polls real time because the blinking runs on its own thread.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallAdapter;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.android.internal.telecom.IInCallAdapter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import host.ContactsHostProvider;
import phonecall.contactsdialer.activities.CallActivity;
import phonecall.contactsdialer.activities.SimActivity;
import phonecall.contactsdialer.extra.CallService;
import phonecall.contactsdialer.mores.SlideButton;

/** Calls handed to CallService as telecom does; what reaches telecom is recorded. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * Holds every adapter request from every call a test makes, in arrival order, and is never
     * cleared inside a test. Assertions therefore use contains, and a later check can still see
     * entries left by an earlier call in the same test.
     */
    private final List<String> telecom = new ArrayList<>();
    private Application app;
    private CallService service;
    /**
     * Kept so torchBecomes can read the torch mode of camera "0" from the shadow.
     */
    private CameraManager camera;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registering the provider under ContactsContract.AUTHORITY is what lets the app's lookup
        // by number find the seeded row.
        Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put("display_name", "Ann Lee");
        row.put("data1", "5551234");
        // data15 carries the photo bytes. The incoming test expects a BitmapDrawable for this
        // number and none for 5559999, which has no row.
        row.put("data15", ListsTest.PNG);
        app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        // CallActivity takes the first camera id, so the host device has one (torch off).
        camera = app.getSystemService(CameraManager.class);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The torch starts off, so torchBecomes(true, ...) can only succeed once the app turns it
        // on.
        camera.setTorchMode("0", false);
        // One service per test; every added() call goes to this instance.
        service = Robolectric.buildService(CallService.class).create().get();
    }

    /** A call as telecom makes it; its adapter records what the app asks of telecom. */
    private Call newCall(int state) {
        // The default number matches the seeded contact, so these calls show "Ann Lee".
        return newCall(state, "5551234");
    }

    private Call newCall(int state, String number) {
        IInCallAdapter binder = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class},
                (proxy, method, args) -> {
                    // The first argument is never recorded, only the second when there is one.
                    // answerCall thus becomes "answerCall 0" and playDtmfTone "playDtmfTone 5",
                    // while a one-argument request such as holdCall is recorded by name alone.
                    telecom.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
                    return null;
                });
        // The Call is built through its non-public constructor by reflection, with no Phone and
        // the id "c1" for every call.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(android.telecom.Phone.class, null),
                ClassParameter.from(String.class, "c1"), ClassParameter.from(InCallAdapter.class, new InCallAdapter(binder)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        // The handle gives the number the screen shows. The state is set both in the details and
        // on the shadow, so getDetails().getState() and getState() agree.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:" + number)).setState(state).build());
        shadowOf(call).setState(state);
        return call;
    }

    /**
     * Returns the next activity intent the service started, or null if it started none.
     */
    private Intent added(Call call) {
        service.onCallAdded(call);
        return shadowOf(app).getNextStartedActivity();
    }

    private CallActivity open(Call call) {
        // setup() runs create, start and resume, so the views and the notification exist before
        // the test reads them.
        return Robolectric.buildActivity(CallActivity.class, added(call)).setup().get();
    }

    /**
     * Takes the first posted notification; with none posted, get(0) throws.
     */
    private Notification notification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    /**
     * setState alone only changes what getState returns. triggerStateChanged also fires the
     * registered callbacks, which is how the screen and service learn of the change.
     */
    private static void state(Call call, int state) {
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }

    private static void idle() {
        // idle runs only tasks due now. Work posted with a delay needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incomingCallShowsCallerAndAnswerDecline() throws Exception {
        CallActivity screen = open(newCall(Call.STATE_RINGING));
        assertEquals(View.VISIBLE, screen.binding.includeIncoming.root.getVisibility());
        assertEquals(View.GONE, screen.binding.includeOutgoing.root.getVisibility());
        assertEquals("Ann Lee", screen.binding.name.getText().toString());
        assertEquals("5551234", screen.binding.number.getText().toString());
        assertTrue(screen.binding.dp.getDrawable() instanceof BitmapDrawable);
        Notification n = notification();
        assertEquals("channel_phone_call", n.getChannelId());
        assertEquals("Answer", n.actions[0].title);
        assertEquals("Decline", n.actions[1].title);
        // The notification's buttons go through PhoneBroadcast: 0 answers and reopens the screen, 1 declines.
        n.actions[0].actionIntent.send();
        idle();
        assertTrue(telecom.contains("answerCall 0"));
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("phone_call_state", -1));
        n.actions[1].actionIntent.send();
        idle();
        assertTrue(telecom.contains("disconnectCall"));
        // A second caller with no contact row shows no bitmap, so the photo comes from the lookup
        // by number and not from the first screen.
        assertFalse(open(newCall(Call.STATE_RINGING, "5559999")).binding.dp.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void outgoingCallShowsOutgoingPanel() {
        CallActivity screen = open(newCall(Call.STATE_DIALING));
        assertEquals(View.GONE, screen.binding.includeIncoming.root.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.includeOutgoing.root.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.includeAction.root.getVisibility());
        // For a dialing call the notification's first and only checked action is Cancel instead of
        // Answer.
        assertEquals("Cancel", notification().actions[0].title);
    }

    /**
     * Only a down and an up event are sent, both at time 0, so the slide is judged from where the
     * finger lifts.
     */
    private static void slide(SlideButton slider, float y) {
        float thumbY = slider.getThumb().getBounds().centerX();
        float thumbX = slider.getThumb().getBounds().centerY();
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, thumbX, thumbY, 0));
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, thumbX, y, 0));
    }

    @Test
    public void sliderAnswersUpAndDeclinesDown() {
        CallActivity screen = open(newCall(Call.STATE_RINGING));
        SlideButton slider = screen.binding.includeIncoming.slideButton;
        // Lifting at y = 1, near the top, answers. The incoming panel then hides, the action panel
        // shows and the slider is set to its middle (max / 2).
        slide(slider, 1);
        assertTrue(telecom.contains("answerCall 0"));
        assertEquals(View.GONE, screen.binding.includeIncoming.root.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.includeAction.root.getVisibility());
        assertEquals(slider.getMax() / 2, slider.getProgress());

        screen = open(newCall(Call.STATE_RINGING));
        // Lifting one pixel above the bottom edge declines: disconnectCall is sent and the screen
        // finishes.
        slide(screen.binding.includeIncoming.slideButton, screen.binding.includeIncoming.slideButton.getHeight() - 1);
        assertTrue(telecom.contains("disconnectCall"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void actionsReachTheCallAndEndingClosesTheScreen() {
        Call call = newCall(Call.STATE_DIALING);
        CallActivity screen = open(call);
        // Two clicks on hold toggle it, producing holdCall and then unholdCall.
        screen.binding.includeAction.hold.performClick();
        screen.binding.includeAction.hold.performClick();
        screen.binding.includeAction.mute.performClick();
        screen.binding.includeAction.speaker.performClick();
        assertTrue(telecom.contains("holdCall") && telecom.contains("unholdCall"));
        // Mute and speaker reach the service's CallAudioState rather than the adapter list.
        assertTrue(service.getCallAudioState().isMuted());
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());

        screen.binding.includeOutgoing.keypad.performClick();
        assertEquals(View.VISIBLE, screen.binding.includeKeypad.root.getVisibility());
        screen.binding.includeKeypad.d5.performClick();
        assertTrue(telecom.contains("playDtmfTone 5"));
        // Advancing 250 ms runs the delayed stop, so the tone is ended within that time after the
        // key press, and the digit stays in padText.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(telecom.contains("stopDtmfTone"));
        assertEquals("5", screen.binding.includeKeypad.padText.getText().toString());

        // The status shows the whole seconds since the call became active; hold does not push it ahead.
        state(call, Call.STATE_ACTIVE);
        idle();
        // The timer reads 00:00 right after ACTIVE. After 3100 ms it shows 00:03, since only whole
        // seconds count (3100 / 1000 = 3).
        assertEquals("00:00", screen.binding.status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03", screen.binding.status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.binding.includeAction.hold.performClick();
        // By now 3.5 s have passed since ACTIVE, and the next second is spent on hold, during
        // which the status shows call_on_hold instead of a time.
        state(call, Call.STATE_HOLDING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.getString(R.string.call_on_hold), screen.binding.status.getText().toString());
        screen.binding.includeAction.hold.performClick();
        state(call, Call.STATE_ACTIVE);
        // On resuming, 3.1 + 0.4 + 1.0 = 4.5 s have passed since ACTIVE, shown as 00:04. The held
        // second is counted, not added on top.
        assertEquals("00:04", screen.binding.status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // 700 ms more makes 5.2 s, shown as 00:05.
        assertEquals("00:05", screen.binding.status.getText().toString());
        state(call, Call.STATE_DISCONNECTED);
        // DISCONNECTED finishes the screen and removes the call notification.
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void callWaitingForAccountPicksTheChosenSim() {
        // Reading the call-capable phone accounts needs READ_PHONE_STATE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelecomManager telecomManager = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim2 = null;
        // Registers two enabled call-provider accounts, "SIM 1" and "SIM 2". sim2 ends holding the
        // second handle.
        for (String id : new String[]{"1", "2"}) {
            sim2 = new PhoneAccountHandle(new android.content.ComponentName("com.android.phone", "Tel"), id);
            telecomManager.registerPhoneAccount(PhoneAccount.builder(sim2, "SIM " + id)
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecomManager).enablePhoneAccount(sim2, true);
        }
        Intent intent = added(newCall(Call.STATE_SELECT_PHONE_ACCOUNT));
        assertEquals(SimActivity.class.getName(), intent.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(SimActivity.class, intent).setup().get().list;
        // The list shows the accounts in registration order, so position 1 is "SIM 2".
        assertEquals("SIM 2", list.getAdapter().getItem(1).toString());
        list.performItemClick(null, 1, 1);
        // The recorded text is the handle's toString, hence the concatenation.
        assertTrue(telecom.contains("phoneAccountSelected " + sim2));
        // After the choice the call screen opens with phone_call_state equal to
        // Call.STATE_DIALING, and the call is not ended.
        assertEquals(Call.STATE_DIALING, shadowOf(app).getNextStartedActivity().getIntExtra("phone_call_state", -1));
        assertFalse(telecom.contains("disconnectCall"));

        // Back without a choice ends the call waiting for an account.
        Robolectric.buildActivity(SimActivity.class, added(newCall(Call.STATE_SELECT_PHONE_ACCOUNT))).setup().get()
                .getOnBackPressedDispatcher().onBackPressed();
        assertTrue(telecom.contains("disconnectCall"));
    }

    /** The torch blinks on its own thread in real time. */
    private boolean torchBecomes(boolean on, long millis) throws InterruptedException {
        // Polls every 10 ms until the deadline. Looper control cannot help here because the
        // blinking runs on its own thread in real time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (shadowOf(camera).getTorchMode("0") == on) return true;
        }
        return false;
    }

    @Test
    public void torchBlinksWhileRingingOnlyWithFlashPref() throws Exception {
        // The flash feature is present in both runs, so only the "flsh" preference differs between
        // the two opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Call call = newCall(Call.STATE_RINGING);
        open(call);
        // Without the preference the torch stays off for the whole 700 ms.
        assertFalse(torchBecomes(true, 700));

        // commit writes synchronously, so the second open already reads "flsh" as true. The same
        // ringing call is reopened.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("flsh", true).commit();
        open(call);
        // On, off, on, each within a second, shows the torch blinking rather than just turning on.
        assertTrue(torchBecomes(true, 1000));
        assertTrue(torchBecomes(false, 1000));
        assertTrue(torchBecomes(true, 1000));
        // Once the call is active, the torch goes off and stays off for 700 ms.
        state(call, Call.STATE_ACTIVE);
        assertTrue(torchBecomes(false, 1000));
        assertFalse(torchBecomes(true, 700));
    }
}
