/*
 * Parcelable scope that carries a title, user key, timestamp, event filter and enabled flag, so
 * the scope can be written to a Parcel and rebuilt from one. writeToParcel writes the fields in a
 * fixed order: title, key, timestamp, filter name, then enabled as an int.
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package co.pridalor.android.features.createinvite.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.api.EventFilter;
import com.pridalor.ui.lists.ScopeList;

import kotlin.jvm.internal.Intrinsics;

public final class UserEventsScope extends ScopeList {
    public static final Parcelable.Creator<UserEventsScope> CREATOR = new Creator();
    private final EventFilter eventFilter;
    private final boolean enabled;
    private final String scopeTitle;
    private final String userKey;
    private final long timestamp;

    /**
     * Null checks reject a null title, key or filter. All three values can come from a parcel, so
     * a null read there fails here too.
     */
    public UserEventsScope(String scopeTitle, String userKey, long timestamp, EventFilter eventFilter, boolean enabled) {
        // enabled goes to the superclass and is also kept here; getEnabled returns this class's own
        // copy.
        super(scopeTitle, enabled, 10, false, null);
        Intrinsics.checkNotNullParameter(scopeTitle, "scopeTitle");
        Intrinsics.checkNotNullParameter(userKey, "userKey");
        Intrinsics.checkNotNullParameter(eventFilter, "eventFilter");
        this.scopeTitle = scopeTitle;
        this.userKey = userKey;
        this.timestamp = timestamp;
        this.eventFilter = eventFilter;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.scopeTitle);
        out.writeString(this.userKey);
        out.writeLong(this.timestamp);
        // The filter is stored by its enum constant name. Creator rebuilds it with valueOf, which
        // throws IllegalArgumentException on a name that no longer exists, for example after a
        // constant is renamed.
        out.writeString(this.eventFilter.name());
        // The boolean is stored as 1 or 0. Creator treats any non-zero int as true.
        out.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Returns the locally kept title, the same value handed to the superclass constructor.
     */
    @Override
    public String getTitle() {
        return this.scopeTitle;
    }

    public final EventFilter getEventFilter() {
        return this.eventFilter;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUserKey() {
        return this.userKey;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public static final class Creator implements Parcelable.Creator<UserEventsScope> {
        @Override
        public final UserEventsScope createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order mirrors writeToParcel. Reordering a read here shifts every later
            // value, for example the timestamp would be read from the user key's bytes.
            return new UserEventsScope(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    EventFilter.valueOf(parcel.readString()),
                    parcel.readInt() != 0
            );
        }

        @Override
        public final UserEventsScope[] newArray(int size) {
            return new UserEventsScope[size];
        }
    }
}
