/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import android.os.RemoteException;

public final class SettingManager {
    public InitializationAction initializationListener;
    public OpenAdapter adapterCreator;
    public RequestConfigParcel requestConfiguration;

    public final void setInitializationListener(InitializationAction listener) throws RemoteException {
        initializationListener = listener;
    }

    public final void setAdapterCreator(OpenAdapter creator) throws RemoteException {
        adapterCreator = creator;
    }

    public final void setRequestConfiguration(RequestConfigParcel configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
