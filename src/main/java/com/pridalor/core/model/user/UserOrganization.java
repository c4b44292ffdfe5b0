/*
 * Holds onboarding header and subheader copy plus a list of Organization entries. It can be filled
 * from JSON through the Gson key annotations or rebuilt from a Parcel. writeToParcel emits the two
 * strings, then the list size, then each Organization in order. UserOrganizationCreator reads that
 * exact sequence back and hands each element to Organization.CREATOR. getPrimaryOrganization
 * treats the first list entry as the primary one, and equality and hashing cover all three fields,
 * with the list compared element by element.
 */
package com.pridalor.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.user.current.Organization;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserOrganization implements Parcelable {

    /**
     * Gson fills this field from the JSON key named in the annotation rather than from the field
     * name.
     */
    @SerializedName("onboarding_header_copy")
    private String header;

    @SerializedName("onboarding_subheader_copy")
    private String subHeader;
    /**
     * With no annotation, Gson matches this list by its field name.
     */
    private List<Organization> organizations;

    public UserOrganization(String header, String subHeader, List<Organization> organizations) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(subHeader, "subHeader");
        Intrinsics.checkNotNullParameter(organizations, "organizations");
        this.header = header;
        this.subHeader = subHeader;
        this.organizations = organizations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null for an empty list instead of throwing, so callers must handle that case.
     */
    public final Organization getPrimaryOrganization() {
        if (this.organizations.isEmpty()) {
            return null;
        }
        return this.organizations.get(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserOrganization)) {
            return false;
        }
        UserOrganization userOrganization = (UserOrganization) obj;
        if (!Intrinsics.areEqual(this.header, userOrganization.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subHeader, userOrganization.subHeader)) {
            return false;
        }
        return Intrinsics.areEqual(this.organizations, userOrganization.organizations);
    }

    @Override
    public int hashCode() {
        return (((this.header.hashCode() * 31) + this.subHeader.hashCode()) * 31) + this.organizations.hashCode();
    }

    @Override
    public String toString() {
        return "UserOrganization(header=" + this.header + ", subHeader=" + this.subHeader + ", organizations=" + this.organizations + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.header);
        out.writeString(this.subHeader);
        List<Organization> list = this.organizations;
        // The count tells the creator how many Organization records follow; without it the reader
        // could not tell where the list ends.
        out.writeInt(list.size());
        for (Organization organization : list) {
            // Each element writes itself inline, so its layout must match what
            // Organization.CREATOR reads.
            organization.writeToParcel(out, i);
        }
    }

    public static final class UserOrganizationCreator implements android.os.Parcelable.Creator<UserOrganization> {
        @Override
        public final UserOrganization createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            // A negative count makes the ArrayList constructor throw an IllegalArgumentException
            // before any element is read.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // Runs exactly readInt times; a count of 0 yields an empty list, which
            // getPrimaryOrganization then maps to null.
            while (i != readInt) {
                i++;
                arrayList.add(Organization.CREATOR.createFromParcel(parcel));
            }
            // Null strings read from the parcel make the constructor's checks throw.
            return new UserOrganization(readString, readString2, arrayList);
        }

        @Override
        public final UserOrganization[] newArray(int i) {
            return new UserOrganization[i];
        }
    }

    public static final Parcelable.Creator<UserOrganization> CREATOR = new UserOrganizationCreator();
}
