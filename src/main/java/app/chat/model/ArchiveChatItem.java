/*
 * A list row carrying one flag for whether the archive is open, with two kinds of comparison:
 * isSameAs and equals both require the same flag, while hasSameContent accepts any other
 * ArchiveChatItem whatever its flag.
 */
package app.chat.model;

import app.social.DataItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArchiveChatItem extends DataItem {
   private final boolean isArchiveOpen;

   /**
    * True only for another ArchiveChatItem with an equal flag, so an open row and a closed row
    * count as different items.
    */
   public boolean isSameAs(@NotNull DataItem other) {
      return other instanceof ArchiveChatItem && this.isArchiveOpen == ((ArchiveChatItem)other).isArchiveOpen;
   }

   public final boolean isArchiveOpen() {
      return this.isArchiveOpen;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ArchiveChatItem)) {
         return false;
      } else {
         ArchiveChatItem item = (ArchiveChatItem)other;
         if (this.isArchiveOpen != item.isArchiveOpen) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Open hashes to 1 and closed to 0, which agrees with equals, since equals looks only at the
      // flag.
      int result = this.isArchiveOpen ? 1 : 0;
      if (result != 0) {
         result = 1;
      }

      return result;
   }

   public boolean hasSameContent(@Nullable DataItem other) {
      return other instanceof ArchiveChatItem;
   }

   @NotNull
   public String toString() {
      return "ArchiveChatItem(isArchiveOpen=" + this.isArchiveOpen + ")";
   }

   public ArchiveChatItem(boolean isArchiveOpen) {
      this.isArchiveOpen = isArchiveOpen;
   }
}
