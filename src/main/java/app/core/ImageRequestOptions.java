package app.core;

/** Options of an image request: the transformation, if any. */
public final class ImageRequestOptions {
    public ImageTransformation transformation;
    public boolean transformRequired;

    public final ImageRequestOptions transform(ImageTransformation transformation, boolean required) {
        this.transformation = transformation;
        this.transformRequired = required;
        return this;
    }
}
