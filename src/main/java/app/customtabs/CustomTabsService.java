/*
 * Binder interface with two calls, newSession and warmup. asInterface returns the local
 * implementation when the binder lives in the same process; otherwise it wraps the binder in
 * Proxy. Each Proxy call writes the "android.support.customtabs.ICustomTabsService" descriptor and
 * its argument, then transacts with code 3 (newSession) or 2 (warmup). It rethrows any remote
 * exception and reads an int reply, where any nonzero value means true.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long value) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {

        /**
         * A null binder yields null. Looking up the local interface by descriptor avoids
         * marshalling when caller and service share a process.
         */
        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                return (localInterface != null && localInterface instanceof CustomTabsService) ? (CustomTabsService) localInterface : new Proxy(binder);
            }
        }

        // Forwards calls to a service in another process through its binder.
        private static class Proxy implements CustomTabsService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder rather than failing.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.mRemote.transact(3, data, reply, 0);
                    // Any exception the remote side wrote is rethrown here, before the result int
                    // is read.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
