package extensions;

import android.content.res.Configuration;

import b3.e_2;
import b3.h_2;

import u1.f_2;

import v40.l_2;

public final class ConfigurationExtensionsKt {
  public static final boolean isOffsetInWidth(long offset, Configuration configuration,
      e_2 density) {
    l_2.k(configuration, "configuration");
    l_2.k(density, "density");
    // The range is half-open. 0 is inside, but an offset exactly at screenWidthDp (converted
    // through density) is outside.
    return f_2.o(offset) >= 0.0f && f_2.o(offset) < density.a0(h_2.k(configuration.screenWidthDp));
  }

  public static final boolean isOffsetInHeight(long offset, Configuration configuration,
      e_2 density) {
    l_2.k(configuration, "configuration");
    l_2.k(density, "density");
    return f_2.p(offset) >= 0.0f && f_2.p(offset) < density.a0(h_2.k(configuration.screenHeightDp));
  }
}
