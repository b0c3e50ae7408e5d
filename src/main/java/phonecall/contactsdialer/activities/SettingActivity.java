package phonecall.contactsdialer.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import app.core.BaseActivity;
import app.core.PrefUtils;
import app.core.SettingClickListener;

import phonecall.contactsdialer.R;

/**
 * Settings: rate, privacy policy, theme, default tab, share (SettingClickListener 0 to 8) and the
 * flash-on-call switch. The chosen theme and tab rows show as selected.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public SettingActivity activity;
    public int defaultTabId;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_setting);
        setTitle(R.string.set_title);
        // Row order is the listener's action order; share is the last one.
        int[] rows = {R.id.rate, R.id.privacy, R.id.themeSystem, R.id.themeLight, R.id.themeDark,
                R.id.favorites, R.id.recents, R.id.contacts, R.id.share};
        for (int i = 0; i < rows.length; i++) {
            findViewById(rows[i]).setOnClickListener(new SettingClickListener(this, i));
        }
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        updateThemeMode(prefs.getInt("mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
        defaultTabId = prefs.getInt("dTab", R.id.recents);
        showDefaultTab();
        SwitchCompat flash = findViewById(R.id.flash);
        flash.setChecked(prefs.getBoolean("flsh", false));
        flash.setOnCheckedChangeListener(this);
    }

    public final void updateThemeMode(int mode) {
        findViewById(R.id.themeSystem).setSelected(mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        findViewById(R.id.themeLight).setSelected(mode == AppCompatDelegate.MODE_NIGHT_NO);
        findViewById(R.id.themeDark).setSelected(mode == AppCompatDelegate.MODE_NIGHT_YES);
    }

    /** Marks defaultTabId and saves it as "dTab", the tab MainActivity opens on. */
    public final void updateDefaultTab() {
        showDefaultTab();
        PrefUtils.saveInt(defaultTabId, activity, "dTab");
    }

    public final void showDefaultTab() {
        findViewById(R.id.favorites).setSelected(defaultTabId == R.id.favorites);
        findViewById(R.id.recents).setSelected(defaultTabId == R.id.recents);
        findViewById(R.id.contacts).setSelected(defaultTabId == R.id.contacts);
    }

    /** The flash switch: CallActivity blinks the torch on a call when "flsh" is set. */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.edit().putBoolean("flsh", checked).apply();
    }
}
