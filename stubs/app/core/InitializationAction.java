/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

public final class InitializationAction {
    public final MobileAdsInitializer sdk;

    public InitializationAction(MobileAdsInitializer sdk) {
        this.sdk = sdk;
    }
}
