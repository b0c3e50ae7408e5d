/*
 * One click handler whose action number picks a settings behavior: rate the app in the store, open
 * the privacy policy, set a night mode, pick the default start tab, or share the app. Actions 5 to
 * 7 call updateDefaultTab only when the chosen tab differs from the current one. Any action
 * outside 0 to 7 shares the app.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.SettingActivity;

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
                Context context = owner.activity;
                // Opens the store page for this app's own package id through a VIEW intent;
                // startActivity throws ActivityNotFoundException if no app can handle it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                return;
            case 1:
                // The policy URL comes from a string resource, so it can change without touching
                // this code.
                owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.activity.getResources().getString(R.string.privacy_policy))));
                return;
            case 2:
                // Actions 2, 3 and 4 pass the same mode value to AppCompatDelegate, to the "mode"
                // preference and to the screen, keeping all three in step.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                PrefUtils.saveInt(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, owner.activity, "mode");
                owner.updateThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                return;
            case 3:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                PrefUtils.saveInt(AppCompatDelegate.MODE_NIGHT_NO, owner.activity, "mode");
                owner.updateThemeMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case 4:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                PrefUtils.saveInt(AppCompatDelegate.MODE_NIGHT_YES, owner.activity, "mode");
                owner.updateThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
            case 5:
                // Choosing the tab that is already the default does nothing, so updateDefaultTab
                // is not called again.
                if (owner.defaultTabId != R.id.favorites) {
                    owner.defaultTabId = R.id.favorites;
                    owner.updateDefaultTab();
                    return;
                }
                return;
            case 6:
                if (owner.defaultTabId != R.id.recents) {
                    owner.defaultTabId = R.id.recents;
                    owner.updateDefaultTab();
                    return;
                }
                return;
            case 7:
                if (owner.defaultTabId != R.id.contacts) {
                    owner.defaultTabId = R.id.contacts;
                    owner.updateDefaultTab();
                    return;
                }
                return;
            default:
                // Builds a plain-text share with the app name as subject and a body of "Download
                // <name> App from play store" followed by the store link.
                String appName = owner.activity.getResources().getString(R.string.app_name);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", appName);
                StringBuilder text = AnchorType.builderOf("Download ", appName, " App from play store\n");
                text.append("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", text.toString());
                // Wrapping the intent in a chooser titled "Share on" makes the user pick the
                // target app each time.
                owner.activity.startActivity(Intent.createChooser(intent, "Share on"));
                return;
        }
    }
}
