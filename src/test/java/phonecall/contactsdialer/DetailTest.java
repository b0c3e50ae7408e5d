/*
 * Exercises DetailActivity against the contacts and call-log providers. setUp inserts one
 * unstarred phone row, contact 7 "Ann Lee" with 5551234, and open() starts DetailActivity with the
 * model parcelable, a background colour and the callRecent flag. Changes made on the detail screen
 * are checked twice: in the provider through starred(), and in an already running MainActivity tab
 * through listed(), which waits for the tab's load before reading its items. Action buttons are
 * checked through the intents they start.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.core.CallsFragment;
import app.core.ContactItem;
import app.core.ContactRow;
import app.core.ContactsFragment;
import host.ContactsHostProvider;
import phonecall.contactsdialer.activities.DetailActivity;
import phonecall.contactsdialer.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);
        // One provider class serves both authorities, so contacts and the call log share a single
        // ContentResolver in these tests.
        Robolectric.setupContentProvider(ContactsHostProvider.class, CallLog.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("contact_id", 7);
        values.put(Phone.DISPLAY_NAME, "Ann Lee");
        values.put(Phone.NUMBER, "5551234");
        values.put(Phone.STARRED, 0);
        resolver.insert(Phone.CONTENT_URI, values);
    }

    private DetailActivity open(Parcelable model, boolean recent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("detailModel", model);
        // 0xFF1E88E5 is an opaque ARGB colour; its value is not checked.
        intent.putExtra("colorBg", 0xFF1E88E5);
        intent.putExtra("callRecent", recent);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private DetailActivity openAnn() {
        // The item mirrors the seeded row, not starred, so the favorite label starts as "Set as
        // Favorite".
        return open(new ContactItem("7", "Ann Lee", "5551234", null, false), false);
    }

    /** The contact's STARRED in the provider, -1 when it is gone. */
    private int starred() {
        try (Cursor c = resolver.query(Phone.CONTENT_URI, new String[]{Phone.STARRED}, Phone.NUMBER + " = ?",
                new String[]{"5551234"}, null)) {
            // -1 tells a deleted row apart from 0, which means present but not starred.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** MainActivity on a tab, this app being the default dialer. */
    private static MainActivity main(int tab) {
        Context app = RuntimeEnvironment.getApplication();
        // Registering MainActivity as the preferred ACTION_DIAL handler makes the app count as the
        // default dialer.
        app.getPackageManager().addPreferredActivity(new IntentFilter(Intent.ACTION_DIAL), 0, null,
                new ComponentName(app, MainActivity.class));
        // Stores the tab in the "dTab" preference before building MainActivity.
        return ListsTest.start(app, tab);
    }

    /** The names the tab lists once the main looper has run and the load it started is done. */
    private static List<String> listed(MainActivity main) throws InterruptedException {
        ListsTest.loaded(main);
        Object tab = main.currentFragment;
        List<String> names = new ArrayList<>();
        // Only a ContactsFragment or CallsFragment is expected here; any other current fragment
        // makes the cast throw.
        for (ContactItem item : tab instanceof ContactsFragment ? ((ContactsFragment) tab).items : ((CallsFragment) tab).items) names.add(item.name);
        return names;
    }

    private Intent click(DetailActivity activity, View view) {
        view.performClick();
        // Each call consumes one started intent, so successive clicks each read their own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsContactAndTogglesFavorite() throws Exception {
        MainActivity favorites = main(R.id.favorites);
        // Favorites starts empty because the seeded row has STARRED 0.
        assertEquals(List.of(), listed(favorites));
        DetailActivity activity = openAnn();
        assertEquals("Ann Lee", activity.binding.nameView.getText().toString());
        assertEquals("5551234", activity.binding.numberView.getText().toString());
        // The labels include a leading and a trailing space.
        assertEquals(" Set as Favorite ", activity.binding.favoriteView.getText().toString());
        activity.binding.favoriteView.performClick();
        assertEquals(1, starred());
        // The favorites tab, already open, lists Ann after the star is written, without being
        // restarted.
        assertEquals(List.of("Ann Lee"), listed(favorites));
        assertEquals(" Remove from Favorite ", activity.binding.favoriteView.getText().toString());
        // A freshly opened detail screen reads the starred state from the provider and shows the
        // remove label.
        assertEquals(" Remove from Favorite ", openAnn().binding.favoriteView.getText().toString());
        activity.binding.favoriteView.performClick();
        assertEquals(0, starred());
        assertEquals(" Set as Favorite ", activity.binding.favoriteView.getText().toString());
        assertEquals(List.of(), listed(favorites));
    }

    @Test
    public void deleteAsksThenRemovesContact() throws Exception {
        MainActivity contacts = main(R.id.contacts);
        assertEquals(List.of("Ann Lee"), listed(contacts));
        DetailActivity activity = openAnn();
        activity.binding.deleteView.performClick();
        // The delete button only opens a confirm dialog, so the row is still there, unstarred.
        assertEquals(0, starred());
        activity.actionDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, idling the main looper lets the deletion finish, the row read
        // back as -1 and the screen close.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, starred());
        assertTrue(activity.isFinishing());
        assertEquals(List.of(), listed(contacts));
    }

    @Test
    public void actionsUseTheNumber() {
        DetailActivity activity = openAnn();
        activity.binding.copyView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the number on the clipboard.
        assertEquals("5551234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent sms = click(activity, activity.binding.smsView);
        assertEquals(Intent.ACTION_SENDTO + " smsto:5551234", sms.getAction() + " " + sms.getDataString());
        Intent call = click(activity, activity.binding.callView);
        assertEquals(Intent.ACTION_CALL + " tel:5551234", call.getAction() + " " + call.getDataString());
        // Share starts a chooser; the share intent itself sits in EXTRA_INTENT with name and
        // number on two lines.
        Intent share = click(activity, activity.binding.shareView).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ann Lee\n5551234", share.getStringExtra(Intent.EXTRA_TEXT));
        Intent email = click(activity, activity.binding.emailView);
        assertEquals("mailto:", email.getDataString());
        // The email intent has a bare mailto: address and the number only in the body text.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("5551234"));
        assertTrue(click(activity, activity.binding.whatsappView).getDataString().endsWith("phone=5551234"));
        Intent edit = click(activity, activity.binding.editAddView);
        assertEquals(Intent.ACTION_EDIT + " content://com.android.contacts/contacts/7", edit.getAction() + " " + edit.getDataString());
    }

    @Test
    public void unknownRecentCallOffersAdd() {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, "5559999");
        values.put(CallLog.Calls.DATE, 1000L);
        // Type 3 is CallLog.Calls.MISSED_TYPE.
        values.put(CallLog.Calls.TYPE, 3);
        resolver.insert(CallLog.Calls.CONTENT_URI, values);
        // A ContactRow with only a number set, as a recents row for someone not in the contacts.
        ContactRow row = new ContactRow();
        row.number = "5559999";
        DetailActivity activity = open(row, true);
        // With no name the screen shows "Unknown" and offers "add", with favorite and delete
        // hidden.
        assertEquals("Unknown", activity.binding.nameView.getText().toString());
        assertEquals("add", activity.binding.editAddView.getText().toString());
        assertEquals(View.GONE, activity.binding.favoriteView.getVisibility());
        assertEquals(View.GONE, activity.binding.deleteView.getVisibility());
        Intent add = click(activity, activity.binding.editAddView);
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("5559999", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // Starting the insert intent leaves the screen open; only the home menu item finishes it.
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
