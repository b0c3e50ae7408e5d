/* Stand-in for the ads SDK's native ad binder interface (bundled library piece, no job reaches it). */
package app.core;

import android.os.IInterface;

public interface AdManagerView extends IInterface {
}
