/*
 * Sends a "Share" analytics event with the source, the destination taken from the share intent's
 * target, and the screen the share came from.
 */
package app.ui;

import app.sharing.ShareIntent;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ShareAnalyticsKt {
   public static final void trackShare(CoreAnalyticsManagerWrapper wrapper, ShareIntent shareIntent, String source, boolean fromDetails) {
      Map properties = MapsKt.mutableMapOf(TuplesKt.to("source", source), TuplesKt.to("destination", shareIntent.getShareTarget()));
      String screen;
      if (fromDetails) {
         // fromDetails chooses the screen value "details", and otherwise "explore".
         screen = "details";
      } else {
         screen = "explore";
      }

      properties.put("screen", screen);
      if (!fromDetails) {
         // Only shares from the explore screen carry a "button" property.
         properties.put("button", "Airplane");
      }

      wrapper.track("Share", properties, null);
   }
}
