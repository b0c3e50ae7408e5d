/* Stand-in for the collections library's array map (bundled library piece, no job reaches it). */
package app.core;

import android.os.Bundle;
import java.util.ArrayList;

/** Keys and values by insertion index; put replaces the value of a known key. */
public final class IndexedMap {
    public final ArrayList<String> keys;
    public final ArrayList<Bundle> values;
    public int size;

    public IndexedMap() {
        this(0);
    }

    public IndexedMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public final void put(String key, Bundle value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            values.set(index, value);
            return;
        }
        keys.add(key);
        values.add(value);
        size++;
    }

    public final String keyAt(int index) {
        return keys.get(index);
    }

    public final Bundle valueAt(int index) {
        return values.get(index);
    }
}
