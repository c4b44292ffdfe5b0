/*
 * Carries optional explore filters (scope, section key, category ids, location id and coordinates)
 * between Android components as a Parcelable. Every field may be null. writeToParcel and the
 * Creator's createFromParcel must write and read the fields in the same order, with the same
 * presence markers. The no-argument constructor goes through the mask constructor, and both lead
 * to the six-argument constructor, the first leaving every field null. Equality and hashing cover
 * all six fields.
 */
package com.pridalor.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.domain.entity.ExploreScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreNotificationData implements Parcelable {
    private final ExploreScope scope;
    private final String sectionKey;
    private final List<Long> categoryIds;
    private final String locationId;
    private final Double latitude;
    private final Double longitude;

    public ExploreNotificationData(ExploreScope scope, String sectionKey, List<Long> categoryIds, String locationId, Double latitude, Double longitude) {
        this.scope = scope;
        this.sectionKey = sectionKey;
        this.categoryIds = categoryIds;
        this.locationId = locationId;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    /**
     * The order is scope, sectionKey, categoryIds, locationId, latitude, longitude.
     * createFromParcel reads in exactly this order, so any new field must be added at the same
     * place in both.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A 0/1 int marks presence before each nullable value that is not a string. The scope is
        // written by its enum name, which valueOf reads back.
        if (this.scope == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.scope.name());
        }

        // Strings are written without a marker because Parcel.writeString accepts null and
        // readString returns it.
        out.writeString(this.sectionKey);
        if (this.categoryIds == null) {
            out.writeInt(0);
        } else {
            // For the list [3, 9] this writes 1, 2, 3, 9: the marker, the size, then each id.
            // Every element must be non-null because it is unboxed to a long.
            out.writeInt(1);
            out.writeInt(this.categoryIds.size());
            for (Long categoryId : this.categoryIds) {
                out.writeLong(categoryId);
            }
        }

        out.writeString(this.locationId);
        if (this.latitude == null) {
            out.writeInt(0);
        } else {
            // The Double is unboxed here; the marker lets a null come back as null rather than
            // 0.0.
            out.writeInt(1);
            out.writeDouble(this.latitude);
        }

        if (this.longitude == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.longitude);
        }

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Mask 63 is 1+2+4+8+16+32, so all six bits are set and every argument becomes null.
     */
    public ExploreNotificationData() {
        this((ExploreScope) null, (String) null, (List) null, (String) null, (Double) null, (Double) null, 63, (DefaultConstructorMarker) null);
    }

    public final ExploreScope getScope() {
        return this.scope;
    }

    public final String getSectionKey() {
        return this.sectionKey;
    }

    public final List<Long> getCategoryIds() {
        return this.categoryIds;
    }

    public final String getLocationId() {
        return this.locationId;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExploreNotificationData)) {
            return false;
        }
        ExploreNotificationData that = (ExploreNotificationData) other;
        // The enum scope compares by identity. The category lists compare with List.equals, so
        // order matters: [3, 9] and [9, 3] are not equal.
        if (this.scope != that.scope) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionKey, that.sectionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, that.categoryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationId, that.locationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, that.longitude);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an instance with all fields null hashes to 0.
        int result = this.scope != null ? this.scope.hashCode() : 0;
        result = result * 31 + (this.sectionKey != null ? this.sectionKey.hashCode() : 0);
        result = result * 31 + (this.categoryIds != null ? this.categoryIds.hashCode() : 0);
        result = result * 31 + (this.locationId != null ? this.locationId.hashCode() : 0);
        result = result * 31 + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = result * 31 + (this.longitude != null ? this.longitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExploreNotificationData(scope=" + this.scope + ", sectionKey=" + this.sectionKey + ", categoryIds="
                + this.categoryIds + ", locationId=" + this.locationId + ", latitude=" + this.latitude
                + ", longitude=" + this.longitude + ")";
    }

    /**
     * Each set bit nulls one argument in parameter order. For example, mask 5 (1 + 4) nulls scope
     * and categoryIds and keeps the rest.
     */
    public ExploreNotificationData(ExploreScope scope, String sectionKey, List categoryIds, String locationId, Double latitude, Double longitude, int mask, DefaultConstructorMarker constructorMaker) {
        this((mask & 1) != 0 ? null : scope, (mask & 2) != 0 ? null : sectionKey,
                (mask & 4) != 0 ? null : categoryIds, (mask & 8) != 0 ? null : locationId, (mask & 16) != 0 ? null : latitude, (mask & 32) != 0 ? null : longitude);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<ExploreNotificationData> CREATOR = new ExploreNotificationDataCreator();

    public static final class ExploreNotificationDataCreator implements Creator<ExploreNotificationData> {
        public final ExploreNotificationData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no ExploreScope
            // constant.
            ExploreScope scope = parcel.readInt() == 0 ? null : ExploreScope.valueOf(parcel.readString());
            String sectionKey = parcel.readString();
            ArrayList<Long> categoryIds;
            if (parcel.readInt() == 0) {
                categoryIds = null;
            } else {
                int size = parcel.readInt();
                // The list is rebuilt as a new ArrayList, so a round-tripped instance equals the
                // original without sharing its list.
                categoryIds = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    categoryIds.add(parcel.readLong());
                }
            }

            String locationId = parcel.readString();
            Double latitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double longitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            return new ExploreNotificationData(scope, sectionKey, categoryIds, locationId, latitude, longitude);
        }


        /**
         * Returns an array of nulls for the framework to fill.
         */
        public final ExploreNotificationData[] newArray(int size) {
            return new ExploreNotificationData[size];
        }
    }

}
