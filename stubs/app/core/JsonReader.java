/* Stand-in for the animation library's JSON reader (bundled library piece, no job reaches it). */
package app.core;

public interface JsonReader {
    void beginArray();

    void endArray();

    void beginObject();

    void endObject();

    boolean hasNext();

    int peek();

    int selectName(JsonOptions names);

    double nextDouble();

    int nextInt();

    void skipValue();
}
