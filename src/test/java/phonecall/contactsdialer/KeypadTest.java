/*
 * Tests the dial pad inside MainActivity. openKeypad makes the app the default dialer, starts
 * MainActivity on a tab, taps the floating button and checks that the pad replaced it. The tests
 * then type through the key views and read back the number field, the call button state, the
 * placed outgoing call, a key's styled attributes and the contacts list filtering.
 * MainScreenTest.closeAll runs after each test.
 */
package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ContactsFragment;
import app.core.KeypadBinding;
import host.ContactsHostProvider;
import phonecall.contactsdialer.activities.ExitAppActivity;
import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.mores.DoubleTextView;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    @After
    public void close() {
        MainScreenTest.closeAll();
    }

    static MainActivity openKeypad(int tab) {
        MainScreenTest.makeDefaultDialer();
        MainActivity a = MainScreenTest.start(tab);
        a.binding.fab.performClick();
        // Opening the pad shows it and hides the floating button.
        assertEquals(View.VISIBLE, a.binding.keypad.root.getVisibility());
        assertEquals(View.GONE, a.binding.fab.getVisibility());
        return a;
    }

    @Test
    public void keysBuildNumberClearAndBack() {
        MainActivity a = openKeypad(R.id.recents);
        KeypadBinding k = a.binding.keypad;
        // All twelve keys in pad order, giving "1234567890*#".
        for (DoubleTextView key : new DoubleTextView[]{k.digit1, k.digit2, k.digit3, k.digit4, k.digit5,
                k.digit6, k.digit7, k.digit8, k.digit9, k.digit0, k.asterisk, k.hash}) {
            key.performClick();
        }
        assertEquals("1234567890*#", k.numberEdit.getText().toString());
        // Key presses also start the vibrator.
        assertTrue(shadowOf(a.vibrator).isVibrating());
        assertTrue(k.call.isEnabled());
        // A tap removes the last character, and a long press empties the field.
        k.clearChar.performClick();
        assertEquals("1234567890*", k.numberEdit.getText().toString());
        k.clearChar.performLongClick();
        assertEquals("", k.numberEdit.getText().toString());
        assertFalse(k.call.isEnabled());
        // An empty number disables the call button and makes clear INVISIBLE, not GONE, so it
        // keeps its place in the layout.
        assertEquals(View.INVISIBLE, k.clearChar.getVisibility());

        // back closes the keypad first, then opens the exit screen
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, k.root.getVisibility());
        assertEquals(View.VISIBLE, a.binding.fab.getVisibility());
        // Clears earlier started intents so the next read sees only what the second back press
        // starts.
        shadowOf(a).clearNextStartedActivities();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(ExitAppActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callButtonPlacesCallToTypedNumber() {
        MainActivity a = openKeypad(R.id.recents);
        a.binding.keypad.digit5.performClick();
        a.binding.keypad.hash.performClick();
        a.binding.keypad.call.performClick();
        TelecomManager telecom = a.getSystemService(TelecomManager.class);
        // Uri.fromParts encodes the '#', so the typed "5#" is compared as one number instead of
        // being read as a fragment the way Uri.parse("tel:5#") would read it.
        assertEquals(Uri.fromParts("tel", "5#", null), shadowOf(telecom).getOnlyOutgoingCall().address);
    }

    @Test
    public void keysReadTitleAndSubtitleFromLayout() {
        MainActivity a = openKeypad(R.id.recents);
        DoubleTextView two = a.binding.keypad.digit2;
        assertEquals("2", two.getTitle());
        assertEquals("ABC", two.subtitle);
        // The digit's title size is 26sp converted with the device's display metrics, compared
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26,
                a.getResources().getDisplayMetrics()), two.titleSize, 0.01f);
        assertEquals(a.getColor(R.color.blue), two.subtitleColor);
    }

    @Test
    public void typedNumberAndSearchFilterContacts() throws InterruptedException {
        // The provider is registered before the activity starts, so the first query finds the
        // three rows.
        Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);
        Context app = RuntimeEnvironment.getApplication();
        String[][] people = {{"Alice", "5551234"}, {"Bob", "5559876"}, {"Carol", "1112222"}};
        for (String[] p : people) {
            ContentValues v = new ContentValues();
            v.put("display_name", p[0]);
            v.put("data1", p[1]);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
        }
        MainActivity a = openKeypad(R.id.contacts);
        ContactsFragment contacts = (ContactsFragment) a.currentFragment;
        // Waits up to 300 rounds of 10 ms, about 3 s, for the list adapter to appear.
        for (int i = 0; i < 300 && contacts.adapter == null; i++) {
            Thread.sleep(10); // the query runs on a background thread
            shadowOf(a.getMainLooper()).idle();
        }
        RecyclerView.Adapter<?> list = contacts.adapter;
        assertEquals(3, list.getItemCount());
        a.binding.keypad.digit5.performClick();
        // Typing 5 keeps Alice and Bob, whose numbers start with 5, and drops Carol with 1112222.
        assertEquals(2, list.getItemCount());
        a.binding.keypad.close.performClick();
        // Closing the pad drops the typed filter and restores all three rows.
        assertEquals(3, list.getItemCount());
        a.binding.search.setText("bo");
        // "bo" keeps only "Bob", so the name search ignores case.
        assertEquals(1, list.getItemCount());
        a.binding.searchClear.performClick();
        assertEquals(3, list.getItemCount());
    }
}
