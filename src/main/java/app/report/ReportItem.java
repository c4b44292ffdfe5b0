/*
 * Carries one selectable report reason as a list item and lets diffing code tell a moved item from
 * a changed one. isSameAs matches on id alone. hasSameContent needs full equality, so toggling
 * selection keeps the identity but changes the content. Instances are immutable; toggleSelected
 * returns a copy.
 */
package app.report;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportItem extends DataItem {
   private final long id;
   private final String content;
   private final boolean selected;

   public ReportItem(long id, String content, boolean selected) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.id = id;
      this.content = content;
      this.selected = selected;
   }

   @Override
   public boolean hasSameContent(DataItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return Intrinsics.areEqual(other, this);
   }

   // Default-argument bridge: bit 4 of the mask leaves selected at false.
   public ReportItem(long id, String content, boolean selected, int mask, DefaultConstructorMarker marker) {
      this(id, content, (mask & 4) != 0 ? false : selected);
   }

   public final ReportItem toggleSelected() {
      // The receiver is left unchanged; callers must swap in the returned instance.
      return new ReportItem(this.id, this.content, !this.selected);
   }

   public final String getContent() {
      return this.content;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ReportItem)) {
         return false;
      } else {
         ReportItem that = (ReportItem)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
         } else {
            return this.selected == that.selected;
         }
      }
   }

   public final long getId() {
      return this.id;
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      result = result * 31 + this.content.hashCode();
      // selected adds 1 when true and 0 when false, in line with equals.
      return result * 31 + (this.selected ? 1 : 0);
   }

   @Override
   public boolean isSameAs(DataItem other) {
      // A ReportItem never matches an item of another DataItem type, even one with the same id.
      if (other instanceof ReportItem) {
         return ((ReportItem)other).id == this.id;
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      long id = this.id;
      return "ReportItem(id=" + id + ", content=" + this.content + ", selected=" + this.selected + ")";
   }
}
