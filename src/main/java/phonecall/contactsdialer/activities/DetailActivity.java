/*
 * Shows one contact or recent-call entry. onCreate binds the layout's views, starts an in-app
 * review request, reads the entry passed in the intent, looks up extra details through the content
 * resolver, fills the screen, and then wires each action button to a ClickListener. Entries from
 * recent calls hide the favorite and delete actions and take their id from the newest call-log row
 * for the number, while contact entries carry their own id. The back dispatcher obtained in
 * onCreate is shared with the action-bar home button, so both go through the same registered
 * callback.
 */
package phonecall.contactsdialer.activities;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.core.ActionBarHelper;
import app.core.ActionDialog;
import app.core.BaseActivity;
import app.core.ClickListener;
import app.core.ContactItem;
import app.core.ContactRow;
import app.core.LayoutUtil;
import app.core.Logger;
import app.core.Presenter;
import app.core.ReviewClient;
import app.core.ReviewError;
import app.core.ReviewErrorCodes;
import app.core.ReviewListener;
import app.core.ReviewRunnableTask;
import app.core.ReviewServiceConnection;
import app.core.ReviewTask;
import app.core.ReviewTaskSource;
import app.core.ActivityBinding;
import app.core.ResultListener;
import app.core.ViewUtil;

import phonecall.contactsdialer.R;

public class DetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to this in onCreate and used wherever a Context is needed, such as content queries and
     * resource lookups.
     */
    public DetailActivity host;
    public ActivityBinding binding;
    public OnBackPressedDispatcher backPressedDispatcher;
    /**
     * Stays null for a recent-call entry with no call-log row, and contactUri is then left unset.
     */
    public String contactId = null;
    public String displayName;
    public String phoneNumber;
    public Uri photoUri;
    public Uri contactUri;
    /**
     * True only when the first phone row matching the number has a nonzero starred flag; it
     * decides the favorite button's label.
     */
    public boolean isFavorite;
    public ActionDialog actionDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;
        View view = getLayoutInflater().inflate(R.layout.activity_detail, null, false);
        ActivityBinding viewBinding = null;
        int id;
        // Each lookup stores its id before checking, so breaking out leaves id on the first
        // missing view and the exception below names it. The root is cast to ScrollView, and all
        // thirteen children must exist.
        missingView:
        {
            id = R.id.ad;
            RelativeLayout adLayout = (RelativeLayout) ViewUtil.findChildViewById(view, id);
            if (adLayout == null) {
                break missingView;
            }
            id = R.id.call;
            AppCompatTextView callView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (callView == null) {
                break missingView;
            }
            id = R.id.copy;
            AppCompatTextView copyView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (copyView == null) {
                break missingView;
            }
            id = R.id.delete;
            AppCompatTextView deleteView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (deleteView == null) {
                break missingView;
            }
            id = R.id.dp;
            AppCompatImageView photoView = (AppCompatImageView) ViewUtil.findChildViewById(view, id);
            if (photoView == null) {
                break missingView;
            }
            id = R.id.editAdd;
            AppCompatTextView editAddView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (editAddView == null) {
                break missingView;
            }
            id = R.id.email;
            AppCompatTextView emailView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (emailView == null) {
                break missingView;
            }
            id = R.id.favorite;
            AppCompatTextView favoriteView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (favoriteView == null) {
                break missingView;
            }
            id = R.id.name;
            AppCompatTextView nameView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (nameView == null) {
                break missingView;
            }
            id = R.id.number;
            AppCompatTextView numberView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (numberView == null) {
                break missingView;
            }
            id = R.id.share;
            AppCompatTextView shareView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (shareView == null) {
                break missingView;
            }
            id = R.id.sms;
            AppCompatTextView smsView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (smsView == null) {
                break missingView;
            }
            id = R.id.whatsapp;
            AppCompatTextView whatsappView = (AppCompatTextView) ViewUtil.findChildViewById(view, id);
            if (whatsappView == null) {
                break missingView;
            }
            viewBinding = new ActivityBinding((ScrollView) view, adLayout, callView, copyView, deleteView, photoView,
                    editAddView, emailView, favoriteView, nameView, numberView, shareView, smsView, whatsappView, 2);
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = viewBinding;
        setContentView(view);

        // Request the in-app review flow
        Context context = host;
        // Uses the application context when there is one, and falls back to the activity when it
        // is null.
        Context applicationContext = context.getApplicationContext();
        Context reviewContext = applicationContext != null ? applicationContext : context;
        ReviewClient reviewClient = new ReviewClient(reviewContext);
        Presenter presenter = new Presenter(reviewClient);
        ReviewClient client = (ReviewClient) presenter.target;
        Logger logger = ReviewClient.logger;
        logger.info("requestInAppReview (%s)", new Object[]{client.packageName});
        ReviewTask reviewTask;
        // Without a service connection no request is made. The error is logged only when the tag
        // allows ERROR, and the task is failed at once with code -1 so the listener added below
        // still receives a result.
        if (client.serviceConnection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", Logger.format(logger.prefix,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            HashMap messages = ReviewErrorCodes.messages;
            Integer errorCode = -1;
            // The detail text is empty unless the error table has an entry for the code; otherwise
            // it is that message followed by a documentation reference naming the code. The final
            // text is "Review Error(-1): " plus that detail.
            String detail = !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorCodes.codeNames.get(errorCode) + ")";
            String message = String.format(locale, "Review Error(%d): %s", -1, detail);
            Status status = new Status(-1, message, null, null);
            ReviewError error = new ReviewError(status);
            reviewTask = new ReviewTask();
            reviewTask.setFailure(error);
        } else {
            ReviewTaskSource taskSource = new ReviewTaskSource();
            ReviewServiceConnection connection = client.serviceConnection;
            ReviewRunnableTask requestTask = new ReviewRunnableTask(client, taskSource, taskSource, 2);
            // Under the connection lock the source is queued in pendingSources and a Presenter
            // listener is attached to its task, so the queue and the listener change together.
            synchronized (connection.lock) {
                connection.pendingSources.add(taskSource);
                taskSource.task.addListener(new Presenter(connection, taskSource, 15));
            }
            synchronized (connection.lock) {
                // getAndIncrement returns the count from before this request. A value above zero,
                // for example 1 on the second request, only logs that the service is already
                // connected.
                if (connection.connectionCount.getAndIncrement() > 0) {
                    Logger connectionLogger = connection.logger;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", Logger.format(connectionLogger.prefix,
                                "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The request itself runs later on the connection's handler, wrapping requestTask;
            // until then the caller holds only the source's task.
            connection.getHandler().post(new ReviewRunnableTask(connection, taskSource, requestTask, 0));
            reviewTask = taskSource.task;
        }
        // Attached in both branches, so it fires either with the immediate failure or with the
        // later result of the posted request.
        reviewTask.addListener(new ResultListener(3, this));

        LayoutUtil.setup(this, binding.adContainer);
        ActionBarHelper actionBar = getActionBarHelper();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        backPressedDispatcher = getOnBackPressedDispatcher();
        // Registered with this activity as its owner; it receives the presenter that wraps the
        // review client.
        backPressedDispatcher.addCallback(this, new ReviewListener(this,presenter));
        Intent intent = getIntent();


        // Both extras are optional: a missing callRecent means a contact entry, and a missing
        // colorBg gives 0 as the letter background color.
        boolean isCallRecent = intent.getBooleanExtra("callRecent", false);
        int colorBg = intent.getIntExtra("colorBg", DEFAULT_VALUE);

        int textColor = ContextCompat.getColor(host, R.color.text);

        Drawable defaultLetterBg = ContextCompat.getDrawable(host, R.drawable.bg_group_text);
        if (isCallRecent) {
            binding.favoriteView.setVisibility(View.GONE);
            binding.deleteView.setVisibility(View.GONE);
            // The detailModel extra must hold a ContactRow here and a ContactItem in the other
            // branch; reading fields from a missing extra throws NullPointerException.
            ContactRow recentCallModel = intent.getParcelableExtra("detailModel");
            displayName = recentCallModel.name;
            phoneNumber = recentCallModel.number;
            photoUri = recentCallModel.photoUri;

            // Look up the most recent call log entry for this number
            String phoneNumber = recentCallModel.number;
            ContentResolver contentResolver = host.getContentResolver();
            String[] projection = new String[]{""};
            String selection = CallLog.Calls.NUMBER + " = ?";
            String[] selectionArgs = new String[]{phoneNumber};
            String sortOrder = CallLog.Calls.DATE + " DESC";

            String foundContactId = null;
            // Call-log rows for this exact number, newest first, so only the most recent call is
            // read. A null cursor or no rows leaves foundContactId null.
            Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("");
                        foundContactId = cursor.getString(columnIndex);
                    }
                } finally {
                    // Closed in finally so the cursor is released even when reading the column
                    // throws.
                    cursor.close();
                }
            }
            if (foundContactId == null) {
                Log.d("CallLogHelper", "No call log found for phone number: " + phoneNumber);
            }

            contactId = foundContactId;
            if (contactId != null) {
                // Long.parseLong needs the stored value to be numeric, or NumberFormatException
                // ends onCreate. The id is appended to the call-log URI, not the contacts URI.
                contactUri = ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, Long.parseLong(contactId));
            }

        } else {
            ContactItem contactDetail = intent.getParcelableExtra("detailModel");
            displayName = contactDetail.name;
            phoneNumber = contactDetail.number;
            photoUri = contactDetail.photo;
            contactId = contactDetail.id;
            // Contact entries must carry a numeric id. A null or non-numeric value makes
            // Long.parseLong throw, because this branch has no null check.
            contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
        }
        Cursor cursor = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.STARRED};
            String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
            String[] selectionArgs = new String[]{phoneNumber};
            cursor = host.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Short-circuiting stops getInt from running on a null cursor or an empty result, and
            // both count as not favorite. With several matching rows, only the first one decides.
            isFavorite = cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED)) != 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (isFavorite) {
            binding.favoriteView.setText(" Remove from Favorite ");
        } else {
            binding.favoriteView.setText(" Set as Favorite ");
        }

        Drawable letterBg = defaultLetterBg;
        // A name like "Alice" gives a letter drawable showing "A" in colorBg with the text color.
        // An empty or null name keeps the default background, shows "Unknown" and turns the edit
        // button into an add button.
        if (displayName != null && displayName.length() > 0) {
            String letter = String.valueOf(displayName.charAt(0));
            letterBg = ViewUtil.createLetterDrawable(letter, colorBg, textColor);
        } else {
            displayName = "Unknown";
            binding.editAddView.setText("add");
            binding.editAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.txt_add, 0, 0);
        }



        // letterBg is chosen above from the original name, so an unnamed entry passes the default
        // drawable even though it now displays "Unknown".
        LayoutUtil.loadImage(host, photoUri, letterBg, binding.photoView);
        binding.nameView.setText(displayName);
        binding.numberView.setText(phoneNumber);

        // Each button gets its own ClickListener index, from 1 for SMS to 8 for email, with 0 for
        // delete; the index is the only thing that tells the listeners apart.
        binding.smsView.setOnClickListener(new ClickListener(this, 1));
        binding.copyView.setOnClickListener(new ClickListener(this, 2));
        binding.whatsappView.setOnClickListener(new ClickListener(this, 3));
        binding.editAddView.setOnClickListener(new ClickListener(this, 4));
        binding.favoriteView.setOnClickListener(new ClickListener(this, 5));
        binding.callView.setOnClickListener(new ClickListener(this, 6));
        binding.shareView.setOnClickListener(new ClickListener(this, 7));
        binding.emailView.setOnClickListener(new ClickListener(this, 8));
        binding.deleteView.setOnClickListener(new ClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled like a back press: a canceled result is set first, then the dispatcher
        // runs the registered callbacks. The call to super still runs, and its return value is
        // passed on.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED, new Intent());
            backPressedDispatcher.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
