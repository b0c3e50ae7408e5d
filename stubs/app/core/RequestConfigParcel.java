/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

public final class RequestConfigParcel {
    public final RequestConfiguration configuration;

    public RequestConfigParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
