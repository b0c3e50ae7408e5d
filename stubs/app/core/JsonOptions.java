/* Stand-in for the animation library's JSON name options (bundled library piece, no job reaches it). */
package app.core;

public final class JsonOptions {
    public final String[] names;

    private JsonOptions(String[] names) {
        this.names = names;
    }

    public static JsonOptions of(String... names) {
        return new JsonOptions(names);
    }
}
