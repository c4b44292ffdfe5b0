package co.pridalor.ui.compose.components.system;

import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c1.b_2;

import v1.b2_2;

/**
 * Stateless, so the single shared instance serves every caller.
 */
final class NoRippleTheme implements RippleTheme {
	public static final NoRippleTheme instance = new NoRippleTheme();

	private NoRippleTheme() {
	}

	@Override
	public long defaultColor(Composer composer, int $changed) {
		// The same key goes to the opening calls here and in ComposerKt.Z; the final composer.O()
		// must run on every return path.
		composer.w(-1410422995);
		if (ComposerKt.O()) {
			ComposerKt.Z(-1410422995, $changed, -1, "co.pridalor.ui.compose.components.system.NoRippleTheme.defaultColor (Navigation.kt:53)");
		}

		long result = b2_2.b.e();
		if (ComposerKt.O()) {
			ComposerKt.Y();
		}

		composer.O();
		return result;
	}

	@Override
	public b_2 rippleAlpha(Composer composer, int i) {
		composer.w(1934810098);
		if (ComposerKt.O()) {
			ComposerKt.Z(1934810098, i, -1, "co.pridalor.ui.compose.components.system.NoRippleTheme.rippleAlpha (Navigation.kt:56)");
		}

		// All four values are zero.
		b_2 result = new b_2(0.0F, 0.0F, 0.0F, 0.0F);
		if (ComposerKt.O()) {
			ComposerKt.Y();
		}

		composer.O();
		return result;
	}
}
