/*
 * Checks the contacts, favorites and recents lists that MainActivity shows, reading rows inserted
 * into ContactsHostProvider under both the contacts and call-log authorities. Each test writes
 * rows with contact() or call(), starts MainActivity on a tab through the "dTab" preference, then
 * calls loaded(), which spins the main looper until the tab's refresh indicator stops before the
 * adapter items and child views are read. start() and loaded() are also used by other test
 * classes. setUp makes MainActivity the preferred ACTION_DIAL handler so the app counts as the
 * default dialer.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CallsFragment;
import app.core.ContactItem;
import app.core.ContactListAdapter;
import app.core.ContactRow;
import app.core.ContactsFragment;
import app.core.LetterDrawable;
import app.core.ListBinding;
import app.core.RecentCallsFragment;
import host.ContactsHostProvider;
import phonecall.contactsdialer.activities.DetailActivity;
import phonecall.contactsdialer.activities.MainActivity;

/** The three lists as MainActivity shows them, over the stand-in contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Image bytes stored in data15 as a contact photo; a row carrying them is expected to show a
     * BitmapDrawable.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);
    private Context app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsHostProvider.class, CallLog.AUTHORITY);
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        app.getPackageManager().addPreferredActivity(new IntentFilter(Intent.ACTION_DIAL), 0, null,
                new ComponentName(app, MainActivity.class));
    }

    private void contact(int id, String name, String number, int starred, byte[] photo) {
        ContentValues v = new ContentValues();
        v.put("contact_id", id);
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.NUMBER, number);
        v.put(Phone.STARRED, starred);
        // A null photo leaves data15 empty, and the row then shows a LetterDrawable.
        v.put("data15", photo);
        resolver.insert(Phone.CONTENT_URI, v);
    }

    private void call(String number, String name, long date, int type) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.CACHED_NAME, name);
        v.put(CallLog.Calls.DATE, date);
        // Every logged call gets the same 65-second duration.
        v.put(CallLog.Calls.DURATION, 65);
        v.put(CallLog.Calls.TYPE, type);
        resolver.insert(CallLog.Calls.CONTENT_URI, v);
    }

    private static ListBinding binding(MainActivity a) {
        Object f = a.currentFragment;
        // Any fragment other than contacts or calls is cast to RecentCallsFragment, so an
        // unexpected type throws.
        return f instanceof ContactsFragment ? ((ContactsFragment) f).binding
                : f instanceof CallsFragment ? ((CallsFragment) f).binding : ((RecentCallsFragment) f).binding;
    }

    /** Waits for the background query, then lets the list lay out. */
    static ListBinding loaded(MainActivity a) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 s. If loading never ends, the loop just stops and
        // the later assertions fail.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!binding(a).refreshLayout.isRefreshing()) break;
            Thread.sleep(10);
        }
        // runToEndOfTasks also runs delayed tasks, so layout posted after the load is done before
        // the views are read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return binding(a);
    }

    static MainActivity start(Context app, int tab) {
        // commit writes synchronously, so MainActivity reads the tab when it is created.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("dTab", tab).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> names(ListBinding b) {
        List<String> out = new ArrayList<>();
        for (Object item : ((ContactListAdapter) b.list.getAdapter()).items) {
            // Contact tabs hold ContactItem objects and recents ContactRow objects; any other item
            // type would make the cast throw.
            out.add(item instanceof ContactItem ? ((ContactItem) item).name : ((ContactRow) item).name);
        }
        return out;
    }

    @Test
    public void contactsOncePerNumberByNameWithAvatarsAndRowTapOpensDetail() throws Exception {
        contact(1, "bob", "+1 555-0100", 0, PNG);
        contact(2, "Carl", "555 0102", 0, null);
        // Carl's two numbers differ only by a space and are expected to appear once.
        contact(2, "Carl", "5550102", 0, null);
        contact(3, "Alice", "555-0101", 1, null);
        MainActivity a = start(app, R.id.contacts);
        ListBinding b = loaded(a);
        // "bob" sorts between "Alice" and "Carl", so names are ordered ignoring case; plain String
        // order would put "bob" after "Carl".
        assertEquals(List.of("Alice", "bob", "Carl"), names(b));
        assertEquals(View.GONE, b.emptyView.getVisibility());
        View first = b.list.getChildAt(0);
        assertEquals("Alice", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // Alice has no photo and gets a LetterDrawable; bob has the image bytes and gets a bitmap.
        assertTrue(((ImageView) first.findViewById(R.id.photo)).getDrawable() instanceof LetterDrawable);
        assertTrue(((ImageView) b.list.getChildAt(1).findViewById(R.id.photo)).getDrawable() instanceof BitmapDrawable);

        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Alice", ((ContactItem) detail.getParcelableExtra("detailModel")).name);
        assertEquals(app.getColor(R.color.b1), detail.getIntExtra("colorBg", 0));
        // The default passed is true, so reading false proves the contacts list sends callRecent
        // false.
        assertFalse(detail.getBooleanExtra("callRecent", true));
    }

    @Test
    public void emptyViewWithoutRowsAndFavoritesOnlyStarred() throws Exception {
        ListBinding b = loaded(start(app, R.id.contacts));
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());

        contact(1, "Bea", "5550100", 1, null);
        contact(2, "Al", "5550101", 0, null);
        contact(3, "Cy", "5550102", 1, null);
        // Favorites lists only the rows with STARRED 1, in name order.
        assertEquals(List.of("Bea", "Cy"), names(loaded(start(app, R.id.favorites))));
    }

    @Test
    public void letterTouchMovesContactsList() throws Exception {
        // Adds 26 contacts, "Aname" to "Zname", with numbers 5550110 to 5550135.
        for (int i = 0; i < 26; i++) contact(i + 1, (char) ('A' + i) + "name", "55501" + (10 + i), 0, null);
        MainActivity a = start(app, R.id.contacts);
        ListBinding b = loaded(a);
        // y is 13.5 of 27 equal parts of the bar's height, which is taken to select "M".
        float y = b.charBar.getHeight() * 13.5f / 27; // "M"
        b.charBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("M", b.bubble.getText().toString());
        // Mname sits at position 12, and the list scrolls so it is the first visible row; the
        // fast-scroll thumb moves down with it.
        assertEquals(12, ((LinearLayoutManager) b.list.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(b.fastBar.thumbTop > 0);
    }

    @Test
    public void recentsNewestFirstWithTypeIconsAndFilter() throws Exception {
        // The offsets make the newest-first order Out (+3000), Missed (+2000), the unnamed call
        // (+1000), then In (+0).
        long t = 1700000000000L;
        call("5550100", "In", t, CallLog.Calls.INCOMING_TYPE);
        call("5550101", "Out", t + 3000, CallLog.Calls.OUTGOING_TYPE);
        call("5550102", "Missed", t + 2000, CallLog.Calls.MISSED_TYPE);
        call("5550103", null, t + 1000, CallLog.Calls.REJECTED_TYPE);
        MainActivity a = start(app, R.id.recents);
        ListBinding b = loaded(a);
        assertEquals(java.util.Arrays.asList("Out", "Missed", null, "In"), names(b));
        int[] icons = {R.drawable.call_outgoing, R.drawable.call_missed, R.drawable.call_reject, R.drawable.call_incoming};
        for (int i = 0; i < 4; i++) {
            TextView name = b.list.getChildAt(i).findViewById(R.id.name);
            GradientDrawable icon = (GradientDrawable) name.getCompoundDrawables()[0];
            // Each row's leading icon carries the colour of the drawable for its call type.
            assertEquals(((GradientDrawable) app.getDrawable(icons[i])).getColor(), icon.getColor());
        }
        assertEquals("Unknown", ((TextView) b.list.getChildAt(2).findViewById(R.id.name)).getText().toString());
        Date newest = new Date(t + 3000);
        // The detail line is built with the default locale's date and time formats from the newest
        // call's time.
        assertEquals(String.format("\ua579 %s \u23f0 %s", new SimpleDateFormat("dd MMM yyyy").format(newest),
                new SimpleDateFormat("hh:mm aa").format(newest)),
                ((TextView) b.list.getChildAt(0).findViewById(R.id.details)).getText().toString());

        b.list.getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("5550101", ((ContactRow) detail.getParcelableExtra("detailModel")).number);
        // A recents row sends a ContactRow with the number and callRecent true.
        assertTrue(detail.getBooleanExtra("callRecent", false));

        // menu add -> popup R.menu.short_recent -> "Missed" keeps only missed calls
        shadowOf(a).clickMenuItem(R.id.add);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup has five entries; position 3 sets typeFilter to 3, which is
        // CallLog.Calls.MISSED_TYPE, leaving one row.
        assertEquals(5, menu.getCount());
        menu.performItemClick(null, 3, 0);
        b = loaded(a);
        assertEquals(3, ((RecentCallsFragment) a.currentFragment).typeFilter);
        assertEquals(List.of("Missed"), names(b));

        // pull to refresh after the log is cleared: empty view, and search brings no old rows back
        resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
        ((RecentCallsFragment) a.currentFragment).onRefresh();
        b = loaded(a);
        // After the log is emptied, a refresh shows the empty view, and a search that matches
        // every old number still lists nothing.
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
        a.binding.search.setText("555");
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, b.list.getChildCount());
    }
}
