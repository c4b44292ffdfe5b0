/*
 * Holds two composable lambdas for lazy list items on the edit group screen: a disclaimer banner
 * and a themed divider. Each val is one lambda instance, so every place that passes it as item
 * content gets the same object.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.DisclaimerBanner
import co.pridalor.ui.compose.components.IRLDivider
import app.theme.AppTheme

object EditGroupComposableSingletons {
    /**
     * The banner text is looked up from resources when the item composes, so it follows the device
     * locale.
     */
    val disclaimerBannerSlot: @Composable LazyItemScope.() -> Unit = {
        DisclaimerBanner(
            text = stringResource(id = R.string.public_groups_disclaimer),
        )
    }

    /**
     * The divider takes dividerPadding above and below it, and the width argument receives the
     * contentPadding dimension.
     */
    val dividerSlot: @Composable LazyItemScope.() -> Unit = {
        IRLDivider(
            modifier = Modifier.padding(vertical = AppTheme.dimens.dividerPadding),
            color = AppTheme.colors.dividerColor,
            width = AppTheme.dimens.contentPadding,
        )
    }
}
