/* Stand-in for the consent SDK's event reporter (bundled library piece, no job reaches it). */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class ConsentReporter {
    /** No analytics service here: the event is only logged. */
    public static void report(Context context, String key, Bundle event, CallbackDispatcher dispatcher) {
        Log.d("ConsentReporter", String.valueOf(event));
    }
}
