package extensions;

import android.content.res.Configuration;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationExtensionsKt {
  public static final boolean isOffsetInWidth(long offset, Configuration configuration,
      Density density) {
    Intrinsics.k(configuration, "configuration");
    Intrinsics.k(density, "density");
    // The range is half-open. 0 is inside, but an offset exactly at screenWidthDp (converted
    // through density) is outside.
    return Offset.o(offset) >= 0.0f && Offset.o(offset) < density.a0(Dp.k(configuration.screenWidthDp));
  }

  public static final boolean isOffsetInHeight(long offset, Configuration configuration,
      Density density) {
    Intrinsics.k(configuration, "configuration");
    Intrinsics.k(density, "density");
    return Offset.p(offset) >= 0.0f && Offset.p(offset) < density.a0(Dp.k(configuration.screenHeightDp));
  }
}
