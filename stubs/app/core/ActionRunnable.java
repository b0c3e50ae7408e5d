/* Stand-in for the consent SDK's form action runnable (bundled library piece, no job reaches it). */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Offers the action to each handler in turn until one takes it. */
public final class ActionRunnable implements Runnable {
    public final String action;
    public final String args;
    public final WebActionHandler[] handlers;
    public final int mode;
    public final int flags;

    public ActionRunnable(String action, String args, WebActionHandler[] handlers, int mode, int flags) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final void run() {
        JSONObject json;
        try {
            json = new JSONObject(args == null ? "{}" : args);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        for (WebActionHandler handler : handlers) {
            if (handler.onConsentAction(action, json)) {
                return;
            }
        }
    }
}
