/* Stand-in for the layout solver's solver variable (bundled library piece, no job reaches it). */
package app.core;

public final class SolverVariable {
    public final int type;
    public float value;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void reset() {
        value = 0f;
    }
}
