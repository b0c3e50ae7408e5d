/* Stand-in for the ads SDK's video lifecycle callbacks (bundled library piece, no job reaches it). */
package app.core;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}
