// Stands in for the system contacts provider (com.android.contacts) and call log (call_log) on the host.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory contacts and call-log provider for tests (no SQLite); answers with MatrixCursor.
 * <p>Register it in a test once per authority (each registration is its own empty instance):
 * {@code Robolectric.setupContentProvider(ContactsHostProvider.class, ContactsContract.AUTHORITY);}
 * {@code Robolectric.setupContentProvider(ContactsHostProvider.class, CallLog.AUTHORITY);}
 * <p>Add rows with a plain {@code ContentResolver.insert}:
 * <ul>
 * <li>{@code Phone.CONTENT_URI} (or {@code Data.CONTENT_URI}): one phone row; keys contact_id (new contact when absent),
 * display_name, data1 (number), data4 (normalized number, derived from data1 when absent), starred (0/1),
 * data15 (photo bytes, served at {@code Contacts/<id>/photo}).</li>
 * <li>{@code CallLog.Calls.CONTENT_URI}: number, name, date (epoch ms), duration (s), type (1 in, 2 out, 3 missed, 5 rejected).</li>
 * </ul>
 * Queries: Phone/Data rows, {@code Contacts.CONTENT_URI[/id]} (one row per contact),
 * {@code Contacts/<id>/photo} (data15), {@code PhoneLookup.CONTENT_FILTER_URI/<number>}, {@code Calls.CONTENT_URI[/id]} (query param "limit" honoured).
 * Selection: terms {@code col = ?}, {@code col=1}, {@code col LIKE ?}, {@code col != ?} joined by AND; sort
 * {@code col [COLLATE ...] [ASC|DESC]}, comma separated. Columns the provider does not know come back as null.
 * Update/delete on a contacts view act on that contact's phone rows. As the system provider does, cursors carry the
 * notification uri of what they list, and every write notifies a change of all contacts or of the call log.
 */
public class ContactsHostProvider extends ContentProvider {
    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*(=|!=|<>|(?i:LIKE))\\s*(\\?|'[^']*'|-?\\d+)\\s*");
    private final List<Map<String, Object>> phones = new ArrayList<>();
    private final List<Map<String, Object>> calls = new ArrayList<>();
    private long nextId = 1;

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        List<Map<String, Object>> rows = select(view(uri), selection, args);
        if (sort != null) rows.sort(order(sort));
        String limit = uri.getQueryParameter("limit");
        if (limit != null && rows.size() > Integer.parseInt(limit)) rows = rows.subList(0, Integer.parseInt(limit));
        if (projection == null) projection = rows.isEmpty() ? new String[]{"_id"} : rows.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.setNotificationUri(getContext().getContentResolver(), changes(uri));
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : values.keySet()) {
            Object v = values.get(key);
            row.put(key, v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v);
        }
        long id = nextId++;
        row.put("_id", id);
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            calls.add(row);
            changed(uri);
            return Uri.withAppendedPath(CallLog.Calls.CONTENT_URI, String.valueOf(id));
        }
        if (row.get("contact_id") == null) row.put("contact_id", id);
        String cid = String.valueOf(row.get("contact_id"));
        for (Map<String, Object> other : phones) {
            if (!cid.equals(String.valueOf(other.get("contact_id")))) continue;
            row.putIfAbsent("display_name", other.get("display_name"));
            row.putIfAbsent("starred", other.get("starred"));
        }
        row.putIfAbsent("starred", 0);
        if (row.get("data4") == null && row.get("data1") != null) row.put("data4", digits((String) row.get("data1")));
        row.put("raw_contact_id", row.get("contact_id"));
        row.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        row.put("has_phone_number", 1);
        phones.add(row);
        changed(uri);
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<Map<String, Object>> targets = targets(uri, selection, args);
        for (Map<String, Object> row : targets) {
            for (String key : values.keySet()) {
                Object v = values.get(key);
                row.put(key, v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v);
            }
        }
        changed(uri);
        return targets.size();
    }

    @Override
    public final int delete(Uri uri, String selection, String[] args) {
        List<Map<String, Object>> targets = targets(uri, selection, args);
        (CallLog.AUTHORITY.equals(uri.getAuthority()) ? calls : phones).removeAll(targets);
        changed(uri);
        return targets.size();
    }

    /** What a change under the uri notifies, as the system provider does: all of contacts, or the call log. */
    private static Uri changes(Uri uri) {
        return CallLog.AUTHORITY.equals(uri.getAuthority()) ? CallLog.CONTENT_URI : ContactsContract.AUTHORITY_URI;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(changes(uri), null);
    }

    /** Contacts/<id>/photo: the contact's photo bytes (data15) as a file. */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> seg = uri.getPathSegments();
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority()) && seg.size() == 3 && "contacts".equals(seg.get(0)) && "photo".equals(seg.get(2))) {
            for (Map<String, Object> row : phones) {
                if (seg.get(1).equals(String.valueOf(row.get("contact_id"))) && row.get("data15") instanceof byte[]) {
                    try {
                        File file = File.createTempFile("photo", ".img", getContext().getCacheDir());
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write((byte[]) row.get("data15"));
                        }
                        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.toString());
                    }
                }
            }
        }
        throw new FileNotFoundException("No photo: " + uri);
    }

    /** The stored rows a write acts on: the selected rows, or for contact views the contacts' phone rows. */
    private List<Map<String, Object>> targets(Uri uri, String selection, String[] args) {
        List<Map<String, Object>> selected = select(view(uri), selection, args);
        if (CallLog.AUTHORITY.equals(uri.getAuthority()) || phones.containsAll(selected)) return selected;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> contact : selected) {
            for (Map<String, Object> row : phones) {
                if (String.valueOf(contact.get("_id")).equals(String.valueOf(row.get("contact_id")))) out.add(row);
            }
        }
        return out;
    }

    /** The rows a uri names: stored rows for phones/data/calls, derived rows for contacts and lookups. */
    private List<Map<String, Object>> view(Uri uri) {
        List<String> seg = uri.getPathSegments();
        String first = seg.isEmpty() ? "" : seg.get(0);
        List<Map<String, Object>> out = new ArrayList<>();
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            for (Map<String, Object> row : calls) {
                if (seg.size() < 2 || seg.get(1).equals(String.valueOf(row.get("_id")))) out.add(row);
            }
            return out;
        }
        if ("contacts".equals(first) || "phone_lookup".equals(first)) {
            Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
            String key = seg.size() > 1 ? seg.get(1) : null;
            for (Map<String, Object> row : phones) {
                String cid = String.valueOf(row.get("contact_id"));
                boolean match = key == null || ("contacts".equals(first) ? key.equals(cid) : sameNumber(key, (String) row.get("data1")));
                if (!match || contacts.containsKey(cid)) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("_id", row.get("contact_id"));
                c.put("display_name", row.get("display_name"));
                c.put("starred", row.get("starred"));
                c.put("has_phone_number", 1);
                c.put("photo_uri", row.get("data15") == null ? null : "content://" + ContactsContract.AUTHORITY + "/contacts/" + cid + "/photo");
                c.put("data15", row.get("data15"));
                c.put("number", row.get("data1"));
                c.put("normalized_number", row.get("data4"));
                contacts.put(cid, c);
            }
            out.addAll(contacts.values());
            return out;
        }
        for (Map<String, Object> row : phones) {
            if (!"data".equals(first) || seg.size() < 2 || "phones".equals(seg.get(1)) || seg.get(1).equals(String.valueOf(row.get("_id")))) out.add(row);
        }
        return out;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, String selection, String[] args) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] terms = selection == null || selection.trim().isEmpty() ? new String[0] : selection.split("(?i)\\s+AND\\s+");
        int argBase = 0;
        List<Object[]> parsed = new ArrayList<>();
        for (String term : terms) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) throw new IllegalArgumentException("Unsupported selection: " + selection);
            String value = m.group(3);
            if (value.equals("?")) value = args[argBase++];
            else if (value.startsWith("'")) value = value.substring(1, value.length() - 1);
            parsed.add(new Object[]{m.group(1), m.group(2).toUpperCase(Locale.ROOT), value});
        }
        for (Map<String, Object> row : rows) {
            boolean keep = true;
            for (Object[] t : parsed) {
                Object v = row.get((String) t[0]);
                String op = (String) t[1];
                boolean hit = op.equals("LIKE")
                        ? v != null && v.toString().toLowerCase(Locale.ROOT).matches(((String) t[2]).toLowerCase(Locale.ROOT).replace("%", ".*").replace("_", "."))
                        : v != null && compare(v, t[2]) == 0;
                keep &= op.equals("=") || op.equals("LIKE") ? hit : v != null && !hit;
            }
            if (keep) out.add(row);
        }
        return out;
    }

    private static Comparator<Map<String, Object>> order(String sort) {
        Comparator<Map<String, Object>> result = (a, b) -> 0;
        for (String part : sort.split(",")) {
            String[] words = part.trim().split("\\s+");
            String col = words[0];
            boolean desc = words[words.length - 1].equalsIgnoreCase("DESC");
            Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(col), b.get(col));
            result = result.thenComparing(desc ? c.reversed() : c);
        }
        return result;
    }

    /** Stored numbers compare as numbers, text case-insensitively; null first. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (!(a instanceof Number) && !(b instanceof Number)) return a.toString().compareToIgnoreCase(b.toString());
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareToIgnoreCase(b.toString());
        }
    }

    private static String digits(String number) {
        return number.replaceAll("[^0-9+]", "");
    }

    /** Equal digits, or one ends with the other when the shorter has at least 7 digits. */
    private static boolean sameNumber(String a, String b) {
        if (a == null || b == null) return false;
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        if (x.isEmpty() || y.isEmpty()) return false;
        return x.equals(y) || (Math.min(x.length(), y.length()) >= 7 && (x.endsWith(y) || y.endsWith(x)));
    }
}
