package extensions;

import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ColorExtensionsKt {
  public static final long colorFromHex(String $this$colorFromHex, Composer $composer, int $changed) {
    Intrinsics.checkNotNullParameter($this$colorFromHex, "<this>");
    // This w call is paired with the O call before return; keep the two balanced on every path.
    $composer.startReplaceableGroup(-1139257090);
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1139257090, $changed, -1, "co.pridalor.ui.compose.extensions.colorFromHex (Color.kt:13)");
    }
    // Color.parseColor throws IllegalArgumentException for text it cannot parse. Nothing catches
    // it here.
    long value = ColorKt.Color(Color.parseColor($this$colorFromHex));
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
    $composer.endReplaceableGroup();
    return value;
  }

  public static final long toComposeColor(int $this$toComposeColor, Composer $composer, int $changed) {
    $composer.startReplaceableGroup(171003546);
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(171003546, $changed, -1, "co.pridalor.ui.compose.extensions.toComposeColor (Color.kt:27)");
    }
    // A null theme resolves the color without theme attributes.
    long value = ColorKt.Color($composer.consume(AndroidCompositionLocals_androidKt.g()).getResources().getColor($this$toComposeColor, null));
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
    }
    $composer.endReplaceableGroup();
    return value;
  }

  public static final String toHex(long $this$toHex) {
    StringCompanionObject _this = StringCompanionObject.INSTANCE;
    // The mask 16777215 (0xFFFFFF) keeps only the low 24 bits, so 0x80FF8000 prints "#FF8000".
    // %06X pads with zeros, so 0xFF0000FF prints "#0000FF".
    String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(ColorKt.toArgb($this$toHex) & 16777215)}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    return format;
  }
}
