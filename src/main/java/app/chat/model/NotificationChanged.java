/*
 * A change event that carries an optional timestamp, and the presence of that timestamp decides
 * the change type: a value means UPDATED and null means DELETED.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationChanged extends ChatDataChanged {
   @Nullable
   private final Long timestamp;

   @Nullable
   public final Long getTimestamp() {
      return this.timestamp;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationChanged)) {
         return false;
      } else {
         NotificationChanged changed = (NotificationChanged) other;
         // Only the timestamp is compared; since the type follows from it, equal timestamps also
         // mean equal types.
         if (!Intrinsics.areEqual(this.timestamp, changed.timestamp)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      Long timestamp = this.timestamp;
      return timestamp != null ? timestamp.hashCode() : 0;
   }

   @NotNull
   public String toString() {
      return "NotificationChanged(timestamp=" + this.timestamp + ")";
   }

   public NotificationChanged(@Nullable Long timestamp) {
      // For example, NotificationChanged(1000L) is UPDATED and NotificationChanged(null) is
      // DELETED; getType is not overridden, so it reads this superclass value.
      super(timestamp != null ? DataChangedType.UPDATED : DataChangedType.DELETED, null);
      this.timestamp = timestamp;
   }
}
