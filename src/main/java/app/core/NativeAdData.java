/*
 * Binder interface exposing a native ad's extras, title, body, call-to-action, video controller
 * and images.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdData extends IInterface {
    public abstract Bundle getExtras();

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract VideoControllerRef getVideoController();

    public abstract List getImages();
}
