/*
 * Runs the full-screen call screen for the single telecom Call and CallService that LayoutUtil
 * holds in static fields, so these must be set before the activity starts. onCreate reads the
 * call's number, resolves a contact name and photo, and may start a torch thread. It then uses the
 * "phone_call_state" extra to pick the incoming or the outgoing/in-call panel, posting a matching
 * ongoing notification. The keypad, action buttons and slide button are wired up last, and endCall
 * disconnects the call and closes the task. Answering through the slider reaches onCallAnswered,
 * which reuses showOutgoingCall as the in-call layout.
 */
package phonecall.contactsdialer.activities;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.Objects;

import app.core.ActivityCallBinding;
import app.core.BackPressedCallback;
import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.CallClickListener;
import app.core.CallStateCallback;
import app.core.CallTask;
import app.core.FlashController;
import app.core.ImageRequestBuilder;
import app.core.ImageRequestManager;
import app.core.ImageRequestOptions;
import app.core.ImageTransformation;
import app.core.LayoutUtil;
import app.core.NotificationAction;
import app.core.NotificationBuilder;
import app.core.Preconditions;
import app.core.SlideButtonHandler;
import app.core.ViewUtil;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.extra.CallService;
import phonecall.contactsdialer.extra.PhoneBroadcast;
import phonecall.contactsdialer.mores.SlideButton;

public class CallActivity extends BaseActivity {

    /**
     * Reference to this activity, passed as the Context to helpers and listeners that are built
     * here.
     */
    public CallActivity activity;
    /**
     * Copied from LayoutUtil in onCreate and may be null, so every direct use except the keypad's
     * DTMF path is guarded.
     */
    public Call call;
    public CallService callService;
    /**
     * Stays empty when the call is null or has no handle, so the labels and the notification title
     * then show an empty string.
     */
    public String contactName = "";
    public String phoneNumber = "";
    public Handler handler;

    public final int timeoutMillis = 1000;
    public boolean isMuted, isSpeakerOn, isOnHold, isKeypadShown;
    public FlashController flashState;
    public int counter;
    public Vibrator vibrator;

    public int blueColor, textColor;
    public ActivityCallBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let the call screen wake the display and appear over the lock screen.
        // Immersive sticky mode hides the navigation bar while it is shown.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        activity = this;

        binding = ActivityCallBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Shared handler that endCall clears of any pending endCallRunnable before finishing.
        handler = new Handler();

        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, true, 1));


        call = LayoutUtil.call;
        callService = LayoutUtil.service;

        vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);

        blueColor = getResources().getColor(R.color.blue, null);
        textColor = getResources().getColor(R.color.text, null);

        Context context = activity;
        // The torch state is built by hand. ready starts true, torch off, and flashOnCall comes
        // from the private "flsh" preference, which defaults to false. cameraId keeps the first id
        // the CameraManager lists, or stays null if the listing throws CameraAccessException.
        FlashController controller = new FlashController();
        controller.ready = true;
        controller.torchOn = false;
        controller.cameraId = null;
        controller.hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        CameraManager cameraManager = controller.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        controller.flashOnCall = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("flsh", false);
        try {
            controller.cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        flashState = controller;

        // The torch thread starts only when the device reports a flash and the user enabled the
        // preference. It gets the same FlashController object, so later changes to its fields,
        // such as onCallAnswered clearing ready, are seen by both sides.
        if (flashState.hasFlash && flashState.flashOnCall) {
            new Thread(new BackgroundTask(15, flashState)).start();
        }

        if (!Objects.isNull(call)) {
            try {
                Uri uri = call.getDetails().getHandle();
                if (uri != null) {
                    // The scheme-specific part of a "tel:" handle is the bare number, which feeds
                    // both the name lookup and the photo query.
                    phoneNumber = uri.getSchemeSpecificPart();
                    contactName = ViewUtil.getContactName(activity, phoneNumber);

                    final Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    // The contact photo is requested at 30% of the physical screen width. For
                    // example, 1080 px gives (int)(324.0) = 324, so a 324×324 image goes into
                    // binding.dp.
                    int size = (int) (screenWidth * .3);
                    ImageRequestManager requestManager = Glide.with(activity);
                    ImageRequestBuilder<Drawable> requestBuilder = new ImageRequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                    ImageRequestBuilder<Drawable> loaded = requestBuilder.loadModel(lookupUri);
                    // Resource URIs get the builder's resource-specific options applied
                    ImageRequestBuilder<Drawable> request = lookupUri != null && "android.resource".equals(lookupUri.getScheme())
                            ? requestBuilder.applyResourceOptions(loaded) : loaded;
                    request.apply(new ImageRequestOptions().transform(new ImageTransformation(), true))
                            .override(size, size).applyDefaults().into(binding.dp);
                }

                binding.name.setText(contactName);
                binding.number.setText(phoneNumber);

                // callCallback is a field initializer, so it already exists here even though it is
                // declared after onCreate. Field initializers run at construction.
                call.registerCallback(callCallback);

            } catch (Exception e) {
                // Any failure while reading call details, loading the photo or registering the
                // callback is rethrown unchecked, so it ends the activity rather than leaving a
                // half-filled screen.
                throw new RuntimeException(e);
            }
        }

        Intent intent = getIntent();
        // Only the numeric value of this extra matters. It is compared with Call.STATE_DIALING (1)
        // and Call.STATE_CONNECTING (9). A missing extra defaults to CALL_STATE_OFFHOOK (2) and
        // takes the incoming branch. The value CALL_STATE_RINGING (1) written by
        // showOutgoingCall's relaunch intent equals STATE_DIALING and takes the outgoing branch.
        int callState = intent.getIntExtra("phone_call_state", TelephonyManager.CALL_STATE_OFFHOOK);

        if (callState != Call.STATE_DIALING && callState != Call.STATE_CONNECTING) {

            Preconditions.logEvent(activity, "incoming_call");

            // Tapping the notification, or its full-screen launch, reopens this screen with value
            // 2. That value lands in the incoming branch again.
            Intent callScreenIntent = new Intent(activity, CallActivity.class);
            callScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callScreenIntent.putExtra("phone_call_state", TelephonyManager.CALL_STATE_OFFHOOK);

            @SuppressLint("UnspecifiedImmutableFlag")
            PendingIntent launchIntent = PendingIntent.getActivity(activity, 0, callScreenIntent, PendingIntent.FLAG_MUTABLE);

            Intent acceptIntent = new Intent(activity, PhoneBroadcast.class);
            // handle_notification 0 is wired to the Answer action and 1 to Decline. The outgoing
            // Cancel action also sends 1.
            acceptIntent.putExtra("handle_notification", 0);
            @SuppressLint("UnspecifiedImmutableFlag")
            PendingIntent answerIntent = PendingIntent.getBroadcast(activity, 1, acceptIntent, PendingIntent.FLAG_MUTABLE);

            Intent declineIntent = new Intent(activity, PhoneBroadcast.class);
            declineIntent.putExtra("handle_notification", 1);
            @SuppressLint("UnspecifiedImmutableFlag")
            PendingIntent hangUpIntent = PendingIntent.getBroadcast(activity, 2, declineIntent, PendingIntent.FLAG_MUTABLE);

            NotificationBuilder b = new NotificationBuilder(activity, "channel_phone_call");
            b.addFlag(Notification.FLAG_ONGOING_EVENT);
            b.priority = Notification.PRIORITY_DEFAULT;
            b.subText = NotificationBuilder.limitCharSequenceLength("Incoming call...");
            b.contentTitle = NotificationBuilder.limitCharSequenceLength(contactName);
            b.contentText = NotificationBuilder.limitCharSequenceLength(phoneNumber);
            b.contentIntent = launchIntent;
            b.fullScreenIntent = launchIntent;
            b.addFlag(Notification.FLAG_HIGH_PRIORITY);
            b.visibility = Notification.VISIBILITY_PUBLIC;
            b.notification.icon = R.mipmap.noti;

            b.category = "call";
            b.channelId = "channel_phone_call";

            b.actions.add(new NotificationAction(R.drawable.a_answer, "Answer", answerIntent));
            b.actions.add(new NotificationAction(R.drawable.a_decline_unpress, "Decline", hangUpIntent));

            Preconditions.showNotification(activity, b);

            // The incoming layout shows only the slide button panel. The action row and keypad
            // stay hidden until the call is answered.
            binding.includeIncoming.root.setVisibility(View.VISIBLE);
            binding.includeOutgoing.root.setVisibility(View.GONE);
            binding.includeAction.root.setVisibility(View.GONE);
            binding.includeKeypad.root.setVisibility(View.GONE);
            binding.status.setText("Incoming..");
        } else {
            showOutgoingCall();
        }

        // The slide button, end-call button and action buttons are wired after the branch, so both
        // layouts get listeners whichever panel is visible.
        binding.includeIncoming.slideButton.setSlideButtonListener(new SlideButtonHandler(28, this));

        binding.includeOutgoing.decline1.setOnClickListener(view -> endCall());

        // Keypad

        binding.includeKeypad.d1.setOnClickListener(view -> appendDialedDigit('1'));

        binding.includeKeypad.d2.setOnClickListener(view -> appendDialedDigit('2'));

        binding.includeKeypad.d3.setOnClickListener(view -> appendDialedDigit('3'));

        binding.includeKeypad.d4.setOnClickListener(view -> appendDialedDigit('4'));

        binding.includeKeypad.d5.setOnClickListener(view -> appendDialedDigit('5'));

        binding.includeKeypad.d6.setOnClickListener(view -> appendDialedDigit('6'));

        binding.includeKeypad.d7.setOnClickListener(view -> appendDialedDigit('7'));

        binding.includeKeypad.d8.setOnClickListener(view -> appendDialedDigit('8'));

        binding.includeKeypad.d9.setOnClickListener(view -> appendDialedDigit('9'));

        binding.includeKeypad.dasterisk.setOnClickListener(view -> appendDialedDigit('*'));

        binding.includeKeypad.d0.setOnClickListener(view -> appendDialedDigit('0'));

        binding.includeKeypad.dhash.setOnClickListener(view -> appendDialedDigit('#'));

        // Actions

        binding.includeAction.hold.setOnClickListener(new CallClickListener(this, 12));

        binding.includeAction.speaker.setOnClickListener(new CallClickListener(this, 13));

        binding.includeAction.mute.setOnClickListener(new CallClickListener(this, 14));

        binding.includeOutgoing.keypad.setOnClickListener(new CallClickListener(this, 15));
    }

    /**
     * endCall removes any post of this task from handler before the activity finishes.
     */
    public final CallTask endCallRunnable = new CallTask(this, 0);

    /**
     * The thumb icon follows the slider position. Progress below 10 shows the answer icon, above
     * max − 10 shows the decline icon, and anything else shows the idle icon. With max 100,
     * progress 5 gives answer, 95 gives decline and 50 gives idle.
     */
    public static void setSlideButtonThumb(CallActivity activity, SlideButton slideButton) {

        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.a_idle);

        if (slideButton.getProgress() < 10) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.a_answer);
        } else if (slideButton.getProgress() > slideButton.getMax() - 10) {
            drawable = ContextCompat.getDrawable(activity, R.drawable.a_decline_unpress);
        }

        slideButton.setThumb(drawable);
        // After each thumb change the slider is re-laid out with its height reduced by the thumb's
        // minimum height, and the offset is reset to 0 so the new drawable sits inside the track.
        slideButton.onSizeChanged(slideButton.getWidth(), slideButton.getHeight() - slideButton.getThumb().getMinimumHeight(), 0, 0);
        slideButton.setThumbOffset(0);
    }

    /**
     * Registered on the call in onCreate. It is a field, so the same instance is what the activity
     * holds afterwards.
     */
    public final CallStateCallback callCallback = new CallStateCallback(this);

    public final void appendDialedDigit(char digit) {
        // Plays the tone on the live call, so this needs a non-null call. It is reached only from
        // the keypad buttons.
        call.playDtmfTone(digit);
        String phoneNumber = binding.includeKeypad.padText.getText().toString();
        phoneNumber += digit;
        binding.includeKeypad.padText.setText(phoneNumber);
        // A CallTask with code 1 is posted to the main looper 200 ms after each key press, so
        // every digit schedules its own task.
        new Handler(Looper.getMainLooper()).postDelayed(new CallTask(this, 1), 200);
    }

    /**
     * Also used after answering an incoming call, so it switches the screen to the in-call layout
     * as well as marking a dialled call.
     */
    public final void showOutgoingCall() {

        Preconditions.logEvent(activity, "outgoing_call");

        Intent callScreenIntent = new Intent(activity, CallActivity.class);
        callScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The relaunch intent carries value 1, which onCreate reads as a dialing state. Reopening
        // from this notification therefore shows this same layout instead of the incoming slider.
        callScreenIntent.putExtra("phone_call_state", TelephonyManager.CALL_STATE_RINGING);

        @SuppressLint("UnspecifiedImmutableFlag")
        PendingIntent launchIntent = PendingIntent.getActivity(activity, 3, callScreenIntent, PendingIntent.FLAG_MUTABLE);

        Intent cancelIntent = new Intent(activity, PhoneBroadcast.class);
        cancelIntent.putExtra("handle_notification", 1);

        @SuppressLint("UnspecifiedImmutableFlag")
        PendingIntent cancelBroadCastIntent = PendingIntent.getBroadcast(activity, 4, cancelIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder b = new NotificationBuilder(activity, "channel_phone_call");
        b.addFlag(Notification.FLAG_ONGOING_EVENT);
        b.priority = Notification.PRIORITY_DEFAULT;
        b.subText = NotificationBuilder.limitCharSequenceLength("Outgoing call...");
        b.contentTitle = NotificationBuilder.limitCharSequenceLength(contactName);
        b.contentText = NotificationBuilder.limitCharSequenceLength(phoneNumber);
        b.contentIntent = launchIntent;
        b.fullScreenIntent = launchIntent;
        b.addFlag(Notification.FLAG_HIGH_PRIORITY);
        b.notification.icon = R.mipmap.noti;

        b.category = "call";
        b.channelId = "channel_phone_call";

        b.actions.add(new NotificationAction(R.drawable.a_decline_unpress, "Cancel", cancelBroadCastIntent));

        Preconditions.showNotification(activity, b);

        binding.includeIncoming.root.setVisibility(View.GONE);
        binding.includeOutgoing.root.setVisibility(View.VISIBLE);
        binding.includeAction.root.setVisibility(View.VISIBLE);
        binding.includeKeypad.root.setVisibility(View.GONE);
        binding.status.setText("Outgoing..");
    }

    /**
     * After the slider answers: the torch stops and the in-call panel shows, as PhoneBroadcast's
     * answer reopens the screen with it.
     */
    public final void onCallAnswered() {
        // Clears ready on the FlashController that the torch thread shares, before the panels
        // switch to the in-call layout.
        flashState.ready = false;
        showOutgoingCall();
    }

    public final void endCall() {
        if (Objects.nonNull(call)) {
            try {
                // A disconnect failure is rethrown unchecked. In that case the callback removal,
                // vibration and finishing below do not run.
                call.disconnect();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        handler.removeCallbacks(endCallRunnable);
        if (vibrator.hasVibrator()) {
            // A 50 ms buzz confirms the hang-up, on devices that report a vibrator only.
            vibrator.vibrate(50);
        }
        // Finishes this activity and every activity below it in the same task, not only the call
        // screen.
        finishAffinity();
    }

}
