/*
 * Singleton list item for the no-attendees state. Writing it to a parcel stores a single
 * placeholder int. createFromParcel reads and discards that int and returns INSTANCE, so
 * unparceling never creates a second object.
 */
package co.pridalor.android.features.createinvite.people;

import android.os.Parcel;
import android.os.Parcelable;

import app.social.DataItem;

import kotlin.jvm.internal.Intrinsics;

public final class NoAttendeesItem extends DataItem implements Parcelable {
    public static final NoAttendeesItem INSTANCE;
    public static final Parcelable.Creator<NoAttendeesItem> CREATOR;

    public static final class Creator implements Parcelable.Creator<NoAttendeesItem> {
        @Override
        public final NoAttendeesItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the int written by writeToParcel. This keeps the parcel position aligned
            // for any data that follows in the same parcel.
            parcel.readInt();
            return NoAttendeesItem.INSTANCE;
        }

        @Override
        public final NoAttendeesItem[] newArray(int size) {
            return new NoAttendeesItem[size];
        }
    }

    static {
        NoAttendeesItem noAttendeesItem = new NoAttendeesItem();
        INSTANCE = noAttendeesItem;
        CREATOR = new Creator();
    }

    /**
     * Private, so outside code cannot create instances besides INSTANCE.
     */
    private NoAttendeesItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
