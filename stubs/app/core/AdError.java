/* Stand-in for the ads SDK's ad error (bundled library piece, no job reaches it). */
package app.core;

public interface AdError {
    Object getDetails();
}
