/* Stand-in for the consent SDK's device info task (bundled library piece, no job reaches it). */
package app.core;

/** Tasks 0 and 1 both give the device info of the controller's builder (its fourth slot). */
public final class ConsentTask {
    public final ConsentController controller;
    public final int mode;

    public ConsentTask(ConsentController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    public final DeviceInfo call() {
        return ((ConsentInfoBuilder) controller.fourth).getDeviceInfo();
    }
}
