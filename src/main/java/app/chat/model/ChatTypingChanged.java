/*
 * A change event for one user, identified by a numeric id, together with a change type; two events
 * are equal when both the id and the type match.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatTypingChanged extends ChatDataChanged {
   @NotNull
   private final DataChangedType type;
   private final long userId;

   @NotNull
   public DataChangedType getType() {
      return this.type;
   }

   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ChatTypingChanged) {
            ChatTypingChanged changed = (ChatTypingChanged) other;
            if (this.userId == changed.userId && this.type == changed.type) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Long.hashCode folds the high 32 bits into the low ones, so userId 5 hashes to 5, and the
      // total is 155 plus the type's hash.
      return Long.hashCode(this.userId) * 31 + (this.type.hashCode());
   }

   @NotNull
   public String toString() {
      return "ChatTypingChanged(userId=" + this.userId + ", type=" + this.type + ")";
   }

   public ChatTypingChanged(long userId, @NotNull DataChangedType type) {
      super(type, null);
      this.userId = userId;
      this.type = type;
   }
}
