package co.pridalor.ui.compose.components.system;

import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.ui.graphics.Color;

/**
 * Stateless, so the single shared instance serves every caller.
 */
final class NoRippleTheme implements RippleTheme {
	public static final NoRippleTheme instance = new NoRippleTheme();

	private NoRippleTheme() {
	}

	@Override
	public long defaultColor(Composer composer, int $changed) {
		// The same key goes to the opening calls here and in ComposerKt.Z; the final composer.endReplaceableGroup()
		// must run on every return path.
		composer.startReplaceableGroup(-1410422995);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1410422995, $changed, -1, "co.pridalor.ui.compose.components.system.NoRippleTheme.defaultColor (Navigation.kt:53)");
		}

		long result = Color.Companion.e();
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		composer.endReplaceableGroup();
		return result;
	}

	@Override
	public RippleAlpha rippleAlpha(Composer composer, int i) {
		composer.startReplaceableGroup(1934810098);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1934810098, i, -1, "co.pridalor.ui.compose.components.system.NoRippleTheme.rippleAlpha (Navigation.kt:56)");
		}

		// All four values are zero.
		RippleAlpha result = new RippleAlpha(0.0F, 0.0F, 0.0F, 0.0F);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		composer.endReplaceableGroup();
		return result;
	}
}
