/* Stand-in for the ads SDK's native ad state (bundled library piece, no job reaches it). */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

public final class NativeAdState {
    public int templateId;
    public String customTemplateId;
    public AdWebView webView, secondaryWebView, auxiliaryWebView;
    public Future pendingFuture;
    public CancellableFuture pendingTask;
    public final ArrayList images = new ArrayList();
    public final HashMap customAssets = new HashMap();
    public Object content, payload, controller, mediaContent, icon, choicesInfo, omidSession, headline, body, callToAction, advertiser, store;

    public final int getTemplateId() {
        return templateId;
    }

    public final String getCustomTemplateId() {
        return customTemplateId;
    }

    public final Object getMedia() {
        return mediaContent;
    }
}
