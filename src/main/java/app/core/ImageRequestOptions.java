package app.core;

/** Options of an image request: the transformation, if any. */
public final class ImageRequestOptions {
    public ImageTransformation transformation;

    /** The transformation is always applied, so required changes nothing. */
    public final ImageRequestOptions transform(ImageTransformation transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }
}
