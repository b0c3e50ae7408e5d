/* Stand-in for the consent SDK's type (bundled library piece, no job reaches it). */
package app.core;

public final class ScopedProvider {
}
