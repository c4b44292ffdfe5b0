/*
 * Holds fixed composable content blocks as values in nested objects, so callers can pass the same
 * lambda instance as a slot argument rather than building a new one each time. The icon blocks
 * tint a drawable with the ocean primary color and give no content description. The text blocks
 * show one line of a string resource in the small body style. The last block renders
 * InfoAboutContent with fixed sample state and empty callbacks. No block holds mutable state; each
 * reads resources and theme values only when it is composed.
 */
package co.pridalor.android.features.abouttab.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.bodySmall
import apptheme.textButtonLabel
import co.pridalor.android.R
import co.pridalor.android.features.abouttab.AboutTabViewModel
import co.pridalor.ui.compose.theme.IRLColors

/**
 * Grouping object whose members are plain values, so each lambda is created once, when its nested
 * object is first accessed.
 */
object ComposableSingletons {

    /**
     * Holds a single icon block for the pending requests entry.
     */
    object AboutTabContentKt {

        /**
         * A null content description leaves the icon out of accessibility output, so its meaning
         * must come from nearby text.
         */
        val lambda1: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_pending_requests),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IRLColors.ocean.primary)
            )
        }
    }

    /**
     * Holds the info section's blocks: icon and label pairs for share and invite, an edit-group
     * row body and a sample rendering.
     */
    object InfoAboutContentKt {

        /**
         * Pairs with lambda2 as the icon and label of the share action.
         */
        val lambda1: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_share_small),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IRLColors.ocean.primary)
            )
        }

        /**
         * With maxLines set to 1 the label never wraps, and any text past the first line is
         * clipped.
         */
        val lambda2: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.share),
                color = IRLColors.ocean.primary,
                maxLines = 1,
                style = bodySmall(AppTheme.typography)
            )
        }

        /**
         * Pairs with lambda4 as the icon and label of the invite action.
         */
        val lambda3: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_person_add_small),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IRLColors.ocean.primary)
            )
        }

        val lambda4: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.invite),
                color = IRLColors.ocean.primary,
                maxLines = 1,
                style = bodySmall(AppTheme.typography)
            )
        }

        /**
         * RowScope is the receiver, so this block can only be passed where row content is
         * expected. Unlike the other blocks it uses the secondary color, and it spaces the label
         * from the icon by the theme's icon-text spacing.
         */
        val lambda5: @Composable RowScope.() -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_edit_group),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IRLColors.ocean.secondary)
            )
            Text(
                text = stringResource(R.string.edit_group),
                modifier = Modifier.padding(start = AppTheme.dimens.iconTextSpacing),
                color = IRLColors.ocean.secondary,
                style = textButtonLabel(AppTheme.typography)
            )
        }

        // Renders InfoAboutContent with sample data and no-op callbacks.
        val lambda6: @Composable () -> Unit = {
            InfoAboutContent(
                Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.screenPadding,
                        top = AppTheme.dimens.screenPadding,
                        end = AppTheme.dimens.screenPadding
                    ),
                AboutTabViewModel.InfoAboutViewState(
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                    AboutTabViewModel.InfoGroupType.PUBLIC,
                    "Las Vegas, NV",
                    "",
                    true,
                    true,
                    true
                ),
                {},
                {},
                {},
                {},
                {}
            )
        }
    }
}
