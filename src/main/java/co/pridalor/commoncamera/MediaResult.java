/*
 * Carries one picked media result, a non-null path plus an optional picker item, as a Parcelable
 * so it can be passed between Android components. writeToParcel writes the path and then the item,
 * and MediaResultCreator reads them back in that same order, so the two must change together.
 */
package co.pridalor.commoncamera;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnebex.rximagepicker_extension.entity.Item;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaResult implements Parcelable {
    public static final Parcelable.Creator<MediaResult> CREATOR = new MediaResultCreator();
    private final String path;
    private final Item item;

    /**
     * The path is checked to be non-null; the item may be null and is stored as given.
     */
    public MediaResult(String path, Item item) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.item = item;
    }

    // Default-argument constructor: bit 2 of the mask leaves the item null.
    public MediaResult(String path, Item item, int mask, DefaultConstructorMarker marker) {
        this(path, (mask & 2) != 0 ? null : item);
    }

    public final Item getItem() {
        return this.item;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
        // A null item is written as a null parcelable and comes back as null on read.
        out.writeParcelable(this.item, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final class MediaResultCreator implements Parcelable.Creator<MediaResult> {
        @Override
        public final MediaResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order, path first. MediaResult's class loader is used to resolve the
            // Item class.
            return new MediaResult(parcel.readString(), (Item)parcel.readParcelable(MediaResult.class.getClassLoader()));
        }

        @Override
        public final MediaResult[] newArray(int size) {
            return new MediaResult[size];
        }
    }
}
