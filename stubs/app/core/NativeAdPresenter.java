/* Stand-in for the ads SDK's native ad loader (bundled library piece, no job reaches it). */
package app.core;

public final class NativeAdPresenter {
    public NativeAdState adState;
    public NativeAdListeners listeners;
    public MeasurementSession tracker;
    public LazyProvider appInstallAdProvider, contentAdProvider, customTemplateAdProvider, unifiedAdProvider, adManagerViewProvider;
    public boolean loadRecorded;
    public String mediationAdapter;
    public boolean mediationAdapterFlag;

    public final void recordLoad() {
        loadRecorded = true;
    }

    public final void setMediationAdapter(String name, boolean flag) {
        mediationAdapter = name;
        mediationAdapterFlag = flag;
    }
}
