/* Stand-in for protobuf-lite's parser (bundled library piece, no job reaches it). */
package app.core;

public final class ParserImpl implements MessageParser {
}
