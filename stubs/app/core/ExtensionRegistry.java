/* Stand-in for protobuf-lite's input type (bundled library piece, no job reaches it). */
package app.core;

public final class ExtensionRegistry {
}
