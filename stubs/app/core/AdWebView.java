/* Stand-in for the ads SDK's ad web view (bundled library piece, no job reaches it). */
package app.core;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
