/*
 * Holds one attendee entry of a sub-invite, adding a required search key to the user, invite,
 * contact, status, index and tab fields, and supports writing to and reading from a Parcel. There
 * is no equals or hashCode override, so two instances compare by identity even when every field
 * matches. writeToParcel and SubInviteAttendeeCreator share the parcel order long, long, string,
 * string, int, int, string.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLSubInviteAttendee implements Parcelable {
   public static final Parcelable.Creator<IRLSubInviteAttendee> CREATOR = new IRLSubInviteAttendee.SubInviteAttendeeCreator();
   private final String attendeeTab;
   private final String contactValue;
   private final int index;
   private final long inviteId;
   private final String searchKey;
   private final int status;
   private final long userId;

   /**
    * The constructor takes status before index, the reverse of IRLInviteAttendee's order, so
    * callers moving data between the two must match arguments by name, not position.
    */
   public IRLSubInviteAttendee(long userId, long inviteId, String searchKey, String contactValue, int status, int index, String attendeeTab) {
      // searchKey and attendeeTab must be non-null; contactValue is left unchecked and may be
      // null.
      Intrinsics.checkNotNullParameter(searchKey, "searchKey");
      Intrinsics.checkNotNullParameter(attendeeTab, "attendeeTab");
      this.userId = userId;
      this.inviteId = inviteId;
      this.searchKey = searchKey;
      this.contactValue = contactValue;
      this.status = status;
      this.index = index;
      this.attendeeTab = attendeeTab;
   }

   public final String getAttendeeTab() {
      return this.attendeeTab;
   }

   public final String getContactValue() {
      return this.contactValue;
   }

   public final int getIndex() {
      return this.index;
   }

   public final long getInviteId() {
      return this.inviteId;
   }

   public final String getSearchKey() {
      return this.searchKey;
   }

   public final int getStatus() {
      return this.status;
   }

   public final long getUserId() {
      return this.userId;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int i) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeLong(this.userId);
      out.writeLong(this.inviteId);
      out.writeString(this.searchKey);
      out.writeString(this.contactValue);
      out.writeInt(this.status);
      out.writeInt(this.index);
      out.writeString(this.attendeeTab);
   }

   public static final class SubInviteAttendeeCreator implements Parcelable.Creator<IRLSubInviteAttendee> {
      public final IRLSubInviteAttendee createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The third and fourth reads are searchKey then contactValue, and the ints come back as
         // status then index.
         return new IRLSubInviteAttendee(parcel.readLong(), parcel.readLong(), parcel.readString(),
               parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString());
      }

      public final IRLSubInviteAttendee[] newArray(int i) {
         return new IRLSubInviteAttendee[i];
      }
   }
}
