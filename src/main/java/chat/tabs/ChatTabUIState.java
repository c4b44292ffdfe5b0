/*
 * Immutable snapshot of a tab row: the tabs to show, which index is selected, and whether the row
 * is visible. Equality and hashing cover all three fields.
 */
package chat.tabs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTabUIState {
   private final List<ChatTab> tabs;
   private final int selectedTabIndex;
   private final boolean showTabs;

   /**
    * tabs is stored as passed, and getTabs returns the same reference. selectedTabIndex is not
    * checked against the list's size here.
    */
   public ChatTabUIState(List<ChatTab> tabs, int selectedTabIndex, boolean showTabs) {
      Intrinsics.checkNotNullParameter(tabs, "tabs");
      this.tabs = tabs;
      this.selectedTabIndex = selectedTabIndex;
      this.showTabs = showTabs;
   }

   public final int getSelectedTabIndex() {
      return this.selectedTabIndex;
   }

   public final boolean getShowTabs() {
      return this.showTabs;
   }

   public final List<ChatTab> getTabs() {
      return this.tabs;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatTabUIState)) {
         return false;
      } else {
         ChatTabUIState that = (ChatTabUIState)other;
         // Intrinsics.areEqual defers to List.equals, which compares the tabs element by element
         // with ChatTab.equals.
         if (!Intrinsics.areEqual(this.tabs, that.tabs)) {
            return false;
         } else if (this.selectedTabIndex != that.selectedTabIndex) {
            return false;
         } else if (this.showTabs != that.showTabs) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the fields in the same order that equals checks them, multiplying by 31 at each
      // step.
      int result = this.tabs.hashCode();
      result = result * 31 + this.selectedTabIndex;
      result = result * 31 + (this.showTabs ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      List tabs = this.tabs;
      int selectedTabIndex = this.selectedTabIndex;
      boolean showTabs = this.showTabs;
      return "ChatTabUIState(tabs=" + tabs + ", selectedTabIndex=" + selectedTabIndex + ", showTabs=" + showTabs + ")";
   }
}
