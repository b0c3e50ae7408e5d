/* Stand-in for the consent SDK's host activity (any Activity has this method) (bundled library piece, no job reaches it). */
package app.core;

import android.content.Intent;

public interface HostActivity {
    void startActivity(Intent intent);
}
