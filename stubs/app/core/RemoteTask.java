/* Stand-in for the ads SDK's remote task (bundled library piece, no job reaches it). */
package app.core;

import android.os.RemoteException;

public abstract class RemoteTask {
    public final RemoteClient client;
    public final boolean flag;
    /** When the task was made. */
    public final long timestamp = System.currentTimeMillis();

    public RemoteTask(RemoteClient client, boolean flag) {
        this.client = client;
        this.flag = flag;
    }

    public abstract void execute() throws RemoteException;
}
