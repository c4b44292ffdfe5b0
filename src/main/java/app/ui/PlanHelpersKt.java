/*
 * Standalone helpers: removing RecyclerView decorations, building a search rectangle around a
 * location, recognising a deleted-invite error by its message, comparing months, sorting plans by
 * date, and exposing placeholder background URLs and a media path. The helpers share no state
 * beyond the two constants.
 */
package app.ui;

import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.maps.android.SphericalUtil;
import com.pridalor.core.model.event.Plan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class PlanHelpersKt {
   private static final String MEDIA_PATH = "media.invites.example/invite-placeholders";
   private static final String[] BACKGROUND_URLS;

   static {
      BACKGROUND_URLS = new String[]{"https://media.invites.example/ebcrsoihympmgxrhoqyipctqstxxtcilalocqgjnmlhpsoapxg.png", "https://media.invites.example/jvmhrfksjekgldirjlhaucwymcossnhxdqsnkcdbzdwvdkkume.png", "https://media.invites.example/efnzyxyqoznpdjwluszewqzzgkjqzphybggwakuxfmhwgbbtqq.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-1.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-2.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-3.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-4.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-5.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-6.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-7.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-8.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-9.png", "https://s3-us-west-1.amazonaws.com/media.invites.example/invite-placeholders/bg-placeholder-10.png"};
   }

   public static final void removeAllItemDecorations(RecyclerView view) {
      // Decorations are removed from the last index down to 0, so a removal never shifts the index
      // of one still waiting. With 3 decorations, indices 2, 1 and 0 are removed in turn.
      if (view.getItemDecorationCount() > 0) {
         int index = view.getItemDecorationCount() - 1;
         if (index >= 0) {
            while(true) {
               view.removeItemDecorationAt(index);
               if (index == 0) {
                  break;
               }

               --index;
            }
         }
      }

   }

   /**
    * The distance is in meters. The corners lie that far south and west, and north and east, of
    * the center; for example, 1000 gives corners 1 km each way on both axes.
    */
   public static final RectangularBounds boundsAround(Location location, double distance) {
      LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
      // The north-east corner is reached by moving distance meters north (heading 0) and then
      // distance meters east (heading 90) from that point.
      LatLng northSide = SphericalUtil.computeOffset(SphericalUtil.computeOffset(center, distance, 0.0D), distance, 90.0D);
      // The south-west corner mirrors this with headings 180 and 270.
      // RectangularBounds.newInstance takes the south-west corner first and the north-east corner
      // second.
      LatLng southSide = SphericalUtil.computeOffset(SphericalUtil.computeOffset(center, distance, 180.0D), distance, 270.0D);
      RectangularBounds bounds = RectangularBounds.newInstance(southSide, northSide);
      return bounds;
   }

   public static final boolean isInviteDeleted(Throwable error) {
      boolean deleted;
      if (error.getMessage() != null) {
         // The match is case-sensitive because ignoreCase is false, and any message containing the
         // phrase counts. A null message gives false.
         deleted = StringsKt.contains(error.getMessage(), "This invite has been deleted", false);
      } else {
         deleted = false;
      }

      return deleted;
   }

   public static final boolean isSameMonth(Date date, Date other) {
      // A null other date never matches. The first date must be non-null because Calendar.setTime
      // is called on it.
      if (other == null) {
         return false;
      } else {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         Calendar otherCalendar = Calendar.getInstance();
         otherCalendar.setTime(other);
         // Fields 0, 1 and 2 are Calendar.ERA, YEAR and MONTH, so two dates match only when all
         // three agree. For example, 3 and 28 March of one year match, but March of two different
         // years does not. Both calendars use the default time zone.
         return calendar.get(0) == otherCalendar.get(0) && calendar.get(1) == otherCalendar.get(1) && calendar.get(2) == otherCalendar.get(2);
      }
   }

   public static final void sortPlansByDate(ArrayList<Plan> plans) {
      // Lists of 0 or 1 plan are left untouched.
      if (plans.size() > 1) {
         CollectionsKt.sortWith(plans, new Comparator<Plan>() {
            @Override
            public final int compare(Plan first, Plan second) {
               Date firstDate = first.getDate();
               Long secondTime = null;
               Long firstTime;
               if (firstDate != null) {
                  firstTime = firstDate.getTime();
               } else {
                  firstTime = null;
               }

               // A plan with no date sorts as time 0, the epoch. Undated plans therefore come
               // before any plan dated after 1970.
               if (firstTime == null) {
                  firstTime = 0L;
               }

               Date secondDate = second.getDate();
               if (secondDate != null) {
                  secondTime = secondDate.getTime();
               }

               if (secondTime == null) {
                  secondTime = 0L;
               }

               // The order is ascending by time, and sortWith is stable, so plans with equal times
               // keep their relative order.
               return ComparisonsKt.compareValues(firstTime, secondTime);
            }
         });
      }

   }

   // Returns the receiver unchanged
   public static final Object identity(Object value) {
      return value;
   }

   /**
    * Every call returns the same array instance.
    */
   public static final String[] getBackgroundUrls() {
      return BACKGROUND_URLS;
   }

   public static final String getMediaPath() {
      return MEDIA_PATH;
   }
}
