/*
 * Asks a remote service to act on one activity: execute wraps the activity in an ActivityHolder
 * binder, writes it and the inherited timestamp into a parcel from the proxy, and sends it with a
 * transaction code chosen by opcode. Opcodes 0 to 3 map to codes 25, 30, 29 and 26, and any other
 * opcode maps to 28. The payload is the same in every case, so only the code tells the service
 * what to do.
 */
package app.core;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

public final class ActivityRemoteTask extends RemoteTask {

    public final int opcode;
    public final ClientSession client;
    public final Activity activity;

    /**
     * Passes the client's owner and true up to RemoteTask. execute later reads the service from
     * that same owner, so the owner needs its remoteService set before the task runs.
     */
    public ActivityRemoteTask(ClientSession client, Activity activity, int opcode) {
        super(client.owner, true);
        this.opcode = opcode;
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // Every branch repeats the same steps and differs only in the code passed to transact, so
        // a new opcode needs only its own code. For example, opcode 2 sends code 29.
        switch (opcode) {
            case 0: {
                RemoteService remoteService = client.owner.remoteService;
                Checks.checkNotNull(remoteService);
                ActivityHolder holder = new ActivityHolder(activity);
                // The cast assumes the service is a RemoteServiceProxy; any other implementation
                // fails here with a ClassCastException before anything is sent.
                RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
                Parcel parcel = proxy.obtainData();
                ParcelUtil.writeBinder(parcel, holder);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 25);
                break;
            }
            case 1: {
                RemoteService remoteService = client.owner.remoteService;
                Checks.checkNotNull(remoteService);
                ActivityHolder holder = new ActivityHolder(activity);
                RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
                Parcel parcel = proxy.obtainData();
                ParcelUtil.writeBinder(parcel, holder);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 30);
                break;
            }
            case 2: {
                RemoteService remoteService = client.owner.remoteService;
                Checks.checkNotNull(remoteService);
                ActivityHolder holder = new ActivityHolder(activity);
                RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
                Parcel parcel = proxy.obtainData();
                ParcelUtil.writeBinder(parcel, holder);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 29);
                break;
            }
            case 3: {
                RemoteService remoteService = client.owner.remoteService;
                Checks.checkNotNull(remoteService);
                ActivityHolder holder = new ActivityHolder(activity);
                RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
                Parcel parcel = proxy.obtainData();
                ParcelUtil.writeBinder(parcel, holder);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 26);
                break;
            }
            default: {
                RemoteService remoteService = client.owner.remoteService;
                Checks.checkNotNull(remoteService);
                ActivityHolder holder = new ActivityHolder(activity);
                RemoteServiceProxy proxy = (RemoteServiceProxy) remoteService;
                Parcel parcel = proxy.obtainData();
                ParcelUtil.writeBinder(parcel, holder);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 28);
            }
        }
    }
}
