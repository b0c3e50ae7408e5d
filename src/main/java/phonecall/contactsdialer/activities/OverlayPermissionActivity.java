/*
 * Shows a screen about the permission to draw over other apps. onCreate inflates the layout and
 * checks that four views exist, throwing a NullPointerException that names the first absent one.
 * It then binds the allow and close buttons, hides the action bar and registers a back-press
 * callback. The two buttons are handled by OverlayClickListener instances, and
 * overlayPermissionLauncher hands the result of any activity started through it to a
 * ResultCallback.
 */
package phonecall.contactsdialer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Objects;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core.ChangeObserver;
import app.core.OverlayClickListener;
import app.core.OverlayPermissionBinding;
import app.core.ResultCallback;
import app.core.ViewUtil;

import phonecall.contactsdialer.R;

public class OverlayPermissionActivity extends BaseActivity {
    public OverlayPermissionBinding binding;
    public OverlayPermissionActivity activity;
    public OnBackPressedDispatcher backPressedDispatcher;
    /**
     * Registered in the constructor, because androidx requires result launchers to be registered
     * before the activity is created.
     */
    public final ActivityResultLauncher<Intent> overlayPermissionLauncher;

    public OverlayPermissionActivity() {
        overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View view = getLayoutInflater().inflate(R.layout.activity_overlay_permission, null, false);
        // id is updated before each lookup, so the exception at the end names the first view that
        // was not found.
        int id = R.id.allow;
        AppCompatTextView allow = (AppCompatTextView) ViewUtil.findChildViewById(view, R.id.allow);
        if (allow != null) {
            id = R.id.close;
            AppCompatImageButton close = (AppCompatImageButton) ViewUtil.findChildViewById(view, R.id.close);
            if (close != null) {
                id = R.id.msg;
                // The message and title views are only checked for presence; neither is kept in
                // the binding.
                if ((AppCompatTextView) ViewUtil.findChildViewById(view, R.id.msg) != null) {
                    id = R.id.title;
                    if ((AppCompatTextView) ViewUtil.findChildViewById(view, R.id.title) != null) {
                        // The cast requires the layout's root to be a LinearLayoutCompat.
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        binding = new OverlayPermissionBinding(root, allow, close, 0);
                        setContentView(root);
                        ActionBarHelper actionBar = getActionBarHelper();
                        Objects.requireNonNull(actionBar);
                        actionBar.hide();
                        // The dispatcher is kept in a field; the callback registered on it is tied
                        // to this activity's lifecycle and is removed when the activity is
                        // destroyed.
                        backPressedDispatcher = getOnBackPressedDispatcher();
                        backPressedDispatcher.addCallback(this, new ChangeObserver(this, true, 3));
                        binding.close.setOnClickListener(new OverlayClickListener(this, 0));
                        binding.allow.setOnClickListener(new OverlayClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a nested check fails; id then holds that view's id, and
        // getResourceName turns it into a package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
