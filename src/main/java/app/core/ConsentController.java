/*
 * Holds eight untyped slots plus a mode number, and each constructor fixes both, so the mode
 * decides what every slot means. Mode 4, built through create, runs device-info tasks on an
 * executor, and the consent methods read their request, executors and handlers from the slots.
 * Modes 8, 9 and 10 back a contact list, a starred-contact list and a recent-call list. For those
 * modes the constructor starts a loader with this object as its callbacks, createLoader builds the
 * query, and bindCursor turns the rows into fragment items. Modes 6, 3 and 0 only hold calendar
 * styles, a provider graph or module slots. Each method casts slots to the types it needs, so it
 * only works on an instance built with that layout.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import phonecall.contactsdialer.R;

public final class ConsentController
implements WebActionHandler, ExecutorProvider
{

    /**
     * Builds a mode 4 controller and then fills secondary and extra, which its constructor leaves
     * null, with the two device-info task sources. With gaiEnabled false, nothing runs in the
     * background for secondary: it gets a task source already completed with the builder's device
     * info, so later reads see a successful task at once.
     */
    public static ConsentController create(Context context, ExecutorService executor, ConsentOptions options, ConsentRequest request) {
        ConsentInfoBuilder builder = new ConsentInfoBuilder();
        ConsentFormFactory factory = new ConsentFormFactory();
        ConsentController controller = new ConsentController(context, executor, options, request, builder, factory);
        if (request.gaiEnabled) {
            controller.secondary = controller.submitTask(new ConsentTask(controller, 0));
        } else {
            DeviceInfo info = builder.getDeviceInfo();
            ReviewTaskSource resolvedTask = new ReviewTaskSource();
            resolvedTask.setResult(info);
            controller.secondary = resolvedTask;
        }
        // The mode 1 task always runs, whether or not gaiEnabled is set.
        controller.extra = controller.submitTask(new ConsentTask(controller, 1));
        return controller;
    }

    /**
     * Sends a no_ads_fallback event tagged with the given flow name. The reporter and the key both
     * come from ConsentSettings.instance, which must be set before this is called.
     */
    public static void reportNoAdsFallback(Context targetContext, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        ConsentReporter reporter = ConsentSettings.instance.reporter;
        String key = ConsentSettings.instance.config.key;
        // Dereferences reporter so that a null reporter fails here with a NullPointerException,
        // before the report call.
        reporter.getClass();
        ConsentReporter.report(targetContext, key, bundle, new CallbackDispatcher(21, reporter));
    }

    /**
     * Wraps the Handler held in second so that submitted work runs through it. second must hold a
     * Handler or the cast fails, and a null Handler throws a NullPointerException.
     */
    @Override 
    public final Executor getExecutor() {
        Handler handler = (Handler)this.second;
        Objects.requireNonNull(handler);
        return new ExecutorAdapter(1, handler);
    }

    /**
     * Mode 4 layout: context, executor, options, request, builder and factory fill primary through
     * fifth. secondary and extra stay null until create sets them.
     */
    public ConsentController(Context context, ExecutorService executor, ConsentOptions options, ConsentRequest request, ConsentInfoBuilder builder, ConsentFormFactory factory) {
        this.mode = 4;
        this.primary = context;
        this.first = executor;
        this.second = options;
        this.third = request;
        this.fourth = builder;
        this.fifth = factory;
    }

    /**
     * Mode 3 wires providers together. second and third wrap the context and the string. fourth
     * combines the context with the parent's store and config providers, and fifth caches an
     * indexed view of the store provider. secondary and extra are cached multi-providers, and
     * extra takes secondary as one of its inputs, so secondary has to be built first.
     */
    public ConsentController(ServiceComponent component, Context context, String str) {
        this.mode = 3;
        this.first = this;
        this.primary = component;
        this.second = InstanceHolder.of(context);
        this.third = InstanceHolder.of(str);
        ValueProvider contextProvider = (ValueProvider) this.second;
        ServiceComponent parent = (ServiceComponent) this.primary;
        ValueProvider storeProvider = parent.storeProvider;
        this.fourth = new CompositeProvider(contextProvider, storeProvider, parent.configProvider);
        this.fifth = CachedProvider.wrap(new IndexedProvider(storeProvider, 9));
        ValueProvider executorProvider = parent.executorProvider;
        InstanceHolder applicationProvider = parent.applicationProvider;
        ValueProvider compositeProvider = (ValueProvider) this.fourth;
        StaticProvider defaultProvider = AppStatics.defaultProvider;
        ScopedProvider scopedProvider = parent.scopedProvider;
        ValueProvider combined = CachedProvider.wrap(new MultiProvider(contextProvider, executorProvider, applicationProvider, compositeProvider, (ValueProvider) this.fifth, defaultProvider, scopedProvider, 9));
        this.secondary = combined;
        ValueProvider stringProvider = (ValueProvider) this.third;
        ValueProvider clockProvider = parent.clockProvider;
        this.extra = CachedProvider.wrap(new MultiProvider(applicationProvider, contextProvider, stringProvider, combined, (ValueProvider) this.fifth, scopedProvider, clockProvider, 10));
    }

    /**
     * Mode 9, starred contacts: the slots hold column names and the phone content URI, the refresh
     * spinner is turned on, and loader 1 starts with this object as its callbacks. createLoader
     * and bindCursor read the same slots, so the slot-to-column pairing must stay in step with
     * them.
     */
    public ConsentController(CallsFragment callsFragment) {
        this.mode = 9;
        this.extra = callsFragment;
        this.first = "contact_id";
        this.second = "display_name";
        this.third = ContactsContract.CommonDataKinds.Phone.NUMBER;
        this.fourth = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        this.fifth = "starred";
        this.secondary = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER;
        callsFragment.binding.refreshLayout.setRefreshing(true);
        SupportUtils.loaderManagerOf(callsFragment.requireContext()).initLoader(1, this);
    }

    /**
     * Mode 8, all contacts: unlike mode 9, fourth holds the normalized number column, fifth the
     * content URI and secondary the starred column. The loader id is 3.
     */
    public ConsentController(ContactsFragment contactsFragment) {
        this.mode = 8;
        this.extra = contactsFragment;
        this.first = "contact_id";
        this.second = "display_name";
        this.third = ContactsContract.CommonDataKinds.Phone.NUMBER;
        this.fourth = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER;
        this.fifth = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        this.secondary = "starred";
        contactsFragment.binding.refreshLayout.setRefreshing(true);
        SupportUtils.loaderManagerOf(contactsFragment.requireContext()).initLoader(3, this);
    }

    /**
     * Mode 10, recent calls: first holds the call log URI, and second through secondary name the
     * number, name, date, duration and type columns. The loader id is 2.
     */
    public ConsentController(RecentCallsFragment recentCallsFragment) {
        this.mode = 10;
        this.extra = recentCallsFragment;
        this.first = CallLog.Calls.CONTENT_URI;
        this.second = "number";
        this.third = "name";
        this.fourth = "date";
        this.fifth = "duration";
        this.secondary = "type";
        recentCallsFragment.binding.refreshLayout.setRefreshing(true);
        SupportUtils.loaderManagerOf(recentCallsFragment.requireContext()).initLoader(2, this);
    }

    public ConsentController(Context context) {
        this.mode = 6;
        // Resolves the calendar style from the theme. Each ItemStyle below is built from the
        // resource id at a fixed index of Styleables.materialCalendar, with 0 passed as the
        // default when an entry is absent.
        TypedArray attributes = context.obtainStyledAttributes(AppStatics.resolveAttribute(R.attr.materialCalendarStyle, context, MonthCalendar.class.getCanonicalName()).data, Styleables.materialCalendar);
        this.primary = ItemStyle.fromResource(context, attributes.getResourceId(4, 0));
        this.secondary = ItemStyle.fromResource(context, attributes.getResourceId(2, 0));
        this.first = ItemStyle.fromResource(context, attributes.getResourceId(3, 0));
        this.second = ItemStyle.fromResource(context, attributes.getResourceId(5, 0));
        // The color read here becomes the default color of the Paint stored in extra.
        ColorStateList color = ResourceUtils.getColorStateList(context, attributes, 7);
        this.third = ItemStyle.fromResource(context, attributes.getResourceId(9, 0));
        this.fourth = ItemStyle.fromResource(context, attributes.getResourceId(8, 0));
        this.fifth = ItemStyle.fromResource(context, attributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.extra = paint;
        paint.setColor(color.getDefaultColor());
        // Recycled only after the last read, because a TypedArray must not be used once it is
        // recycled.
        attributes.recycle();
    }

    /**
     * Mode 0 stores the module context, the binding and five provider slots in order; extra stays
     * null.
     */
    public ConsentController(ModuleContext moduleContext, ProviderSlot slot1, ProviderSlot slot2, ProviderSlot slot3, ModuleBinding binding, ProviderSlot slot4, ProviderSlot slot5) {
        this.mode = 0;
        this.primary = moduleContext;
        this.first = slot1;
        this.second = slot2;
        this.third = slot3;
        this.fourth = binding;
        this.fifth = slot4;
        this.secondary = slot5;
    }

    /**
     * Returns true for dismiss, browser, configure_app_assets and load_complete, and false for any
     * other action.
     */
    @Override
    public final boolean onConsentAction(String action, JSONObject json) {
        switch (action) {
            case "dismiss":
                {
                    String status = json.optString("status");
                    int n;
                    // The five known statuses map to 0 through 4, and all of them take the same
                    // branch below. Any other value, including the empty string optString returns
                    // for a missing key, maps to -1 and takes the error branch.
                    switch (status) {
                        case "personalized":
                            n = 1;
                            break;
                        case "non_personalized":
                            n = 4;
                            break;
                        case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                            n = 3;
                            break;
                        case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                            n = 0;
                            break;
                        case "CONSENT_SIGNAL_SUFFICIENT":
                            n = 2;
                            break;
                        default:
                            n = -1;
                    }
                    switch (n) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            {
                                // getAndSet takes the callback and clears it in one atomic step,
                                // so it fires at most once even if dismiss arrives twice. With no
                                // callback left, nothing is saved. Example: status
                                // non_personalized gives n = 4, which stores consent_status 3 and
                                // calls back with null.
                                ConsentStore store = (ConsentStore) this.secondary;
                                store.clearPending();
                                ConsentCallback callback = store.callbackRef.getAndSet(null);
                                if (callback == null) return true;
                                store.storage.preferences.edit().putInt("consent_status", 3).apply();
                                callback.onConsentUpdated(null);
                                return true;
                            }
                        default:
                            {
                                // An unknown status hands the callback the error and leaves the
                                // saved status unchanged.
                                ConsentStore store = (ConsentStore) this.secondary;
                                ConsentError error = new ConsentError("We are getting something wrong with the webview.", 1);
                                store.clearPending();
                                ConsentCallback callback = store.callbackRef.getAndSet(null);
                                if (callback == null) return true;
                                callback.onConsentUpdated(error.toThrowable());
                                return true;
                            }
                    }
                }
            case "browser":
                {
                    // An empty url or a missing scheme is only logged, and the view intent is
                    // still tried. If no activity can handle it, that is logged rather than
                    // thrown. first must hold the activity, and the action reports true in every
                    // case.
                    String url = json.optString("url");
                    if (TextUtils.isEmpty(url)) {
                        Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                    }
                    Uri uri = Uri.parse(url);
                    if (uri.getScheme() == null) {
                        Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: " + url);
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ((HostActivity)this.first).startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Log.d("UserMessagingPlatform", "Action[browser]: can not open url: " + url, ex);
                    }
                    break;
                }
            case "configure_app_assets":
                {
                    // Runs on the executor held in third, not on the caller's thread.
                    ConsentRunnable consentRunnable = new ConsentRunnable(this, 1);
                    ((Executor)this.third).execute(consentRunnable);
                    return true;
                }
            case "load_complete":
                {
                    // getAndSet hands the pending dialog to a single caller. A second
                    // load_complete finds null and does nothing.
                    ConsentStore store = (ConsentStore) this.secondary;
                    ConsentDialog dialog = store.formRef.getAndSet(null);
                    if (dialog != null) {
                        dialog.onFormLoaded(store);
                    }
                    break;
                }
            default:
                return false;
        }
        return true;
    }

    /**
     * Each call clears the fragment's items and list views first. A query is built only when id
     * matches the loader that this mode's constructor started (3, 1 or 2); any other id gets null
     * after the clear. Every mode except 8 and 9 is treated as recent calls.
     */
    public final QueryLoader createLoader(int id) {
        switch(mode) {
            case 8:
                ((ContactsFragment)extra).items.clear();
                ((ContactsFragment)extra).binding.list.removeAllViews();
                // Queries all phone rows sorted by display name with localized collation. The
                // projection includes the normalized number so bindCursor can drop duplicates.
                if (id == 3)
                    return new QueryLoader(((ContactsFragment)extra).requireContext(), (Uri)
                            fifth, new String[]{(String)first,(String)second,(String)fourth,(String)third,(String)secondary}, null, null, StringHelper.join(new StringBuilder(), (String)second, " COLLATE LOCALIZED ASC"));
                break;

            case 9:
                ((CallsFragment)extra).items.clear();
                ((CallsFragment)extra).binding.list.removeAllViews();
                // The selection starred=? with the argument 1 keeps only starred contacts, sorted
                // by display name.
                if (id == 1)
                    return new QueryLoader(((CallsFragment)extra).requireContext(), (Uri) fourth, new String[]{(String)first,(String)second,(String)third,(String)secondary,(String)fifth}, StringHelper.join(new StringBuilder(), (String)fifth, "=?"), new String[]{"1"}, StringHelper.join(new StringBuilder(), (String)second, " COLLATE LOCALIZED ASC"));
                break;

            default:
                ((RecentCallsFragment)extra).items.clear();
                ((RecentCallsFragment)extra).binding.list.removeAllViews();
                // The limit parameter caps the call log at 500 rows, newest first by date. A
                // typeFilter of -1 drops the selection so every call type is returned; any other
                // value must equal the type column.
                if (id == 2)
                    return new QueryLoader(((RecentCallsFragment)extra).requireContext(),
                            ((Uri)first).buildUpon().appendQueryParameter("limit", "500").build(), new String[]{(String)second,(String)third,(String)fourth,(String)fifth,(String)secondary}, ((RecentCallsFragment)extra).typeFilter != -1 ? StringHelper.join(new StringBuilder(), (String)secondary, "=?") : null, ((RecentCallsFragment)extra).typeFilter != -1 ? new String[]{String.valueOf(((RecentCallsFragment)extra).typeFilter)} : null, StringHelper.join(new StringBuilder(), (String) fourth, " DESC"));
                break;
        }
        return null;
    }

    /**
     * Returns the cursor most recently stored by bindCursor. These modes never set primary in
     * their constructors, so this is null until a non-null cursor arrives.
     */
    public final Cursor getCursor() {
        switch (mode) {
            case 8: return (Cursor) primary;
            case 9: return (Cursor) primary;
            default: return (Cursor) primary;
        }
    }

    /**
     * Reads every row into the fragment's item list, stops the refresh spinner, then either sets a
     * new adapter or shows the empty view. A null cursor skips the reading but still does the
     * rest, so after createLoader has cleared the items the empty view appears. Columns are looked
     * up by name, so the order of the projection does not matter.
     */
    public final void bindCursor(Cursor cursor) {

        switch (mode) {
            case 8:
                if (cursor != null) {
                    primary = cursor;
                    int col_id = cursor.getColumnIndex((String) first);
                    int col_name = cursor.getColumnIndex((String) second);
                    int col_number = cursor.getColumnIndex((String) third);
                    int col_starred = cursor.getColumnIndex((String) secondary);
                    int col_normalized = cursor.getColumnIndex((String) fourth);
                    // Only the first row for each normalized number becomes an item, so a number
                    // stored twice shows once. Rows whose normalized number is null also collapse
                    // to the first such row, because the set holds a single null.
                    HashSet<String> normalizedNumbers = new HashSet<>();

                    while (cursor.moveToNext()) {
                        String normalizedNumber = cursor.getString(col_normalized);
                        if (normalizedNumbers.add(normalizedNumber)) {
                            String _id = cursor.getString(col_id);
                            String name = cursor.getString(col_name);
                            String number = cursor.getString(col_number);
                            boolean starred = cursor.getInt(col_starred) != 0;
                            // The photo URI is the contact's URI, built from its id, with photo
                            // appended.
                            Uri imageUri = Uri.withAppendedPath(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, _id), "photo");
                            ContactItem item = new ContactItem(_id, name, number, imageUri, starred);
                            ((ContactsFragment) extra).items.add(item);
                        }
                    }
                }
                ((ContactsFragment) extra).binding.refreshLayout.setRefreshing(false);
                if (((ContactsFragment) extra).items.size() > 0) {
                    ContactsFragment fragment = (ContactsFragment) extra;
                    fragment.adapter = new ContactListAdapter(fragment, fragment.items);
                    ContactsFragment target = (ContactsFragment) extra;
                    target.binding.list.setAdapter(target.adapter);
                } else {
                    ((ContactsFragment) extra).binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                if (cursor != null) {
                    primary = cursor;
                    int col_id = cursor.getColumnIndex((String) first);
                    int col_name = cursor.getColumnIndex((String) second);
                    int col_number = cursor.getColumnIndex((String) third);
                    int col_starred = cursor.getColumnIndex((String) fifth);

                    // No duplicate check here: every starred phone row becomes its own item.
                    while (cursor.moveToNext()) {
                        String _id = cursor.getString(col_id);
                        String name = cursor.getString(col_name);
                        String number = cursor.getString(col_number);
                        boolean starred = cursor.getInt(col_starred) != 0;
                        Uri imageUri = Uri.withAppendedPath(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, _id), "photo");
                        ContactItem item = new ContactItem(_id, name, number, imageUri, starred);
                        ((CallsFragment) extra).items.add(item);
                    }
                }
                ((CallsFragment) extra).binding.refreshLayout.setRefreshing(false);
                if (((CallsFragment) extra).items.size() > 0) {
                    CallsFragment fragment = (CallsFragment) extra;
                    fragment.listAdapter = new ContactListAdapter(fragment, fragment.items);
                    CallsFragment target = (CallsFragment) extra;
                    target.binding.list.setAdapter(target.listAdapter);
                } else {
                    ((CallsFragment) extra).binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (cursor != null) {
                    primary = cursor;
                    int col_number = cursor.getColumnIndex((String) second);
                    int col_name = cursor.getColumnIndex((String) third);
                    int col_date = cursor.getColumnIndex((String) fourth);
                    int col_duration = cursor.getColumnIndex((String) fifth);
                    int col_type = cursor.getColumnIndex((String) secondary);

                    while (cursor.moveToNext()) {
                        String number = cursor.getString(col_number);
                        String name = cursor.getString(col_name);
                        // The photo is looked up by phone number through the filter URI, with the
                        // number URL-encoded.
                        Uri imageUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                        int callType = cursor.getInt(col_type);
                        String date = cursor.getString(col_date);
                        long durationSeconds = cursor.getLong(col_duration);
                        // Example: 125 seconds gives minutes 2 and seconds 5, shown as "2:5" with
                        // no zero padding. 3600 seconds gives "60:0", because hours are never
                        // split out.
                        long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds);
                        long seconds = durationSeconds % 60L;
                        String durationText = String.format("%s:%s", minutes, seconds);
                        // The date column is parsed as epoch milliseconds, and a non-numeric value
                        // throws NumberFormatException. Both formatters use the default locale and
                        // time zone; the time is shown on a 12-hour clock with an AM/PM marker.
                        Date day = new Date(Long.parseLong(date));
                        String dateText = new SimpleDateFormat("dd MMM yyyy").format(day);
                        Date time = new Date(Long.parseLong(date));
                        String timeText;
                        timeText = String.format("%s", new SimpleDateFormat("hh:mm aa").format(time));
                        ContactRow row = new ContactRow();
                        row.number = number;
                        row.name = name;
                        row.date = dateText;
                        row.duration = durationText;
                        row.type = callType;
                        row.time = timeText;
                        row.photoUri = imageUri;
                        ((RecentCallsFragment) extra).items.add(row);
                    }
                }
                ((RecentCallsFragment)extra).binding.refreshLayout.setRefreshing(false);
                if (((RecentCallsFragment)extra).items.size() > 0) {
                    RecentCallsFragment fragment = (RecentCallsFragment) extra;
                    fragment.adapter = new ContactListAdapter(fragment, fragment.items);
                    RecentCallsFragment target = (RecentCallsFragment) extra;
                    target.binding.list.setAdapter(target.adapter);
                } else {
                    ((RecentCallsFragment)extra).binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Starts from buildBaseParams and adds the gai flag plus device, network and video fields. The
     * provider in fourth of the controller held in first is always queried, and its device info is
     * replaced by the result of that controller's secondary task only when the task succeeded.
     */
    public final HashMap buildDiagnostics() {
        ConsentRequest request = (ConsentRequest) this.primary;
        ConsentController consentProcessor = (ConsentController) this.first;
        Map stringObjectMap = buildBaseParams();
        ConsentProvider consentInfo = (ConsentProvider) consentProcessor.fourth;
        ReviewTaskSource deviceInfoTask = (ReviewTaskSource) consentProcessor.secondary;

        DeviceInfo consentDeviceInformation = consentInfo.getDeviceInfo();
        if (deviceInfoTask.isSuccessful()) {
            consentDeviceInformation = (DeviceInfo) deviceInfoTask.getResult();
        }

        Boolean gaiEnabled = request.gaiEnabled;
        HashMap<String, Object> map = (HashMap) stringObjectMap;

        map.put("gai", gaiEnabled);
        map.put("did", consentDeviceInformation.getDidValue());
        map.put("dst", consentDeviceInformation.getDstStatus().code);
        map.put("doo", consentDeviceInformation.getDooValue());

        // nt is 2 for VPN, 1 for Wi-Fi and 0 for cellular, checked in that order, so a VPN running
        // over Wi-Fi reports 2. It is -1 when capabilities are null or show none of these
        // transports. The read holds a lock on the AdCallback class, and the key is omitted when
        // fourth is null.
        AdCallback monitor = (AdCallback) this.fourth;
        if (monitor != null) {
            long networkType = -1L;

            synchronized (AdCallback.class) {
                NetworkCapabilities capabilities = monitor.capabilities;
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2L;
                    } else if (monitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1L;
                    } else if (monitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0L;
                    }
                }
            }
            map.put("nt", networkType);
        }

        // vs is end minus start once the stats are complete, and -1 otherwise; for example, start
        // 1000 and end 1600 give 600. vf is read and then reset to -1, so the next call reports -1
        // unless something sets it again.
        VideoStats vs = (VideoStats) this.fifth;
        if (vs != null) {
            map.put("vs", vs.complete ? vs.end - vs.start : -1L);
            VideoStats stats = (VideoStats) this.fifth;
            long vf = stats.pendingValue;
            stats.pendingValue = -1L;
            map.put("vf", vf);
        }
        return map;
    }

    /**
     * Mirrors buildDiagnostics but takes the first-slot controller's fifth provider and extra task
     * as its device-info pair. primary must hold the request and third the config.
     */
    public final Map buildBaseParams() {
        HashMap<String, Object> map = new HashMap<>();
        ConsentRequest request = (ConsentRequest) this.primary;
        ConsentController consentProcessor = (ConsentController) this.first;
        ConsentProvider consentInfo = (ConsentProvider) consentProcessor.fifth;
        ReviewTaskSource deviceInfoTask = (ReviewTaskSource) consentProcessor.extra;

        DeviceInfo consentDeviceInformation = consentInfo.getDeviceInfo();
        if (deviceInfoTask.isSuccessful()) {
            consentDeviceInformation = (DeviceInfo) deviceInfoTask.getResult();
        }

        map.put("v", request.version);

        map.put("gms", ((ConsentRequest) this.primary).gmsVersion);

        map.put("int", consentDeviceInformation.getIntValue());

        map.put("up", ((ConsentConfig)third).upValue);

        // A fresh Throwable records the call stack at the moment the params are built.
        map.put("t", new Throwable());

        // The eight metric fields are added only when secondary is non-null.
        ConsentMetrics metrics = (ConsentMetrics) this.secondary;
        if (metrics != null) {
            map.put("tcq", metrics.tcq);
            map.put("tpq", ((ConsentMetrics) this.secondary).tpq);
            map.put("tcv", ((ConsentMetrics) this.secondary).tcv);
            map.put("tpv", ((ConsentMetrics) this.secondary).tpv);
            map.put("tchv", ((ConsentMetrics) this.secondary).tchv);
            map.put("tphv", ((ConsentMetrics) this.secondary).tphv);
            map.put("tcc", ((ConsentMetrics) this.secondary).tcc);
            map.put("tpc", ((ConsentMetrics) this.secondary).tpc);
        }

        return map;
    }

    /**
     * Pulls action and args from the url's query string; either is null when absent. It then
     * queues a runnable on the background executor from fourth, carrying this object and the
     * fallback handler from fifth, so the caller returns without waiting.
     */
    public final void handleConsentUrl(String url) {
        Log.d("UserMessagingPlatform", "Receive consent action: " + url);
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");
        WebActionHandler[] handlers = new WebActionHandler[] {
                (WebActionHandler)this,
                (FallbackActionHandler)this.fifth
        };
        ConsentExecutors executors = ((ConsentExecutors)this.fourth);
        // Dereferences executors so that a null fourth fails here rather than inside the runnable.
        executors.getClass();
        ActionRunnable runnable = new ActionRunnable(action, args, handlers, 18, 0);
        executors.background.execute(runnable);
    }

    /**
     * Starts the task on the executor in first before attaching the completion listener, so the
     * task may already be done when the listener is added. The dispatch call after the add is
     * there for that case. The returned source is the one that callers store in secondary or
     * extra.
     */
    public final ReviewTaskSource submitTask(ConsentTask task) {
        Executor executor = (Executor)this.first;
        SupportUtils.checkNotNull(executor, "Executor must not be null");

        ReviewTaskSource taskSource = new ReviewTaskSource();
        executor.execute(new TaskRunner(taskSource, task));

        CompletionCallback callback = new CompletionCallback(24, this);
        ExecutorListener executorListener = new ExecutorListener((Executor)this.first, callback);

        taskSource.listeners.add(executorListener);
        taskSource.dispatchIfComplete();

        return taskSource;
    }

    /**
     * Stores all eight slots as given, and mode as given.
     */
    public ConsentController(Object primary, Object first, Object second, Object third, Object fourth, Object fifth, Object secondary, Object extra, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Fixed by each constructor. createLoader and bindCursor choose their branch by it, and the
     * other methods depend on the slot layout that came with it.
     */
    public final int mode;
    /**
     * Not final because bindCursor replaces it with each new cursor in the list modes.
     */
    public Object primary;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * secondary and extra are not final because create fills them after the constructor has run.
     */
    public Object secondary;
    public Object extra;

}
