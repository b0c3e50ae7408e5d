package app.core;

/** Options of the instructions dialog. */
public final class InstructionsConfig {
    public final int mode;

    public InstructionsConfig(int mode) {
        this.mode = mode;
    }
}
