/*
 * Decides what onboarding shows next from how many entries OnboardingData's groupsJoined map
 * holds. Each outcome is Parcelable, so it can travel in a Bundle or saved state. Factory.create
 * reads the map's keys as group ids. For each subclass, writeToParcel and its Creator must write
 * and read the same values in the same order.
 */
package co.pridalor.android.features.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import co.pridalor.android.models.OnboardingData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingFollowingStep implements Parcelable {

    public static final Factory FACTORY = new Factory(null);

    private OnboardingFollowingStep() {
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingFollowingStep create(OnboardingData onboardingData) {
            Intrinsics.checkNotNullParameter(onboardingData, "onboardingData");
            // Exactly one key gives OpenGroupStep with that id. More than one gives
            // MultipleGroupJoined with the keys copied into a new list in the map's iteration
            // order. An empty map gives the NoFollowingStep singleton. For example keys {42} give
            // OpenGroupStep(42) and keys {3, 7} give MultipleGroupJoined([3, 7]).
            return onboardingData.getGroupsJoined().size() == 1 ? new OpenGroupStep(((Number) CollectionsKt.first(onboardingData.getGroupsJoined().keySet())).longValue()) : onboardingData.getGroupsJoined().size() > 1 ? new MultipleGroupJoined(new ArrayList(onboardingData.getGroupsJoined().keySet())) : NoFollowingStep.INSTANCE;
        }
    }

    public static final class NoFollowingStep extends OnboardingFollowingStep {
        public static final NoFollowingStep INSTANCE = new NoFollowingStep();
        public static final Parcelable.Creator<NoFollowingStep> CREATOR = new Creator();

        private NoFollowingStep() {
            super(null);
        }

        public static final class Creator implements Parcelable.Creator<NoFollowingStep> {
            @Override
            public final NoFollowingStep createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the placeholder int written by writeToParcel so the parcel position
                // stays in step. It then returns the shared instance, so identity checks still
                // hold after unparcelling.
                parcel.readInt();
                return NoFollowingStep.INSTANCE;
            }

            @Override
            public final NoFollowingStep[] newArray(int size) {
                // Returns an array of nulls of the requested size for the parcel framework to
                // fill.
                return new NoFollowingStep[size];
            }
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes one int so createFromParcel has something to read back; the value itself is
            // ignored.
            parcel.writeInt(1);
        }
    }

    public static final class OpenGroupStep extends OnboardingFollowingStep {
        public static final Parcelable.Creator<OpenGroupStep> CREATOR = new Creator();
        /**
         * Id of the single joined group, taken from the map key.
         */
        private final long groupId;

        public static final class Creator implements Parcelable.Creator<OpenGroupStep> {
            @Override
            public final OpenGroupStep createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single long that writeToParcel writes.
                return new OpenGroupStep(parcel.readLong());
            }

            @Override
            public final OpenGroupStep[] newArray(int size) {
                return new OpenGroupStep[size];
            }
        }

        public OpenGroupStep(long groupId) {
            super(null);
            this.groupId = groupId;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenGroupStep)) {
                return false;
            }
            // Equality and hash depend only on groupId.
            return this.groupId == ((OpenGroupStep) obj).groupId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            return "OpenGroupStep(groupId=" + this.groupId + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeLong(this.groupId);
        }
    }

    public static final class MultipleGroupJoined extends OnboardingFollowingStep {
        public static final Parcelable.Creator<MultipleGroupJoined> CREATOR = new Creator();
        private final List<Long> groupIds;

        public static final class Creator implements Parcelable.Creator<MultipleGroupJoined> {
            @Override
            public final MultipleGroupJoined createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The leading int is the element count from writeToParcel; each following long
                // becomes one group id, in written order.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                int index = 0;
                while (index != readInt) {
                    arrayList.add(Long.valueOf(parcel.readLong()));
                    index++;
                }
                return new MultipleGroupJoined(arrayList);
            }

            @Override
            public final MultipleGroupJoined[] newArray(int size) {
                return new MultipleGroupJoined[size];
            }
        }

        public MultipleGroupJoined(List<Long> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "groupIds");
            // Keeps the list as passed; the factory hands it a fresh copy of the keys.
            this.groupIds = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MultipleGroupJoined)) {
                return false;
            }
            // List equality, so the same ids in a different order are not equal.
            return Intrinsics.areEqual(this.groupIds, ((MultipleGroupJoined) obj).groupIds);
        }

        @Override
        public int hashCode() {
            return this.groupIds.hashCode();
        }

        @Override
        public String toString() {
            return "MultipleGroupJoined(groupIds=" + this.groupIds + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            List<Long> list = this.groupIds;
            // Size goes before the ids; any change to this layout needs the same change in
            // Creator.createFromParcel.
            parcel.writeInt(list.size());
            for (Number longValue : list) {
                parcel.writeLong(longValue.longValue());
            }
        }
    }

    public OnboardingFollowingStep(DefaultConstructorMarker marker) {
        this();
    }
}
