/* Stand-in for the consent SDK's device info source (bundled library piece, no job reaches it). */
package app.core;

public final class ConsentInfoBuilder {
    public final DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }
}
