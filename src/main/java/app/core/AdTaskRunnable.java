/*
 * Runs one of two jobs for a native ad presenter, picked by the action number. Action 0 tells the
 * listener registered for the ad's template that the ad has loaded, handing it an ad object from
 * the presenter's matching provider. Any other action tears the ad down: it releases the tracker
 * and clears the shared ad state while holding its lock. Every branch of the load path ends in a
 * return, so it never falls through into teardown.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Future;

public final class AdTaskRunnable implements Runnable {
    /**
     * 0 selects the load notification; every other value selects teardown.
     */
    public final int action;
    public final NativeAdPresenter presenter;

    public AdTaskRunnable(NativeAdPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                NativeAdPresenter target = this.presenter;
                try {
                    // Keeps the handler below valid when nothing here declares RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    NativeAdState state = target.adState;
                    int templateId = state.getTemplateId();
                    NativeAdListeners listeners = target.listeners;
                    try {
                        // Template ids 1, 2, 3, 6 and 7 each have a branch; any other id only logs
                        // a warning.
                        if (templateId == 1) {
                            // With no listener registered, the branch returns without recording a
                            // load or building the ad.
                            if (listeners.appInstallListener != null) {
                                target.recordLoad();
                                AppInstallAdListener listener = listeners.appInstallListener;
                                AppInstallAd ad = (AppInstallAd) target.appInstallAdProvider.get();
                                ProxyBase proxy = (AppInstallAdListenerProxy) listener;
                                // The ad goes to the listener as a strong binder in a fresh
                                // parcel, sent as transaction code 1.
                                Parcel data = proxy.obtainData();
                                ParcelHelper.writeStrongInterface(data, ad);
                                proxy.sendTransaction(data, 1);
                                return;
                            }
                            return;
                        } else if (templateId == 2) {
                            if (listeners.contentListener != null) {
                                target.recordLoad();
                                ContentAdListener listener = listeners.contentListener;
                                ContentAd ad = (ContentAd) target.contentAdProvider.get();
                                ProxyBase proxy = (ContentAdListenerProxy) listener;
                                Parcel data = proxy.obtainData();
                                ParcelHelper.writeStrongInterface(data, ad);
                                proxy.sendTransaction(data, 1);
                                return;
                            }
                            return;
                        } else if (templateId == 3) {
                            String templateName = state.getCustomTemplateId();
                            // Custom template listeners are keyed by template name, so only the
                            // listener for this ad's name is notified; an unknown name returns
                            // with no warning.
                            if (listeners.customTemplateListeners.getOrDefault(templateName, null) != null) {
                                // When the state has media, the adapter is set before the listener
                                // is called; this branch records no load.
                                if (state.getMedia() != null) {
                                    target.setMediationAdapter("Google", true);
                                }
                                listeners.customTemplateListeners.getOrDefault(state.getCustomTemplateId(), null)
                                        .onCustomTemplateAdLoaded((CustomTemplateAd) target.customTemplateAdProvider.get());
                                return;
                            }
                            return;
                        } else if (templateId != 6) {
                            if (templateId != 7) {
                                AdLog.warn("Wrong native template id!");
                                return;
                            }
                            // The id-7 branch sends the view without recording a load.
                            AdManagerViewListener viewListener = listeners.adManagerViewListener;
                            if (viewListener != null) {
                                AdManagerView adView = (AdManagerView) target.adManagerViewProvider.get();
                                ProxyBase proxy = (AdManagerViewListenerProxy) viewListener;
                                Parcel data = proxy.obtainData();
                                ParcelHelper.writeStrongInterface(data, adView);
                                proxy.sendTransaction(data, 1);
                                return;
                            } else {
                                return;
                            }
                        } else if (listeners.unifiedListener != null) {
                            target.recordLoad();
                            listeners.unifiedListener.onUnifiedAdLoaded((UnifiedAd) target.unifiedAdProvider.get());
                            return;
                        } else {
                            return;
                        }
                    } catch (RemoteException e) {
                        AdLog.error("RemoteException when notifyAdLoad is called", e);
                        return;
                    }
                } catch (RemoteException e) {
                    AdLog.error("RemoteException when notifyAdLoad is called", e);
                    return;
                }
            // Teardown releases the tracker before it takes the state lock.
            default:
                NativeAdPresenter presenter = this.presenter;
                presenter.tracker.release();
                NativeAdState adState = presenter.adState;
                // Holding the state's monitor keeps this teardown from interleaving with other
                // code that locks the same object.
                synchronized (adState) {
                    AdWebView webView = adState.webView;
                    // Each web view is destroyed and its field nulled, so a second teardown finds
                    // the field already null and skips it.
                    if (webView != null) {
                        webView.destroy();
                        adState.webView = null;
                    }
                    AdWebView secondaryWebView = adState.secondaryWebView;
                    if (secondaryWebView != null) {
                        secondaryWebView.destroy();
                        adState.secondaryWebView = null;
                    }
                    AdWebView auxiliaryWebView = adState.auxiliaryWebView;
                    if (auxiliaryWebView != null) {
                        auxiliaryWebView.destroy();
                        adState.auxiliaryWebView = null;
                    }
                    Future future = adState.pendingFuture;
                    if (future != null) {
                        // cancel(false) lets a task that has already started run to completion
                        // instead of interrupting it.
                        future.cancel(false);
                        adState.pendingFuture = null;
                    }
                    CancellableFuture pendingTask = adState.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                        adState.pendingTask = null;
                    }
                    // Content, asset and text fields are left null or empty, so later readers find
                    // no stale ad data.
                    adState.content = null;
                    adState.images.clear();
                    adState.customAssets.clear();
                    adState.payload = null;
                    adState.controller = null;
                    adState.mediaContent = null;
                    adState.icon = null;
                    adState.choicesInfo = null;
                    adState.omidSession = null;
                    adState.headline = null;
                    adState.body = null;
                    adState.callToAction = null;
                    adState.advertiser = null;
                    adState.store = null;
                }
                return;
        }
    }
}
