/*
 * Resolves color values for a View. A ColorScheme is looked up in ColorRegistry by numeric index
 * or by ColorKey, then passed with the view's Context to Effect.resolve. The resulting
 * RenderingOption supplies the int color for a Shade. The two resolveColor methods run the lookup
 * and pick one shade in a single call.
 */
package app.theme2;

import android.content.Context;
import android.view.View;

import colortype.ColorKey;

import com.pridalor.design.system.colors.ColorRegistry;
import com.pridalor.design.system.core.Shade;

import scheme.ColorScheme;
import palette.Effect;
import palette.RenderingOption;

public final class ViewColorsKt {
   public static final int resolveColor(View view, int colorIndex, Shade shade) {
      return getColorScheme(view, colorIndex).getColor(shade);
   }

   public static final int resolveColorForType(View view, ColorKey type, Shade shade) {
      return getColorSchemeForType(view, type).getColor(shade);
   }

   /**
    * The view is used only as the source of the Context handed to Effect.resolve.
    */
   public static final RenderingOption getColorScheme(View view, int colorIndex) {
      ColorScheme scheme = ColorRegistry.INSTANCE.getSchemeByIndex(colorIndex);
      Context context = view.getContext();
      return Effect.resolve(scheme, context);
   }

   public static final RenderingOption getColorSchemeForType(View view, ColorKey type) {
      ColorScheme scheme = ColorRegistry.INSTANCE.getScheme(type);
      Context context = view.getContext();
      return Effect.resolve(scheme, context);
   }
}
