/*
 * Shows an exit confirmation screen. onCreate binds five views from the inflated layout, hides the
 * action-bar title and sets up the ad container. It then gives the no and yes buttons
 * ExitClickListeners with indices 0 and 1, and the index is what tells the two apart.
 */
package phonecall.contactsdialer.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Objects;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import app.core.ExitClickListener;
import app.core.ExitBinding;
import app.core.LayoutUtil;
import app.core.ViewUtil;

import phonecall.contactsdialer.R;

public class ExitAppActivity extends BaseActivity {

    public ExitAppActivity host;
    public ExitBinding binding;
    public int countdownSeconds = 5;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        host = this;
        View view = LayoutInflater.from(this).inflate(R.layout.activity_exit_app, null, false);
        ExitBinding viewBinding = null;
        int id;
        // Each lookup records its id before the null check, so leaving the block early keeps the
        // id of the first missing view. All five children and a LinearLayoutCompat root are
        // required.
        missingView:
        {
            id = R.id.ad;
            RelativeLayout adLayout = (RelativeLayout) ViewUtil.findChildViewById(view, id);
            if (adLayout == null) {
                break missingView;
            }
            id = R.id.ext;
            AppCompatTextView extView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (extView == null) {
                break missingView;
            }
            id = R.id.extMsg;
            AppCompatTextView extMsgView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (extMsgView == null) {
                break missingView;
            }
            id = R.id.no;
            AppCompatTextView noView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (noView == null) {
                break missingView;
            }
            id = R.id.yes;
            AppCompatTextView yesView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (yesView == null) {
                break missingView;
            }
            viewBinding = new ExitBinding((LinearLayoutCompat) view, adLayout, extView, extMsgView, noView, yesView, 5);
        }
        // Reached only when a view was missing, because the binding is assigned only at the end of
        // the block; getResourceName turns the id into the message text.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(binding.getRoot());
        ActionBarHelper actionBar = getActionBarHelper();
        // requireNonNull throws NullPointerException here if the activity has no action bar
        // helper, before any title or ad setup.
        Objects.requireNonNull(actionBar);
        actionBar.hideTitle();
        LayoutUtil.setup(this, binding.adContainer);
        binding.noView.setOnClickListener(new ExitClickListener(this,0));
        binding.yesView.setOnClickListener(new ExitClickListener(this,1));
    }
}
