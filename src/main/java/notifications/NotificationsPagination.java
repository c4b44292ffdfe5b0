/*
 * Mutable paging state that implements SearchState, holding a current marker, a next marker, a
 * fixed secondary flag and a first-page flag. Interface calls map onto these fields: setSnapshot
 * writes nextMarker and getPending reads it, setCursor writes currentMarker, and the loading flag
 * is isFirstPage. getSnapshot, setPending, isExhausted and reset pass this object to
 * SearchStateHelper. equals and hashCode use all four fields, and three of them are mutable, so a
 * hash taken before a change stops matching after it.
 */
package notifications;

import app.search2.SearchState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsPagination implements SearchState {
   private String currentMarker;
   private boolean isFirstPage;
   private final boolean isSecondary;
   private String nextMarker;

   /**
    * Either marker may be null; no argument is checked.
    */
   public NotificationsPagination(String currentMarker, String nextMarker, boolean isSecondary, boolean isFirstPage) {
      this.currentMarker = currentMarker;
      this.nextMarker = nextMarker;
      this.isSecondary = isSecondary;
      this.isFirstPage = isFirstPage;
   }

   // Default-arguments constructor: each set bit of mask selects the default for that parameter.
   public NotificationsPagination(String currentMarker, String nextMarker, boolean isSecondary, boolean isFirstPage, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 default the two markers to null, and bit 8 defaults isFirstPage to true.
      // isSecondary has no default, so bit 4 has no effect. For example, mask 11 (1+2+8) gives
      // (null, null, isSecondary, true) whatever markers and first-page flag were passed.
      this((mask & 1) != 0 ? null : currentMarker, (mask & 2) != 0 ? null : nextMarker, isSecondary, (mask & 8) != 0 ? true : isFirstPage);
   }

   @Override
   public String getSnapshot() {
      return SearchState.SearchStateHelper.queryParams(this);
   }

   @Override
   public void setSnapshot(String marker) {
      // Writes nextMarker, the same field that getPending reads, so the value set here is what
      // getPending returns next.
      this.nextMarker = marker;
   }

   @Override
   public String getPending() {
      return this.nextMarker;
   }

   @Override
   public void setPending(String marker) {
      // Writes no field directly; the marker and this object go to SearchStateHelper.commit.
      SearchState.SearchStateHelper.commit(this, marker);
   }

   @Override
   public boolean isLoading() {
      // Reports isFirstPage, the same field that setLoading writes.
      return this.isFirstPage;
   }

   @Override
   public void setCursor(String marker) {
      this.currentMarker = marker;
   }

   @Override
   public void setLoading(boolean firstPage) {
      this.isFirstPage = firstPage;
   }

   @Override
   public boolean isExhausted() {
      return SearchState.SearchStateHelper.hasPending(this);
   }

   /**
    * Two null markers count as equal through Intrinsics.areEqual.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationsPagination)) {
         return false;
      } else {
         NotificationsPagination pagination = (NotificationsPagination)other;
         if (!Intrinsics.areEqual(this.currentMarker, pagination.currentMarker)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextMarker, pagination.nextMarker)) {
            return false;
         } else if (this.isSecondary != pagination.isSecondary) {
            return false;
         } else if (this.isFirstPage != pagination.isFirstPage) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Fixed at construction; none of the setters touch it.
    */
   public final boolean isSecondary() {
      return this.isSecondary;
   }

   @Override
   public void reset() {
      SearchState.SearchStateHelper.rewind(this);
   }

   /**
    * A null marker contributes 0, and each flag contributes 1 or 0. Example: with both markers
    * null, isSecondary false and isFirstPage true, the steps give 0, then (0+0)*31+1 = 1. With
    * both flags true the result is (0+1)*31+1 = 32.
    */
   @Override
   public int hashCode() {
      int emptyHash = 0;
      String marker = this.currentMarker;
      int currentHash;
      if (marker == null) {
         currentHash = 0;
      } else {
         currentHash = marker.hashCode();
      }

      marker = this.nextMarker;
      int result;
      if (marker == null) {
         result = emptyHash;
      } else {
         result = marker.hashCode();
      }

      result = (currentHash * 31 + result) * 31;
      int secondaryHash = this.isSecondary ? 1 : 0;

      int firstPageHash = this.isFirstPage ? 1 : 0;

      return (result + secondaryHash) * 31 + firstPageHash;
   }

   /**
    * Prints all four fields in constructor order; a null marker prints as "null".
    */
   @Override
   public String toString() {
      String current = this.currentMarker;
      String next = this.nextMarker;
      boolean secondary = this.isSecondary;
      boolean firstPage = this.isFirstPage;
      StringBuilder builder = new StringBuilder("NotificationsPagination(currentMarker=");
      builder.append(current);
      builder.append(", nextMarker=");
      builder.append(next);
      builder.append(", isSecondary=");
      builder.append(secondary);
      builder.append(", isFirstPage=");
      builder.append(firstPage);
      builder.append(")");
      return builder.toString();
   }
}
