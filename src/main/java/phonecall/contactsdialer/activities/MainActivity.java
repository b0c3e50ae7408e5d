/*
 * Runs the dialer's main screen. onCreate inflates the layout and looks up each required view in
 * turn; if one is absent it throws a NullPointerException naming it, and otherwise it builds the
 * MainBinding that every other method reads. It then queues a background UpdateTask and restores
 * the saved tab. If the app is the default dialer it shows that tab through switchTab; if not, it
 * launches SetDefaultDialerActivity through defaultDialerLauncher. It then opens overlay and
 * notification permission screens when needed and wires listeners for the tabs, search, keypad and
 * floating button. switchTab, clearSearch and clearKeypad share binding and selectedTab, and the
 * options menu reads selectedTab and currentFragment to choose what the add item shows and does.
 */
package phonecall.contactsdialer.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.core.ActionBarHelper;
import app.core.ActionClickListener;
import app.core.AppContext;
import app.core.BaseActivity;
import app.core.CallsFragment;
import app.core.ChangeObserver;
import app.core.ClearLongClickListener;
import app.core.ComponentCallback;
import app.core.ComponentHolder;
import app.core.ComponentLocator;
import app.core.ContactsFragment;
import app.core.DialogHelper;
import app.core.ExitBinding;
import app.core.FocusListener;
import app.core.InitCallback;
import app.core.InstructionsCallback;
import app.core.InstructionsConfig;
import app.core.KeypadBinding;
import app.core.KeypadClickListener;
import app.core.LayoutUtil;
import app.core.LoadOptions;
import app.core.MainBinding;
import app.core.NoOpCallback;
import app.core.PopupMenuHelper;
import app.core.RecentCallsFragment;
import app.core.ResultCallback;
import app.core.ResultHandler;
import app.core.SearchTextWatcher;
import app.core.TabClickListener;
import app.core.ToolbarState;
import app.core.UpdateRequester;
import app.core.UpdateTask;
import app.core.ViewUtil;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.mores.DoubleTextView;

public class MainActivity extends BaseActivity {
    /**
     * Set to this in onCreate and passed as the Context for intents, preferences and drawables.
     */
    public MainActivity activity;
    public MainBinding binding;
    public MenuItem addMenuItem;
    public Vibrator vibrator;
    /**
     * Holds a view id rather than an index; after onCreate normalizes it, the value is one of
     * R.id.favorites, R.id.recents or R.id.contacts, and both switchTab and onPrepareOptionsMenu
     * branch on it.
     */
    public int selectedTab;
    /**
     * Static, so these are shared by every instance of the activity; showInstructions reads
     * adsEnabled without needing an instance.
     */
    public static DialogHelper dialogHelper;
    public static boolean adsEnabled;
    /**
     * Replaced with a fresh fragment on each switchTab call and tested with instanceof in
     * onOptionsItemSelected; it stays null until switchTab first runs, so until then the add item
     * does nothing.
     */
    public Fragment currentFragment;
    public String currentFragmentTag;
    /**
     * Final and assigned in the constructor, because androidx requires result launchers to be
     * registered before the activity is created.
     */
    public final ActivityResultLauncher<Intent> defaultDialerLauncher;
    /**
     * Obtained in onCreate; its lock guards the updateRequested flag set before the update task is
     * queued.
     */
    public ComponentHolder appComponent;

    /**
     * Registers the launcher that opens SetDefaultDialerActivity; the result of that activity is
     * delivered to the ResultHandler built here.
     */
    public MainActivity() {
        defaultDialerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(27, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Inflated with no parent and attachToRoot false, so the root is attached later by
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // after the labeled block can name that view.
        int id = R.id.addFragment;
        // Each failed lookup breaks out of this block straight to the throw; the success path ends
        // with return, so the throw is reached only through a break.
        missingView:
        {
            FrameLayout addFragment = (FrameLayout) ViewUtil.findChildViewById(view, R.id.addFragment);
            if (addFragment == null) break missingView;
            id = R.id.contacts;
            AppCompatTextView contacts = (AppCompatTextView) ViewUtil.findChildViewById(view, R.id.contacts);
            if (contacts == null) break missingView;
            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewUtil.findChildViewById(view, R.id.fab);
            if (fab == null) break missingView;
            id = R.id.favorites;
            AppCompatTextView favorites = (AppCompatTextView) ViewUtil.findChildViewById(view, R.id.favorites);
            if (favorites == null) break missingView;
            id = R.id.keypad;
            View keypadView = ViewUtil.findChildViewById(view, R.id.keypad);
            if (keypadView == null) break missingView;
            // Tracks lookups inside the keypad subtree separately, so a failure there is reported
            // by resolving keypadId through the keypad view's resources.
            int keypadId = R.id.call;
            missingKeypadView:
            {
                AppCompatImageButton call = (AppCompatImageButton) ViewUtil.findChildViewById(keypadView, R.id.call);
                if (call == null) break missingKeypadView;
                keypadId = R.id.d0;
                DoubleTextView digit0 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d0);
                if (digit0 == null) break missingKeypadView;
                keypadId = R.id.d1;
                DoubleTextView digit1 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d1);
                if (digit1 == null) break missingKeypadView;
                keypadId = R.id.d2;
                DoubleTextView digit2 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d2);
                if (digit2 == null) break missingKeypadView;
                keypadId = R.id.d3;
                DoubleTextView digit3 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d3);
                if (digit3 == null) break missingKeypadView;
                keypadId = R.id.d4;
                DoubleTextView digit4 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d4);
                if (digit4 == null) break missingKeypadView;
                keypadId = R.id.d5;
                DoubleTextView digit5 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d5);
                if (digit5 == null) break missingKeypadView;
                keypadId = R.id.d6;
                DoubleTextView digit6 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d6);
                if (digit6 == null) break missingKeypadView;
                keypadId = R.id.d7;
                DoubleTextView digit7 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d7);
                if (digit7 == null) break missingKeypadView;
                keypadId = R.id.d8;
                DoubleTextView digit8 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d8);
                if (digit8 == null) break missingKeypadView;
                keypadId = R.id.d9;
                DoubleTextView digit9 = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.d9);
                if (digit9 == null) break missingKeypadView;
                keypadId = R.id.dasterisk;
                DoubleTextView asterisk = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.dasterisk);
                if (asterisk == null) break missingKeypadView;
                keypadId = R.id.dhash;
                DoubleTextView hash = (DoubleTextView) ViewUtil.findChildViewById(keypadView, R.id.dhash);
                if (hash == null) break missingKeypadView;
                keypadId = R.id.keypadClearChar;
                AppCompatImageButton clearChar = (AppCompatImageButton) ViewUtil.findChildViewById(keypadView,
                        R.id.keypadClearChar);
                if (clearChar == null) break missingKeypadView;
                keypadId = R.id.keypadClose;
                AppCompatImageButton close = (AppCompatImageButton) ViewUtil.findChildViewById(keypadView,
                        R.id.keypadClose);
                if (close == null) break missingKeypadView;
                keypadId = R.id.keypadNumberEdit;
                AppCompatEditText numberEdit = (AppCompatEditText) ViewUtil.findChildViewById(keypadView,
                        R.id.keypadNumberEdit);
                if (numberEdit == null) break missingKeypadView;
                // Built only after all sixteen keypad children are found; the cast assumes the
                // keypad view is a LinearLayoutCompat.
                KeypadBinding keypad = new KeypadBinding((LinearLayoutCompat) keypadView, call, digit0, digit1,
                        digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, asterisk, hash,
                        clearChar, close, numberEdit);

                // These main-layout lookups sit inside the inner block so they run after the
                // keypad binding exists, but they break the outer block, so a failure here is
                // reported through id.
                id = R.id.recents;
                AppCompatTextView recents = (AppCompatTextView) ViewUtil.findChildViewById(view, R.id.recents);
                if (recents == null) break missingView;
                id = R.id.search;
                AppCompatEditText search = (AppCompatEditText) ViewUtil.findChildViewById(view, R.id.search);
                if (search == null) break missingView;
                id = R.id.searchClear;
                AppCompatImageButton searchClear = (AppCompatImageButton) ViewUtil.findChildViewById(view,
                        R.id.searchClear);
                if (searchClear == null) break missingView;
                id = R.id.searchView;
                LinearLayoutCompat searchView = (LinearLayoutCompat) ViewUtil.findChildViewById(view, R.id.searchView);
                if (searchView == null) break missingView;

                // The cast requires the inflated layout's root to be a RelativeLayout; any other
                // root type throws ClassCastException here.
                RelativeLayout root = (RelativeLayout) view;
                binding = new MainBinding(root, addFragment, contacts, fab, favorites, keypad, recents, search,
                        searchClear, searchView);
                setContentView(root);

                // The options are filled explicitly: underAge false, no appId and no debug
                // settings.
                LoadOptions options = new LoadOptions();
                options.underAge = false;
                options.appId = null;
                options.debugSettings = null;

                ComponentLocator factory = ComponentLocator.from(this);
                appComponent = factory.consentProvider.get();
                ComponentCallback onSuccess = new ComponentCallback(27, this);
                InitCallback onFailure = new InitCallback(29, this);
                // The flag is written under the component's lock before the task is handed to the
                // executor, so the task always sees the request as made.
                synchronized (appComponent.lock) {
                    appComponent.updateRequested = true;
                }
                UpdateRequester requester = appComponent.requester;
                // The task runs on the requester's executor, not on the main thread, so onCreate
                // continues at once; the result is reported through onSuccess or onFailure.
                UpdateTask task = new UpdateTask(requester, this, options, onSuccess, onFailure, 3);
                requester.executor.execute(task);

                // Falls back to the recents tab when no "dTab" value is stored, or when it is none
                // of R.id.favorites, R.id.recents and R.id.contacts (an id of an earlier build).
                selectedTab = activity
                        .getSharedPreferences(getPackageName(), MODE_PRIVATE)
                        .getInt("dTab", R.id.recents);
                // For example, a stored R.id.contacts is kept, while a stored id of any other
                // view, such as R.id.fab, becomes R.id.recents.
                if (selectedTab != R.id.favorites && selectedTab != R.id.contacts) selectedTab = R.id.recents;

                // The theme argument is null, so the color comes from the resources without theme
                // attributes.
                getWindow().setNavigationBarColor(getResources().getColor(R.color.blue20, null));

                // When the app is already the default dialer, the tab is shown at once; otherwise
                // no fragment is placed here, and the outcome of the launched screen goes to the
                // handler registered in the constructor.
                if (LayoutUtil.isDefaultDialer(getPackageManager(), getPackageName()))
                    switchTab();
                else
                    defaultDialerLauncher.launch(new Intent(activity, SetDefaultDialerActivity.class));

                if (!Settings.canDrawOverlays(activity)) {
                    if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                        startActivity(new Intent(activity, WindowPermissionActivity.class));
                    } else {
                        startActivity(new Intent(activity, OverlayPermissionActivity.class));
                    }
                }
                // The runtime POST_NOTIFICATIONS permission exists only from API 33, so on older
                // versions the check is skipped and no screen is opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activity, PostNotificationPermissionActivity.class));
                }
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Registered with this activity as the LifecycleOwner, so the callback is active
                // only while the activity is started and is removed when it is destroyed.
                getOnBackPressedDispatcher().addCallback(this, new ChangeObserver(this, true, 2));

                binding.favorites.setOnClickListener(new ActionClickListener(this, 3));
                binding.recents.setOnClickListener(new ActionClickListener(this, 4));
                binding.contacts.setOnClickListener(new ActionClickListener(this, 5));
                binding.searchClear.setOnClickListener(new ActionClickListener(this, 6));
                binding.search.setOnFocusChangeListener(new FocusListener(this));
                binding.search.addTextChangedListener(new SearchTextWatcher(this, 2));

                // Two watchers are attached to the same field, so every edit to the number
                // notifies both, in the order they were added.
                AppCompatEditText keypadNumberEdit = binding.keypad.numberEdit;
                keypadNumberEdit.addTextChangedListener(new SearchTextWatcher(this, 0));
                keypadNumberEdit.addTextChangedListener(new SearchTextWatcher(this, 1));
                binding.keypad.call
                        .setOnClickListener(new ActionClickListener(this, 0));
                binding.keypad.close
                        .setOnClickListener(new ActionClickListener(this, 1));
                // A short press and a long press on the clear key go to different listeners that
                // both act on the keypad number field.
                binding.keypad.clearChar
                        .setOnClickListener(new KeypadClickListener(this, keypadNumberEdit, 3));
                binding.keypad.clearChar
                        .setOnLongClickListener(new ClearLongClickListener(keypadNumberEdit));

                // The keys are collected in order 0 to 9, then star and hash, and each gets its
                // own TabClickListener that is given both the key view and the number field.
                ArrayList<DoubleTextView> keys = new ArrayList<>();
                keys.add(binding.keypad.digit0);
                keys.add(binding.keypad.digit1);
                keys.add(binding.keypad.digit2);
                keys.add(binding.keypad.digit3);
                keys.add(binding.keypad.digit4);
                keys.add(binding.keypad.digit5);
                keys.add(binding.keypad.digit6);
                keys.add(binding.keypad.digit7);
                keys.add(binding.keypad.digit8);
                keys.add(binding.keypad.digit9);
                keys.add(binding.keypad.asterisk);
                keys.add(binding.keypad.hash);
                for (DoubleTextView key : keys) {
                    key.setOnClickListener(new TabClickListener(this, keypadNumberEdit, key));
                }

                binding.fab.setOnClickListener(new ActionClickListener(this, 2));
                // Returning here keeps the success path from reaching either throw below.
                return;
            }
            // Reached only when a keypad child is absent. getResourceName returns the
            // package:type/entry form, for example phonecall.contactsdialer:id/d5 when the 5 key
            // is absent.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(keypadView.getResources().getResourceName(keypadId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * requireNonNull throws if the field returns no Editable. Clearing the Editable in place
     * notifies the search field's text watcher, and focus is then dropped from the field.
     */
    public final void clearSearch() {
        Editable text = binding.search.getText();
        Objects.requireNonNull(text);
        text.clear();
        binding.search.clearFocus();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
     */
    public final void setFabVisible(boolean visible) {
        if (visible) {
            binding.fab.setVisibility(View.VISIBLE);
        } else {
            binding.fab.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the search field first, then empties the keypad number, which notifies both of its
     * watchers, and hides the keypad only if it is currently visible.
     */
    public final void clearKeypad() {
        clearSearch();
        Editable text = binding.keypad.numberEdit.getText();
        Objects.requireNonNull(text);
        text.clear();
        binding.keypad.numberEdit.clearFocus();
        if (binding.keypad.root.getVisibility() == View.VISIBLE) {
            binding.keypad.root.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs each time the menu is about to be shown, so the add item follows the current tab:
     * hidden for favorites, a filter icon for recents and an add icon for contacts. The item
     * reference is kept in addMenuItem.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        addMenuItem = menu.findItem(R.id.add);
        if (selectedTab == R.id.favorites) {
            addMenuItem.setVisible(false);
        } else if (selectedTab == R.id.recents) {
            addMenuItem.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_filter));
            addMenuItem.setVisible(true);
        } else if (selectedTab == R.id.contacts) {
            addMenuItem.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_add));
            addMenuItem.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Always ends by returning the superclass result, so the superclass decides whether the
        // selection counts as consumed.
        int i = item.getItemId();
        if (i == R.id.add) {
            // On the recents tab, the add item opens a popup anchored to the view with id
            // R.id.add; on favorites it is hidden, so nothing happens.
            if (currentFragment instanceof RecentCallsFragment) {
                ExitBinding popup = new ExitBinding(activity, findViewById(R.id.add), null);
                new SupportMenuInflater(activity).inflate(R.menu.short_recent, popup.menu);

                popup.itemClickListener = new ResultCallback(0, this);
                PopupMenuHelper helper = popup.popupHelper;
                if (!helper.isShowing()) {
                    // The popup cannot be placed without an anchor view, so a null anchor throws
                    // instead of showing.
                    if (helper.anchor == null) throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    helper.showPopup(0, 0, false, false);
                }
            } else if (currentFragment instanceof ContactsFragment) {
                // The insert intent for a new raw contact is handled by whatever contacts app is
                // installed; if none handles it, ActivityNotFoundException is caught and only
                // printed, and the user sees nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (i == R.id.setting) {
            startActivity(new Intent(activity, SettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so it is usable without an instance; when adsEnabled is false it returns without
     * showing anything, and the given context supplies both the dialog and its message string.
     */
    public static void showInstructions(AppContext context) {
        if (adsEnabled) {
            InstructionsConfig options = new InstructionsConfig(4);
            InstructionsCallback positive = new InstructionsCallback(options);
            NoOpCallback negative = new NoOpCallback();
            DialogHelper.show(context, context.getString(R.string.inst), positive, negative);
        }
    }

    /**
     * Clears the search, deselects all three tabs and selects only the one matching selectedTab.
     * Each call creates a new fragment instance, so a tab's fragment state is not kept across
     * switches.
     */
    public final void switchTab() {
        clearSearch();
        binding.favorites.setSelected(false);
        binding.recents.setSelected(false);
        binding.contacts.setSelected(false);
        if (selectedTab == R.id.favorites) {
            binding.favorites.setSelected(true);
            currentFragment = new CallsFragment();
            currentFragmentTag = getString(R.string.tag_favorites);
        } else if (selectedTab == R.id.recents) {
            binding.recents.setSelected(true);
            currentFragment = new RecentCallsFragment();
            currentFragmentTag = getString(R.string.tag_recents);
        } else if (selectedTab == R.id.contacts) {
            binding.contacts.setSelected(true);
            currentFragment = new ContactsFragment();
            currentFragmentTag = getString(R.string.tag_contacts);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the addFragment container and adds the new one
        // under its tag; commit schedules the change instead of running it immediately.
        transaction.replace(R.id.addFragment, currentFragment, currentFragmentTag);
        transaction.commit();
        ActionBarHelper actionBar = getActionBarHelper();
        // requireNonNull throws if the activity has no action bar helper.
        Objects.requireNonNull(actionBar);
        String title = currentFragmentTag;
        ToolbarState state = actionBar.decorToolbar;
        state.titleSet = true;
        state.title = title;
        // The title is always stored in state, but the Toolbar text is only updated when
        // displayOptions has DISPLAY_SHOW_TITLE. titleSet was set just above, so the accessibility pane title is
        // always updated alongside it.
        if ((state.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            Toolbar toolbar = state.toolbar;
            toolbar.setTitle(title);
            if (state.titleSet) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
            }
        }
    }
}
