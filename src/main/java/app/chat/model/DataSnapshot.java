/*
 * Pairs a document id with an optional map of field values, and compares and hashes both; the map
 * is held as given and is not copied or changed here.
 */
package app.chat.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataSnapshot {
   @NotNull
   private final String id;
   @Nullable
   private final Map<String, Object> data;

   @NotNull
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final Map<String, Object> getData() {
      return this.data;
   }

   public DataSnapshot(@NotNull String id, @Nullable Map<String, ? extends Object> data) {
      super();
      this.id = id;
      // The wildcard map is cast to Map<String, Object> without a check, and the same reference is
      // stored, so later changes by the caller show through getData.
      this.data = (Map<String, Object>) data;
   }

   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof DataSnapshot) {
            DataSnapshot snapshot = (DataSnapshot)other;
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
      Map<String, Object> data = this.data;
      // Null data adds 0; otherwise Map.hashCode is the sum of its entry hashes, so equal maps
      // hash alike whatever their map class.
      return result + (data != null?data.hashCode():0);
   }

   @NotNull
   public String toString() {
      return "DataSnapshot(id=" + this.id + ", data=" + this.data + ")";
   }
}
