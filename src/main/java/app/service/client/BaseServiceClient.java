/*
 * Abstract base for a client of a bound service typed by T. Subclasses name the descriptor and
 * start action, wrap the received IBinder into T, and are handed T along with a connection state.
 */
package app.service.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseServiceClient<T extends IInterface> {

    protected BaseServiceClient(Context context, Looper looper, int serviceId, String accountName,
            Runnable onConnected, Runnable onConnectionFailed) {
    }

    public abstract T createServiceInterface(IBinder service);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract void setServiceInterface(int connectionState, T iInterface);
}
