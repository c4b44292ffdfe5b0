/*
 * A DataItem carrying an integer id, an invite date range and timezone info. Full equality and
 * hashing cover all three fields, while hasSameContent matches on the id alone.
 */
package datepicker;

import com.pridalor.core.model.InviteDate;

import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;
import app.social.TimezoneInfo;

public final class DateTimeRangePickerItem extends DataItem {
   private final InviteDate dateRange;
   private final int itemId;
   private final TimezoneInfo timezoneInfo;

   /**
    * Both object arguments must be non-null or the Kotlin checks throw; itemId has no range check.
    */
   public DateTimeRangePickerItem(int itemId, InviteDate dateRange, TimezoneInfo timezoneInfo) {
      super();
      Intrinsics.checkNotNullParameter(dateRange, "dateRange");
      Intrinsics.checkNotNullParameter(timezoneInfo, "timezoneInfo");
      this.itemId = itemId;
      this.dateRange = dateRange;
      this.timezoneInfo = timezoneInfo;
   }

   public final InviteDate getDateRange() {
      return this.dateRange;
   }

   public final TimezoneInfo getTimezoneInfo() {
      return this.timezoneInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DateTimeRangePickerItem)) {
         return false;
      } else {
         DateTimeRangePickerItem item = (DateTimeRangePickerItem)other;
         if (this.itemId != item.itemId) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateRange, item.dateRange)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timezoneInfo, item.timezoneInfo)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Example: with itemId 2, a dateRange hash of 5 and a timezoneInfo hash of 7, the result is
    * (2*31+5)*31+7 = 67*31+7 = 2084.
    */
   @Override
   public int hashCode() {
      return (this.itemId * 31 + this.dateRange.hashCode()) * 31 + this.timezoneInfo.hashCode();
   }

   /**
    * True only when other is also a DateTimeRangePickerItem with the same itemId, and false for
    * null. Date range and timezone are ignored, so two items with id 3 but different ranges give
    * true here while equals gives false.
    */
   @Override
   public boolean hasSameContent(DataItem other) {
      boolean same;
      if (other instanceof DateTimeRangePickerItem && this.itemId == ((DateTimeRangePickerItem)other).itemId) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   /**
    * The itemId is printed under the label "id", not "itemId".
    */
   @Override
   public String toString() {
      int id = this.itemId;
      InviteDate range = this.dateRange;
      TimezoneInfo timezone = this.timezoneInfo;
      StringBuilder builder = new StringBuilder("DateTimeRangePickerItem(id=");
      builder.append(id);
      builder.append(", dateRange=");
      builder.append(range);
      builder.append(", timezoneInfo=");
      builder.append(timezone);
      builder.append(")");
      return builder.toString();
   }
}
