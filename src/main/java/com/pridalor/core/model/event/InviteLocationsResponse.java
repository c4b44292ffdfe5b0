/*
 * Wraps the list of invite locations that Gson reads from the invite_locations key and passes it
 * between Android components as a Parcelable. The parcel holds a count and then each
 * InviteLocation's own fields, written inline. The creator reads that count and calls
 * InviteLocation.CREATOR directly that many times. Equality and hashing go to the list, and so to
 * each InviteLocation's equals and hashCode.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InviteLocationsResponse implements Parcelable {

    public static final Parcelable.Creator<InviteLocationsResponse> CREATOR = new InviteLocationsResponseCreator();
    @SerializedName("invite_locations")
    private List<InviteLocation> inviteLocations;

    public static final class InviteLocationsResponseCreator implements Parcelable.Creator<InviteLocationsResponse> {
        @Override
        public final InviteLocationsResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // The count read first sizes the list: zero gives an empty list, and a negative count
            // makes the ArrayList constructor throw.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                // The parcel holds no class name for each item, so items must be read with
                // InviteLocation.CREATOR, in step with writeToParcel.
                arrayList.add(InviteLocation.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new InviteLocationsResponse(arrayList);
        }

        @Override
        public final InviteLocationsResponse[] newArray(int i) {
            return new InviteLocationsResponse[i];
        }
    }

    public InviteLocationsResponse(List<InviteLocation> list) {
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // through getInviteLocations.
        Intrinsics.checkNotNullParameter(list, "locations");
        this.inviteLocations = list;
    }

    public final List<InviteLocation> getInviteLocations() {
        return this.inviteLocations;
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
        if (!(obj instanceof InviteLocationsResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.inviteLocations, ((InviteLocationsResponse) obj).inviteLocations);
    }

    @Override
    public int hashCode() {
        return this.inviteLocations.hashCode();
    }

    @Override
    public String toString() {
        return "InviteLocationsResponse(locations=" + this.inviteLocations + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<InviteLocation> list = this.inviteLocations;
        parcel.writeInt(list.size());
        // Each location writes itself in place rather than through writeParcelable, which lets
        // createFromParcel read it without a class name.
        for (InviteLocation location : list) {
            location.writeToParcel(parcel, i);
        }
    }
}
