/* Stand-in for the ads SDK's object wrapper interface (bundled library piece, no job reaches it). */
package app.core;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
