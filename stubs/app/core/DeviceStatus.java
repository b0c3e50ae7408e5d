/* Stand-in for the consent SDK's device status (bundled library piece, no job reaches it). */
package app.core;

public final class DeviceStatus {
    public final int code;

    public DeviceStatus(int code) {
        this.code = code;
    }
}
