/*
 * Declares the contract for a host view built around a WebView. It combines nine parent interfaces
 * with page loading, script evaluation, named message handlers, overlay and fullscreen state,
 * scroll and touch control, and pause, resume and destroy hooks. Only signatures are declared
 * here, so any call order or shared state is up to implementations.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

public interface WebViewHost extends Viewable, Hostable, ActivityAware, Bridgeable, Clickable, ContextProvider, Stateful, Reportable, Lifecycle {
    void setRequestedOrientationMode(int mode);

    void setCustomCloseEnabled(boolean enabled);

    boolean isCustomCloseEnabled();

    void setOverlayController(OverlayController overlayController);

    @Override
    View getView();

    void setViewWrapper(ViewWrapper viewWrapper);

    AdSettings getAdSettings();

    @Override
    ViewWrapper getViewWrapper();

    void notifyPageLoaded();

    void setContentRenderer(ContentRenderer contentRenderer);

    MeasurementSession getMeasurementSession();

    boolean isLoadingComplete();

    void setInterceptingTouches(boolean intercepting);

    String getRequestId();

    void setFullscreen(boolean fullscreen);

    OverlayController getOverlayController();

    void loadInOverlay(int i, String str, String str2, boolean z, boolean z2);

    void updateVisibility(int i, boolean z, boolean z2);

    void setAdResponse(AdResponse adResponse, AdSlot adSlot);

    void setVideoController(VideoController videoController);

    HostClient getHostClient();

    void setMeasurementSession(MeasurementSession measurementSession);

    void setAdEventListener(AdEventListener adEventListener);

    void evaluateScript(String str, String str2);

    void setLayerMode(int mode);

    void prepareForReuse();

    boolean isFullscreen();

    /**
     * Handlers are added and removed by a string key together with the handler object, here and in
     * removeMessageHandler.
     */
    void addMessageHandler(String str, MessageHandler messageHandler);

    void openOverlay(boolean z, int i, String str, boolean z2, boolean z3);

    ArrayList getPendingEvents();

    void setPaused(boolean paused);

    void setLayoutLocked(boolean locked);

    AdMetadata getAdMetadata();

    void resetState();

    void dispatchEvent(String str, String str2);

    void disableHardwareAcceleration();

    void applyLayoutSpec(LayoutSpec layoutSpec, boolean z, boolean z2);

    void setHostContext(Context context);

    boolean isHostDestroyed();

    ScriptInjector getScriptInjector();

    void closeAd();

    SignalCollector getSignalCollector();

    boolean handleBackNavigation(int i, boolean z);

    boolean canGoBack();

    /**
     * A second overlay controller slot, separate from getOverlayController and set through
     * setSecondaryOverlayController.
     */
    OverlayController getSecondaryOverlayController();

    void destroy();

    void finishLoading();

    WebViewClient getActiveWebViewClient();

    @Override
    Activity getActivity();

    void refreshLayout();

    @Override
    Context getContext();

    /**
     * The geometry methods from getHeight to getWidth, plus goBack and isAttachedToWindow, share
     * names and parameter lists with android.view.View and WebView methods, so a WebView subclass
     * implementing this interface gets them by inheritance.
     */
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] outLocation);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    ContentRenderer getContentRenderer();

    @Override
    VersionInfo getVersionInfo();

    void setSecondaryOverlayController(OverlayController overlayController);

    boolean isAttachedToWindow();

    boolean isAttachedToHost();

    @Override
    ReportingClient getReportingClient();

    DelayedLoader getDelayedLoader();

    /**
     * These three loading methods match WebView's loadData, loadDataWithBaseURL and loadUrl
     * parameter for parameter.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    @Override
    AdEventListener getAdEventListener();

    Context getOriginalContext();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    AdSlot getAdSlot();

    void onPause();

    void onResume();

    @Override
    void registerResourceLoader(String str, ResourceLoader resourceLoader);

    void notifyPageStarted();

    @Override
    HostState getHostState();

    WebView getWebView();

    void removeMessageHandler(String str, MessageHandler messageHandler);

    @Override
    void setBackgroundColor(int color);

    /**
     * The listener and client setters also share WebView's signatures, so the same inheritance
     * applies to them.
     */
    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    @Override
    void setHostState(HostState hostState);

    void setScrollEnabled(boolean enabled);

    boolean isScrollEnabled();

    AdResponse getAdResponse();

    void cleanupResources();

    void setClickSignal(ClickSignal clickSignal);

    void runScript(String str, ScriptCallback scriptCallback);
}
