package extensions;

import android.content.res.Configuration;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationExtensionsKt {
  public static final boolean isOffsetInWidth(long offset, Configuration configuration,
      Density density) {
    Intrinsics.checkNotNullParameter(configuration, "configuration");
    Intrinsics.checkNotNullParameter(density, "density");
    // The range is half-open. 0 is inside, but an offset exactly at screenWidthDp (converted
    // through density) is outside.
    return Offset.getX(offset) >= 0.0f && Offset.getX(offset) < density.toPx-0680j_4(Dp.constructor-impl(configuration.screenWidthDp));
  }

  public static final boolean isOffsetInHeight(long offset, Configuration configuration,
      Density density) {
    Intrinsics.checkNotNullParameter(configuration, "configuration");
    Intrinsics.checkNotNullParameter(density, "density");
    return Offset.getY(offset) >= 0.0f && Offset.getY(offset) < density.toPx-0680j_4(Dp.constructor-impl(configuration.screenHeightDp));
  }
}
