/* Stand-in for the animation library's value parser (bundled library piece, no job reaches it). */
package app.core;

public interface ValueParser<T> {
    T parse(JsonReader reader, float scale) throws JsonParseException;
}
