package phonecall.contactsdialer.activities;

import android.Manifest;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.core.BaseActivity;

/** Asks for POST_NOTIFICATIONS (API 33+) and closes once the user has answered either way. */
public class PostNotificationPermissionActivity extends BaseActivity implements ActivityResultCallback<Boolean> {
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen already has its request pending.
        if (savedInstanceState == null) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        finish();
    }
}
