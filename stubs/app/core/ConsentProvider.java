// Stand-in for the consent SDK's consent information provider.
package app.core;

public final class ConsentProvider {
    public final ComponentHolder holder = new ComponentHolder();

    public final ComponentHolder get() {
        return holder;
    }

    /** Nothing is known about the device here (ConsentController's consent parameters). */
    public final DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }
}
