package app.core;

/** The same helper as DrawableUtil, under the name MainActivity uses. */
public final class DrawableLoader extends DrawableUtil {
}
