/*
 * Binder IPC contract for posting a notification from one process to another: name, id, tag and an
 * optional Notification travel in a single one-way transaction with code 1. The Proxy writes the
 * arguments into a Parcel in a fixed order. The stub's onTransact checks the interface token and
 * reads the fields back in that same order before calling postNotification on the local
 * implementation. asInterface hands back the local object when the binder lives in this process,
 * and otherwise wraps the binder in a Proxy.
 */
package app.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Written as the interface token by the proxy, checked by enforceInterface in the stub and
     * looked up by queryLocalInterface; the '$' characters become '.' at class load, and both
     * processes must end up with the same string or calls are rejected.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void postNotification(String name, int id, String tag, Notification notification) throws RemoteException;

    class ParcelHelper {
        // Writes a presence flag, followed by the parcelable when there is one.
        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {

        /**
         * attachInterface registers this object under DESCRIPTOR, so asInterface in the same
         * process finds it and calls skip parceling entirely.
         */
        public NotificationSideChannelStub() {
            attachInterface(this, NotificationSideChannel.DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 is handled here; every other code falls through to Binder's default
            // handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Read in the order the Proxy writes them.
            data.enforceInterface(NotificationSideChannel.DESCRIPTOR);
            // The int read before the Notification is the presence flag from writeParcelable; 0
            // yields a null notification, so implementations must accept null.
            postNotification(data.readString(), data.readInt(), data.readString(),
                    data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
            // Nothing is written to reply, which matches the one-way call where the proxy passes
            // no reply parcel.
            return true;
        }

        private static class Proxy implements NotificationSideChannel {
            private IBinder remote;

            @Override
            public void postNotification(String name, int id, String tag, Notification notification) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    parcel.writeString(name);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    ParcelHelper.writeParcelable(parcel, notification, 0);
                    // Flag 1 is FLAG_ONEWAY: transact returns without waiting for the remote
                    // method, so exceptions thrown there never reach this caller.
                    this.remote.transact(1, parcel, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder remote) {
                this.remote = remote;
            }
        }

        public static NotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(NotificationSideChannel.DESCRIPTOR);
            // A local object that is not a NotificationSideChannel is treated like a remote binder
            // and wrapped in a Proxy.
            if (localInterface == null || !(localInterface instanceof NotificationSideChannel)) {
                return new Proxy(binder);
            }
            return (NotificationSideChannel) localInterface;
        }
    }
}
