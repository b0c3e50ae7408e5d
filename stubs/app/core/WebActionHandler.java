/* Stand-in for the consent SDK's form action handler (bundled library piece, no job reaches it). */
package app.core;

import org.json.JSONObject;

public interface WebActionHandler {
    boolean onConsentAction(String action, JSONObject args);
}
