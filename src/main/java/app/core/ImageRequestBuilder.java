package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * One image request: model uri, placeholder, options, size. into() loads at once on the calling
 * thread: the placeholder is shown, then the uri is opened through the ContentResolver, decoded,
 * sized and transformed, and set on the view; a phone-lookup uri opens the photo of the contact that
 * has the number. A missing or undecodable image leaves the placeholder.
 */
public final class ImageRequestBuilder<T> {
    public final Glide glide;
    public final ImageRequestManager manager;
    public final Class<T> resourceClass;
    public final Context context;
    public Uri model;
    public Drawable placeholder;
    public ImageRequestOptions options = new ImageRequestOptions();
    public int width;
    public int height;

    public ImageRequestBuilder(Glide glide, ImageRequestManager manager, Class<T> resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public final ImageRequestBuilder<T> loadModel(Uri uri) {
        model = uri;
        return this;
    }

    /** android.resource uris: nothing is cached here, so they need no options of their own. */
    public final ImageRequestBuilder<T> applyResourceOptions(ImageRequestBuilder<T> builder) {
        return builder;
    }

    public final ImageRequestBuilder<T> placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public final ImageRequestBuilder<T> apply(ImageRequestOptions requestOptions) {
        options = requestOptions;
        return this;
    }

    public final ImageRequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The defaults are applied in into(): without override, the view's size, else the image's own. */
    public final ImageRequestBuilder<T> applyDefaults() {
        return this;
    }

    public final void into(ImageView view) {
        if (placeholder != null) view.setImageDrawable(placeholder);
        if (model == null) return;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = model.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI + "/") ? lookupPhoto() : context.getContentResolver().openInputStream(model);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            Log.d("ImageRequest", "no image at " + model + ": " + e);
        } finally {
            // A failed close does not drop an image already decoded.
            try {
                if (in != null) in.close();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        if (bitmap == null) return;
        int w = width, h = height;
        if (w <= 0 || h <= 0) {
            w = view.getWidth() > 0 ? view.getWidth() : view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
            h = view.getHeight() > 0 ? view.getHeight() : view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        }
        if (w <= 0 || h <= 0) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        bitmap = options.transformation != null ? options.transformation.transform(bitmap, w, h) : Bitmap.createScaledBitmap(bitmap, w, h, true);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }

    /** The photo of the contact that the phone-lookup model finds; none for no contact or no photo. */
    private InputStream lookupPhoto() throws FileNotFoundException {
        Uri contact = ViewUtil.findContact(context, model.getLastPathSegment());
        InputStream photo = contact == null ? null : ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contact);
        if (photo == null) throw new FileNotFoundException("No photo: " + model);
        return photo;
    }
}
