/*
 * Holds the display data for one header in a trending message list as an immutable value: group
 * name and image, thread channel id, sender name and image, date, join state, join-request flag
 * and position. equals and hashCode cover all ten fields, but hasSameContent looks only at
 * objectId. So two headers with the same objectId count as the same entry even when their other
 * data differs.
 */
package brarerio;

import com.pridalor.core.model.chat.UserImageData;
import com.pridalor.core.model.group.JoinStatus;

import app.social.DataItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header for each item in the trending [Message] grid/list.
 */
public final class TrendingMessageHeader extends DataItem {
   /**
    * Identity key, and the only field that hasSameContent compares.
    */
   private final long objectId;
   private final String groupName;
   private final String groupImage;
   private final String threadChannelId;
   private final String senderName;
   /**
    * The only reference field the constructor accepts as null; equals uses areEqual and hashCode
    * maps null to 0, so both handle that case.
    */
   private final UserImageData senderImage;
   private final String date;
   private final JoinStatus joinStatus;
   private final boolean requestToJoin;
   private final int position;

   /**
    * Each String parameter and joinStatus is checked first and throws with the parameter name on
    * null, so a rejected call never builds an instance.
    */
   public TrendingMessageHeader(long objectId, String groupName, String groupImage, String threadChannelId, String senderName, UserImageData senderImage, String date, JoinStatus joinStatus, boolean requestToJoin, int position) {
      Intrinsics.checkNotNullParameter((Object)groupName, "groupName");
      Intrinsics.checkNotNullParameter((Object)groupImage, "groupImage");
      Intrinsics.checkNotNullParameter((Object)threadChannelId, "threadChannelId");
      Intrinsics.checkNotNullParameter((Object)senderName, "senderName");
      Intrinsics.checkNotNullParameter((Object)date, "date");
      Intrinsics.checkNotNullParameter((Object)joinStatus, "joinStatus");
      this.objectId = objectId;
      this.groupName = groupName;
      this.groupImage = groupImage;
      this.threadChannelId = threadChannelId;
      this.senderName = senderName;
      this.senderImage = senderImage;
      this.date = date;
      this.joinStatus = joinStatus;
      this.requestToJoin = requestToJoin;
      this.position = position;
   }

   public final long getObjectId() {
      return this.objectId;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getGroupImage() {
      return this.groupImage;
   }

   public final String getGroupName() {
      return this.groupName;
   }

   public final JoinStatus getJoinStatus() {
      return this.joinStatus;
   }

   public final int getPosition() {
      return this.position;
   }

   public final UserImageData getSenderImage() {
      return this.senderImage;
   }

   public final String getSenderName() {
      return this.senderName;
   }

   public final boolean isRequestToJoin() {
      return this.requestToJoin;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TrendingMessageHeader)) {
         return false;
      }
      TrendingMessageHeader header = (TrendingMessageHeader)other;
      // Fields are compared in declaration order and the first difference returns false; objectId
      // and position are primitives compared directly.
      if (this.objectId != header.objectId) {
         return false;
      }
      if (!Intrinsics.areEqual(this.groupName, header.groupName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.groupImage, header.groupImage)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.threadChannelId, header.threadChannelId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.senderName, header.senderName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.senderImage, header.senderImage)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.date, header.date)) {
         return false;
      }
      // joinStatus is compared by reference rather than through areEqual.
      if (this.joinStatus != header.joinStatus) {
         return false;
      }
      if (this.requestToJoin != header.requestToJoin) {
         return false;
      }
      return this.position == header.position;
   }

   /**
    * Folds the field hashes left to right as h = h * 31 + next, starting from the objectId hash
    * and following the same field order that equals checks. For objectId 1 and a groupName hash of
    * 5, the first step gives 1 * 31 + 5 = 36.
    */
   public int hashCode() {
      int objectIdHash = Long.hashCode(this.objectId);
      int result = this.groupName.hashCode();
      int groupImageHash = this.groupImage.hashCode();
      int threadChannelIdHash = this.threadChannelId.hashCode();
      int senderNameHash = this.senderName.hashCode();
      UserImageData image = this.senderImage;
      int senderImageHash;
      if (image == null) {
         senderImageHash = 0;
      } else {
         senderImageHash = image.hashCode();
      }

      result = ((((objectIdHash * 31 + result) * 31 + groupImageHash) * 31 + threadChannelIdHash) * 31 + senderNameHash) * 31 + senderImageHash;
      int dateHash = this.date.hashCode();
      int joinStatusHash = this.joinStatus.hashCode();
      // true contributes 1 and false contributes 0 to the hash.
      int requestToJoinHash = this.requestToJoin ? 1 : 0;

      return (((result * 31 + dateHash) * 31 + joinStatusHash) * 31 + requestToJoinHash) * 31 + this.position;
   }

   @Override
   public boolean hasSameContent(DataItem other) {
      boolean same;
      // A null or non-header argument fails the instanceof test and yields false.
      if (other instanceof TrendingMessageHeader && ((TrendingMessageHeader)other).objectId == this.objectId) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public String toString() {
      // requestToJoin is printed under the label isRequestToJoin.
      return "TrendingMessageHeader(objectId=" + this.objectId + ", groupName=" + this.groupName + ", groupImage=" + this.groupImage + ", threadChannelId=" + this.threadChannelId + ", senderName=" + this.senderName + ", senderImage=" + this.senderImage + ", date=" + this.date + ", joinStatus=" + this.joinStatus + ", isRequestToJoin=" + this.requestToJoin + ", position=" + this.position + ")";
   }
}
