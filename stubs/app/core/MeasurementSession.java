/* Stand-in for the ads SDK's ad measurement session (bundled library piece, no job reaches it). */
package app.core;

public interface MeasurementSession {
    void release();
}
