/*
 * Runs the app on the host and prints what its screens show, with no assertions. Both the contacts
 * and call-log authorities are served by ContactsHostProvider, which load() fills from the
 * contacts.txt resource before MainActivity starts. The app is then made the preferred ACTION_DIAL
 * handler so MainActivity shows its tabs. print() waits for the current tab's list to finish
 * loading, then builds and binds a view for each adapter position and prints the visible texts of
 * each one, using find() and collect() to walk the view tree.
 */
package phonecall.contactsdialer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.ContactsHostProvider;
import phonecall.contactsdialer.activities.MainActivity;

/**
 * Starts the app on the host (not a test, asserts nothing):
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * The runner starts MyApp; this fills the stand-in provider from contacts.txt, makes the app the
 * default dialer, starts MainActivity and prints each tab as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One provider class is registered under both authorities, so contact and call-log inserts
        // and queries all go to it.
        Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsHostProvider.class, CallLog.AUTHORITY);
        // Rows are inserted before MainActivity starts so its first tab load already sees them.
        load(app.getContentResolver());
        // The default dialer is the preferred ACTION_DIAL handler (see LayoutUtil.isDefaultDialer).
        app.getPackageManager().addPreferredActivity(new IntentFilter(Intent.ACTION_DIAL), 0, null,
                new ComponentName(app, MainActivity.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + app.getClass().getSimpleName() + " and MainActivity");
        print(main);
        // The first print shows the tab the activity opened on; the loop then clicks Favorites and
        // Contacts in turn and prints each.
        for (View tab : new View[]{main.binding.favorites, main.binding.contacts}) {
            tab.performClick();
            print(main);
        }
    }

    static void load(ContentResolver resolver) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                StartApp.class.getResourceAsStream("/contacts.txt"), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The -1 limit keeps trailing empty fields, so an empty field between separators still
            // yields "" instead of shortening the array.
            String[] f = line.split("\\|", -1);
            ContentValues v = new ContentValues();
            // A "contact" line holds name, number and starred flag; any other first field is read
            // as a call row of number, name, minutes ago, duration and type.
            if (f[0].equals("contact")) {
                v.put("display_name", f[1]);
                v.put("data1", f[2]);
                v.put("starred", Integer.parseInt(f[3]));
                resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
            } else {
                v.put("number", f[1]);
                // An empty name field is stored as null, as the call log does for numbers without
                // a cached name.
                v.put("name", f[2].isEmpty() ? null : f[2]);
                // The third field counts minutes before now: a value of 90 puts the call 90 ×
                // 60000 = 5,400,000 ms in the past.
                v.put("date", System.currentTimeMillis() - Long.parseLong(f[3]) * 60000L);
                v.put("duration", Long.parseLong(f[4]));
                v.put("type", Integer.parseInt(f[5]));
                resolver.insert(CallLog.Calls.CONTENT_URI, v);
            }
        }
    }

    /** Waits for the tab's list to load, then prints title, selected tab and the rows as bound. */
    static void print(MainActivity main) throws InterruptedException {
        // Idling runs pending fragment work so currentFragment has a view and its load has begun.
        shadowOf(main.getMainLooper()).idle();
        View root = main.currentFragment.getView();
        SwipeRefreshLayout refresh = find(root, SwipeRefreshLayout.class);
        // Polls for at most 250 × 20 ms = 5 seconds while the refresh spinner is active, idling
        // each time so results posted back to the main thread are applied; with no
        // SwipeRefreshLayout it does not wait.
        for (int i = 0; i < 250 && refresh != null && refresh.isRefreshing(); i++) {
            Thread.sleep(20);
            shadowOf(main.getMainLooper()).idle();
        }
        TextView[] tabs = {main.binding.favorites, main.binding.recents, main.binding.contacts};
        String selected = "";
        // If several tabs were selected, the last one in this order would be printed.
        for (TextView tab : tabs) if (tab.isSelected()) selected = tab.getText().toString();
        System.out.println();
        System.out.println("Title: " + main.getSupportActionBar().getTitle() + "    Selected tab: " + selected);
        RecyclerView list = find(root, RecyclerView.class);
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            System.out.println("  (no rows)");
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound straight from the adapter rather than read from the
            // laid-out children, so every row prints, including those that would be off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            System.out.println("  " + TextUtils.join(" | ", texts));
        }
    }

    /**
     * Depth-first search that returns the first view of the given type, checking the view itself
     * before its children, or null if none matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void collect(View view, List<String> texts) {
        // Views that are invisible or gone are skipped along with all their children, so only what
        // the user would see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty TextViews add text; other views are searched only if they are ViewGroups.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
