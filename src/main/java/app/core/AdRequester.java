/*
 * Contract for running an ad request, which may throw BrowserException.
 */
package app.core;

import android.content.Context;

public interface AdRequester {
    void execute(boolean flag, Context context, AdRequestData adRequestData) throws BrowserException;
}
