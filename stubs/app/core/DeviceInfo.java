/* Stand-in for the consent SDK's device info (bundled library piece, no job reaches it). */
package app.core;

/** Nothing is known about the device here: no values, status code 0. */
public final class DeviceInfo {
    public final DeviceStatus dstStatus = new DeviceStatus(0);

    public final Object getDidValue() {
        return null;
    }

    public final Object getDooValue() {
        return null;
    }

    public final Object getIntValue() {
        return null;
    }

    public final DeviceStatus getDstStatus() {
        return dstStatus;
    }
}
