/*
 * Pairs a chat message id with its parsed message, which may be absent, and answers two questions
 * about it: whether it is a poll and whether it is deleted. Equality and hashing cover the id and
 * the message together, so two separate snapshots with equal content compare equal.
 */
package app.chat.model;

import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatDataSnapshot {
   @NotNull
   private final String id;
   @Nullable
   private final ChatMessageJson data;

   public final boolean isPoll() {
      ChatMessageJson data = this.data;
      boolean poll;
      // With null data the message type becomes null, so a snapshot without a message matches only
      // if the POLL label were itself null.
      if(Intrinsics.areEqual(data != null?data.getMessage_type():null, IRLMessageMetadata.MetaDataType.POLL.getLabel())) {
         poll = true;
      } else {
         poll = false;
      }

      return poll;
   }

   public final boolean isDeleted() {
      ChatMessageJson data = this.data;
      boolean deleted;
      // Only a flag equal to Boolean true counts; a null flag, a false flag or null data all give
      // false.
      if(data != null?Intrinsics.areEqual(data.is_deleted, Boolean.valueOf(true)):false) {
         deleted = true;
      } else {
         deleted = false;
      }

      return deleted;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final ChatMessageJson getData() {
      return this.data;
   }

   public ChatDataSnapshot(@NotNull String id, @Nullable ChatMessageJson data) {
      super();
      this.id = id;
      this.data = data;
   }

   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof ChatDataSnapshot) {
            ChatDataSnapshot snapshot = (ChatDataSnapshot)other;
            if(Intrinsics.areEqual(this.id, snapshot.id) && Intrinsics.areEqual(this.data, snapshot.data)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      int result = this.id.hashCode() * 31;
      ChatMessageJson data = this.data;
      // Null data adds 0, so two snapshots with the same id and no data hash alike.
      return result + (data != null?data.hashCode():0);
   }

   @NotNull
   public String toString() {
      return "ChatDataSnapshot(id=" + this.id + ", data=" + this.data + ")";
   }
}
