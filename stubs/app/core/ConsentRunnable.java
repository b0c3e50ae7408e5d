/* Stand-in for the consent SDK's form runnable (bundled library piece, no job reaches it). */
package app.core;

/** Mode 1 configures the form's app assets: there are none here. */
public final class ConsentRunnable implements Runnable {
    public final ConsentController controller;
    public final int mode;

    public ConsentRunnable(ConsentController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
    }
}
