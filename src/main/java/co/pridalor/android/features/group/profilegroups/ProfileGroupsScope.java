/*
 * A list scope for a user's profile groups that carries a title, a user key, a filter and an
 * enabled flag, and can be written to and rebuilt from an Android Parcel. The constructor passes
 * the title and flag, plus fixed extra arguments, to ScopeList and also keeps its own copies,
 * which the overridden getters return. writeToParcel and the nested creator must agree on field
 * order: title, user key, filter name, then the flag as an int.
 */
package co.pridalor.android.features.group.profilegroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.api.FilterProfileGroup;
import com.pridalor.ui.lists.ScopeList;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileGroupsScope extends ScopeList {

    public static final Parcelable.Creator<ProfileGroupsScope> CREATOR = new ProfileGroupsScopeCreator();

    private final String title;
    private final boolean enabled;
    private final String userKey;
    private final FilterProfileGroup filterProfileGroup;

    public ProfileGroupsScope(String scopeTitle, String userKey, FilterProfileGroup filterProfileGroup, boolean enabled) {
        // The superclass receives the title and flag before the not-null checks below run.
        super(scopeTitle, enabled, 50, false, null);

        Intrinsics.checkNotNullParameter(scopeTitle, "scopeTitle");
        Intrinsics.checkNotNullParameter(userKey, "userKey");
        Intrinsics.checkNotNullParameter(filterProfileGroup, "filterProfileGroup");

        this.title = scopeTitle;
        this.userKey = userKey;
        this.filterProfileGroup = filterProfileGroup;
        this.enabled = enabled;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }

    public final FilterProfileGroup getFilterProfileGroup() {
        return filterProfileGroup;
    }

    public final String getUserKey() {
        return userKey;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(title);
        out.writeString(userKey);
        // The filter is written as its constant name, so the creator can map it back with valueOf.
        out.writeString(filterProfileGroup.name());
        // The flag is written as 1 or 0, and reading treats any non-zero int as true.
        out.writeInt(enabled ? 1 : 0);
    }

    public static final class ProfileGroupsScopeCreator implements Parcelable.Creator<ProfileGroupsScope> {
        @Override
        public final ProfileGroupsScope createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel wrote. A null string fails the constructor's
            // not-null checks, and an unknown or null filter name makes valueOf throw.
            return new ProfileGroupsScope(
                    parcel.readString(),
                    parcel.readString(),
                    FilterProfileGroup.valueOf(parcel.readString()),
                    parcel.readInt() != 0
            );
        }

        @Override
        public final ProfileGroupsScope[] newArray(
                int size
        ) {
            // Returns an array of the requested size with every slot null.
            return new ProfileGroupsScope[size];
        }
    }
}
