// Stand-in for the consent SDK's consent information (its update state and requester).
package app.core;

public final class ComponentHolder {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final UpdateRequester requester = new UpdateRequester();
}
