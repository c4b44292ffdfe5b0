/*
 * Holds a report reason as id, ordering index and text, and turns it into an unselected list item
 * for display. Equality and hashing cover all three fields. The DAO reads these rows back ordered
 * by index from high to low.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReason {
   private final long id;
   /**
    * Sort key: getReasonsForEntity returns reasons with the highest index first.
    */
   private final int index;
   private final String content;

   public ReportReason(long id, int index, String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.id = id;
      this.index = index;
      this.content = content;
   }

   public final String getContent() {
      return this.content;
   }

   public final long getId() {
      return this.id;
   }

   public final int getIndex() {
      return this.index;
   }

   public final ReportItem toReportItem() {
      // Passing mask 4 makes the bridge constructor ignore the given flag and use false, so every
      // converted reason starts unselected.
      return new ReportItem(this.id, this.content, false, 4, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ReportReason)) {
         return false;
      } else {
         ReportReason that = (ReportReason)other;
         if (this.id != that.id) {
            return false;
         } else if (this.index != that.index) {
            return false;
         } else {
            return Intrinsics.areEqual(this.content, that.content);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      result = result * 31 + this.index;
      // The index int is added as is, so id 1 with index 2 gives (Long.hashCode(1)*31+2)*31 plus
      // the content hash.
      return result * 31 + this.content.hashCode();
   }

   @Override
   public String toString() {
      long id = this.id;
      int index = this.index;
      String content = this.content;
      return "IRLReportReason(id=" + id + ", index=" + index + ", content=" + content + ")";
   }
}
