/* Stand-in for the animation library's parser defaults (bundled library piece, no job reaches it). */
package app.core;

public final class ParserDefaults {
    public static final ParserSettings settings = new ParserSettings();
}
