/*
 * Immutable value pairing a chat tab's type with whether it has unread content, with value-based
 * equals, hashCode and toString.
 */
package chat.tabs;

import co.pridalor.android.features.chat.tab.model.ChatTabType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTab {
   private final ChatTabType type;
   private final boolean unread;

   public ChatTab(ChatTabType type, boolean unread) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.unread = unread;
   }

   /**
    * Default-argument constructor: bit 2 of mask replaces the given unread with false.
    */
   public ChatTab(ChatTabType type, boolean unread, int mask, DefaultConstructorMarker marker) {
      this(type, (mask & 2) != 0 ? false : unread);
   }

   public final ChatTabType getType() {
      return this.type;
   }

   public final boolean getUnread() {
      return this.unread;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatTab)) {
         return false;
      } else {
         ChatTab that = (ChatTab)other;
         // type is compared by reference with !=, not with equals.
         if (this.type != that.type) {
            return false;
         } else if (this.unread != that.unread) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines type's hash with 1 or 0 for unread, using the usual factor 31.
      int result = this.type.hashCode();
      result = result * 31 + (this.unread ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      ChatTabType type = this.type;
      boolean unread = this.unread;
      return "ChatTab(type=" + type + ", unread=" + unread + ")";
   }
}
