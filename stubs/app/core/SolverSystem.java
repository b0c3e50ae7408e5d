/* Stand-in for the layout solver's linear system (bundled library piece, no job reaches it). */
package app.core;

public final class SolverSystem {
}
