/* Stand-in for the animation library's point parser (bundled library piece, no job reaches it). */
package app.core;

import android.graphics.PointF;

public final class PointParser {
    /** Reads [x, y] (further numbers skipped), scaled. */
    public static PointF parse(JsonReader reader, float scale) {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
