/* Stand-in for the reflection library's type (bundled library piece, no job reaches it). */
package app.core;

public final class ValueHolder {
}
