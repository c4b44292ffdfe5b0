/*
 * A change event that carries a whole chat message snapshot and the kind of change; it extends
 * DataChanged rather than ChatDataChanged, so it belongs to the other event family in this
 * package.
 */
package app.chat.model;

import com.pridalor.core.model.DataChangedType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatDataSnapshotChanged extends DataChanged {
   @NotNull
   private final DataChangedType type;
   @NotNull
   private final ChatDataSnapshot snapshot;

   @NotNull
   public DataChangedType getType() {
      return this.type;
   }

   @NotNull
   public final ChatDataSnapshot getSnapshot() {
      return this.snapshot;
   }

   public ChatDataSnapshotChanged(@NotNull ChatDataSnapshot snapshot, @NotNull DataChangedType type) {
      super(type, null);
      this.snapshot = snapshot;
      this.type = type;
   }

   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof ChatDataSnapshotChanged) {
            ChatDataSnapshotChanged changed = (ChatDataSnapshotChanged)other;
            // Snapshots compare by id and message, so separate objects with equal content and the
            // same change type are equal events.
            if(Intrinsics.areEqual(this.snapshot, changed.snapshot) && this.type == changed.type) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      return this.snapshot.hashCode() * 31 + (this.type.hashCode());
   }

   @NotNull
   public String toString() {
      return "ChatDataSnapshotChanged(snapshot=" + this.snapshot + ", type=" + this.type + ")";
   }
}
