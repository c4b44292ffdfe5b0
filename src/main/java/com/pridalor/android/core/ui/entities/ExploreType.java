/*
 * Represents an ExploreType as one of two parcelable variants: a list of category ids or a single
 * section key string. Each variant writes its one field to a Parcel, and its CREATOR reads the
 * field back in the same order. An instance can therefore be passed between Android components and
 * rebuilt as an equal value. Equality, hashing and text form depend only on that one field, and
 * isEnabled differs by variant.
 */
package com.pridalor.android.core.ui.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class ExploreType implements Parcelable permits ExploreType.Categories, ExploreType.SectionKey {
    /**
     * Returned by the base isEnabled, which Categories inherits; SectionKey overrides isEnabled
     * and never reads this field.
     */
    private boolean enabled;

    private ExploreType() {
    }

    /**
     * Subclasses call this with null because the no-argument constructor is private; the marker
     * argument is ignored.
     */
    public ExploreType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static final class Categories extends ExploreType {
        public static final Parcelable.Creator<Categories> CREATOR = new CategoriesCreator();
        /**
         * Parcelled as a count followed by each id in list order, and restored in that same order.
         */
        private final List<Long> categoriesIds;

        public static final class CategoriesCreator implements Parcelable.Creator<Categories> {
            @Override // android.os.Parcelable.Creator
            public final Categories createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The count comes first, matching writeToParcel; a negative count makes the
                // ArrayList constructor throw before any id is read.
                int readInt = parcel.readInt();
                ArrayList<Long> arrayList = new ArrayList<>(readInt);
                // Reads exactly as many longs as the count says, so a parcel holding 2, 7, 9
                // yields the list [7, 9].
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(Long.valueOf(parcel.readLong()));
                }
                return new Categories(arrayList);
            }

            @Override // android.os.Parcelable.Creator
            public final Categories[] newArray(int i) {
                return new Categories[i];
            }
        }

        public Categories(List<Long> categoriesIds) {
            super(null);
            Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
            this.categoriesIds = categoriesIds;
        }

        public final List<Long> getCategoriesIds() {
            return this.categoriesIds;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * Order matters because List equality compares element by element, so [1, 2] and [2, 1]
         * are not equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Categories) && Intrinsics.areEqual(this.categoriesIds, ((Categories) obj).categoriesIds);
            }
            return true;
        }

        public int hashCode() {
            return this.categoriesIds.hashCode();
        }

        public String toString() {
            return "Categories(categoriesIds=" + this.categoriesIds + ')';
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            List<Long> list = this.categoriesIds;
            out.writeInt(list.size());
            // Each element is unboxed, so a null id in the list throws here partway through
            // writing.
            for (Long l : list) {
                out.writeLong(l.longValue());
            }
        }
    }

    public static final class SectionKey extends ExploreType {
        public static final Parcelable.Creator<SectionKey> CREATOR = new SectionKeyCreator();
        private final String sectionKey;

        public static final class SectionKeyCreator implements Parcelable.Creator<SectionKey> {
            @Override // android.os.Parcelable.Creator
            public final SectionKey createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // readString can return null, and the constructor's null check then throws instead
                // of building a SectionKey.
                return new SectionKey(parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public final SectionKey[] newArray(int i) {
                return new SectionKey[i];
            }
        }

        public SectionKey(String sectionKey) {
            super(null);
            Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
            this.sectionKey = sectionKey;
        }

        @Override // com.pridalor.android.core.ui.entities.ExploreType
        public boolean isEnabled() {
            return Intrinsics.areEqual(this.sectionKey, "people_you_may_know");
        }

        public final String getSectionKey() {
            return this.sectionKey;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SectionKey) && Intrinsics.areEqual(this.sectionKey, ((SectionKey) obj).sectionKey);
            }
            return true;
        }

        public int hashCode() {
            return this.sectionKey.hashCode();
        }

        public String toString() {
            return "SectionKey(sectionKey=" + this.sectionKey + ')';
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.sectionKey);
        }
    }
}
