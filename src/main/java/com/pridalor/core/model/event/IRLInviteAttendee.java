/*
 * Holds one attendee row of an invite: user and invite ids, an optional selected contact value, a
 * position index, an integer status and a tab label. Every field except index is final; index can
 * be changed through setIndex, and it takes part in equals and hashCode. writeToParcel and
 * InviteAttendeeCreator share one field order (long, long, string, int, int, string), which must
 * stay in step.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLInviteAttendee implements Parcelable {
   public static final Parcelable.Creator<IRLInviteAttendee> CREATOR = new IRLInviteAttendee.InviteAttendeeCreator();
   private final String attendeeTab;
   private final String contactValueSelected;
   /**
    * Unlike the other fields, index is mutable, and changing it alters equals and hashCode. An
    * instance already held in a HashSet, or used as a HashMap key, would no longer be found after
    * setIndex.
    */
   private int index;
   private final long inviteId;
   private final int status;
   private final long userId;

   public IRLInviteAttendee(long userId, long inviteId, String contactValueSelected, int index, int status, String attendeeTab) {
      // Only attendeeTab is null-checked; contactValueSelected may be null and is handled in
      // equals, hashCode and the parcel.
      Intrinsics.checkNotNullParameter(attendeeTab, "attendeeTab");
      this.userId = userId;
      this.inviteId = inviteId;
      this.contactValueSelected = contactValueSelected;
      this.index = index;
      this.status = status;
      this.attendeeTab = attendeeTab;
   }

   // Default-argument constructor: mask bit 32 makes attendeeTab "All".
   public IRLInviteAttendee(long userId, long inviteId, String contactValueSelected, int index, int status, String attendeeTab, int mask, DefaultConstructorMarker marker) {
      // For instance, mask 32 with a null attendeeTab still builds an object with tab "All". With
      // bit 32 clear, a null tab reaches the main constructor and is rejected.
      this(userId, inviteId, contactValueSelected, index, status, (mask & 32) != 0 ? "All" : attendeeTab);
   }

   public final String getAttendeeTab() {
      return this.attendeeTab;
   }

   public final String getContactValueSelected() {
      return this.contactValueSelected;
   }

   public final int getIndex() {
      return this.index;
   }

   public final long getInviteId() {
      return this.inviteId;
   }

   public final int getStatus() {
      return this.status;
   }

   public final long getUserId() {
      return this.userId;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof IRLInviteAttendee)) {
         return false;
      }
      IRLInviteAttendee attendee = (IRLInviteAttendee) other;
      if (this.userId != attendee.userId) {
         return false;
      }
      if (this.inviteId != attendee.inviteId) {
         return false;
      }
      // areEqual treats two null contact values as equal.
      if (!Intrinsics.areEqual(this.contactValueSelected, attendee.contactValueSelected)) {
         return false;
      }
      if (this.index != attendee.index) {
         return false;
      }
      if (this.status != attendee.status) {
         return false;
      }
      if (!Intrinsics.areEqual(this.attendeeTab, attendee.attendeeTab)) {
         return false;
      }
      return true;
   }

   public int hashCode() {
      int result = (Long.hashCode(this.userId) * 31 + Long.hashCode(this.inviteId)) * 31;
      String contact = this.contactValueSelected;
      // A null contactValueSelected contributes 0. Each later field is then folded in as result*31
      // + value, with int overflow wrapping.
      return (((result + (contact == null ? 0 : contact.hashCode())) * 31 + this.index) * 31 + this.status) * 31 + this.attendeeTab.hashCode();
   }

   public String toString() {
      return "IRLInviteAttendee(userId=" + this.userId + ", inviteId=" + this.inviteId + ", contactValueSelected=" + this.contactValueSelected
            + ", index=" + this.index + ", status=" + this.status + ", attendeeTab=" + this.attendeeTab + ")";
   }

   public void writeToParcel(Parcel out, int i) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeLong(this.userId);
      out.writeLong(this.inviteId);
      out.writeString(this.contactValueSelected);
      out.writeInt(this.index);
      out.writeInt(this.status);
      out.writeString(this.attendeeTab);
   }

   public static final class InviteAttendeeCreator implements Parcelable.Creator<IRLInviteAttendee> {
      public final IRLInviteAttendee createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The two ints are read as index then status, matching writeToParcel, and the final
         // string becomes attendeeTab.
         return new IRLInviteAttendee(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(),
               parcel.readInt(), parcel.readString());
      }

      public final IRLInviteAttendee[] newArray(int i) {
         return new IRLInviteAttendee[i];
      }
   }
}
