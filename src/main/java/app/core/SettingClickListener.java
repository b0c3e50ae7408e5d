package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.SettingActivity;

/**
 * One listener class serves several settings rows. The action picks the behaviour, and any value
 * other than 0 to 7 shares the app.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity owner;

    public SettingClickListener(SettingActivity settingActivity, int action) {
        this.action = action;
        this.owner = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingActivity settingsActivity = this.owner;
                Context context = settingsActivity.activity;
                // The store link is built from the running package name rather than a fixed id.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                return;
            case 1:
                SettingActivity settingsActivity2 = this.owner.activity;
                settingsActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(settingsActivity2.getResources().getString(R.string.privacy_policy))));
                return;
            case 2:
                SettingActivity settingsActivity3 = this.owner;
                // Actions 2, 3 and 4 pass the same mode value to NightModeHelper, to the "mode"
                // preference and to the screen, keeping all three in step.
                NightModeHelper.setNightMode(-1);
                PrefUtils.saveInt(-1, settingsActivity3.activity, "mode");
                settingsActivity3.updateThemeMode(-1);
                return;
            case 3:
                SettingActivity settingsActivity4 = this.owner;
                NightModeHelper.setNightMode(1);
                PrefUtils.saveInt(1, settingsActivity4.activity, "mode");
                settingsActivity4.updateThemeMode(1);
                return;
            case 4:
                SettingActivity settingsActivity5 = this.owner;
                NightModeHelper.setNightMode(2);
                PrefUtils.saveInt(2, settingsActivity5.activity, "mode");
                settingsActivity5.updateThemeMode(2);
                return;
            case 5:
                SettingActivity settingsActivity6 = this.owner;
                // Picking the tab that is already the default does nothing, so updateDefaultTab
                // runs only on a real change.
                if (settingsActivity6.defaultTabId != R.id.favorites) {
                    settingsActivity6.defaultTabId = R.id.favorites;
                    settingsActivity6.updateDefaultTab();
                    return;
                }
                return;
            case 6:
                SettingActivity settingsActivity7 = this.owner;
                if (settingsActivity7.defaultTabId != R.id.recents) {
                    settingsActivity7.defaultTabId = R.id.recents;
                    settingsActivity7.updateDefaultTab();
                    return;
                }
                return;
            case 7:
                SettingActivity settingsActivity8 = this.owner;
                if (settingsActivity8.defaultTabId != R.id.contacts) {
                    settingsActivity8.defaultTabId = R.id.contacts;
                    settingsActivity8.updateDefaultTab();
                    return;
                }
                return;
            default:
                SettingActivity settingsActivity9 = this.owner.activity;
                String string = settingsActivity9.getResources().getString(R.string.app_name);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", string);
                // The shared text is a line naming the app, then the store link for this package.
                StringBuilder text = AnchorType.builderOf("Download ", string, " App from play store\n");
                text.append("https://play.google.com/store/apps/details?id=" + settingsActivity9.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", text.toString());
                settingsActivity9.startActivity(Intent.createChooser(intent, "Share on"));
                return;
        }
    }
}
