/* Stand-in for protobuf-lite's parser interface (bundled library piece, no job reaches it). */
package app.core;

public interface MessageParser {
}
