/* Stand-in for the ads SDK's native ad listeners (bundled library piece, no job reaches it). */
package app.core;

import java.util.HashMap;

public final class NativeAdListeners {
    public AppInstallAdListener appInstallListener;
    public ContentAdListener contentListener;
    public AdManagerViewListener adManagerViewListener;
    public UnifiedAdListener unifiedListener;
    public final HashMap<String, CustomTemplateListener> customTemplateListeners = new HashMap<>();
}
