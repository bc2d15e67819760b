/*
 * Binder interface whose abstract Stub is a local Binder that returns itself from asBinder.
 */
package app.service.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AccountBinder extends IInterface {

    abstract class Stub extends Binder implements AccountBinder {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
