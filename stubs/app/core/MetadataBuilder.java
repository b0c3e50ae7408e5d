/* Stand-in for the maps library's metadata builder (bundled library piece, no job reaches it). */
package app.core;

public final class MetadataBuilder {
}
