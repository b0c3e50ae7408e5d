/*
 * Produces a round thumbnail. ImageRequestBuilder.into passes in the decoded bitmap and the target
 * size, and gets back a new bitmap of exactly that size.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/** Circle crop: the bitmap scaled to cover width x height, centred, cut to a circle. */
public final class ImageTransformation {
    public final Bitmap transform(Bitmap source, int width, int height) {
        // Taking the larger ratio makes the scaled image cover both sides. For example, 200x100
        // into 50x50 gives max(0.25, 0.5) = 0.5, which is a 100x50 image.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Splits the overflow equally on both sides to centre the image: (50 - 100) / 2 = -25 in x
        // and 0 in y.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Only a circle of radius min(width, height) / 2 is painted, so the corners of out stay
        // transparent.
        new Canvas(out).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return out;
    }
}
