/*
 * Overrides four BaseServiceClient methods so that each one throws NoSuchMethodError, which makes
 * any call to them fail at runtime.
 */
package app.service.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client stub whose operations are all unavailable.
 */
public final class ServiceClientStub<T extends IInterface> extends BaseServiceClient<T> {

    @Override
    public final T createServiceInterface(IBinder service) {
        throw new NoSuchMethodError();
    }

    @Override
    public final String getServiceDescriptor() {
        throw new NoSuchMethodError();
    }

    @Override
    public final String getStartServiceAction() {
        throw new NoSuchMethodError();
    }

    @Override
    public final void setServiceInterface(int connectionState, T iInterface) {
        throw new NoSuchMethodError();
    }

    /**
     * Protected access limits construction to code in this package, and every argument passed to
     * the superclass is null or zero.
     */
    protected ServiceClientStub() {
        super(null, null, 0, null, null, null);
    }
}
