// Stand-in for Play Core's logger: "PlayCore" log lines under a prefix.
package app.core;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class Logger {
    public final String prefix;

    public Logger(String prefix) {
        this.prefix = prefix;
    }

    public static String format(String prefix, String format, Object[] args) {
        String text = format;
        if (args.length > 0) {
            try {
                text = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                text = format;
            }
        }
        return prefix + " : " + text;
    }

    public final void info(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }
}
