/* Stand-in for the consent SDK's fallback action handler (bundled library piece, no job reaches it). */
package app.core;

import org.json.JSONObject;

/** Takes no action here. */
public final class FallbackActionHandler implements WebActionHandler {
    @Override
    public final boolean onConsentAction(String action, JSONObject args) {
        return false;
    }
}
