/*
 * Holds two composable lambdas as object properties, so each is built once and the same instance
 * is reused wherever it is passed. The first draws a themed text label inside a row-scoped button
 * body. The second draws a tinted icon inside an animated visibility block. Each body wraps its
 * drawing in optional trace start and end calls, and these must stay paired so that any trace
 * section that is opened is also closed.
 */
package co.pridalor.android.explore.categories

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.android.R
import resources.StringRes
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$CategoriesScreenKt` {

	/**
	 * This lambda is created once, with a fixed key and tracked set to false. The cast back to
	 * Function3 gives callers a plain three-argument function taking the row scope, the composer
	 * and the change flags.
	 */
	val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
		key = -847433611,
		tracked = false
	) { `$this$IRLButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
		// Skip the content when nothing it reads has changed
		if ((`$changed` and 0x51) == 0x10 && `$composer`.skipping) {
			`$composer`.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-847433611, `$changed`, -1, "co.pridalor.android.explore.categories.ComposableSingletons\$CategoriesScreenKt.lambda-1.<anonymous> (CategoriesScreen.kt:71)")
			}
			// The label text comes from a string resource and uses the theme's semibold callout
			// style, and its colour is whatever Color.Companion.f() returns.
			Text(stringResource(StringRes.BUTTON_LABEL), style = AppTheme.typography.headlineCalloutSemiBold, color = Color.Companion.f())
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	} as Function3<RowScope, Composer, Int, Unit>

	/**
	 * Unlike lambda-1, this body has no skip check, so it runs in full each time it is invoked.
	 */
	val `lambda-2`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
		key = -928217712,
		tracked = false
	) { `$this$AnimatedVisibility`: AnimatedVisibilityScope, `$composer`: Composer, `$changed`: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-928217712, `$changed`, -1, "co.pridalor.android.explore.categories.ComposableSingletons\$CategoriesScreenKt.lambda-2.<anonymous> (CategoriesScreen.kt:156)")
		}
		// A null contentDescription leaves the icon with no accessibility label, and the tint uses
		// the theme's success colour.
		Image(
			painter = painterResource(R.drawable.icon),
			contentDescription = null,
			colorFilter = ColorFilter.tint(IRLColors.colors.success)
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
