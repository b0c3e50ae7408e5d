package phonecall.contactsdialer.activities;

/**
 * The overlay permission screen that MainActivity opens on xiaomi devices: the same request
 * (close / allow, the system overlay settings for this package), under its own screen name.
 */
public class WindowPermissionActivity extends OverlayPermissionActivity {
}
