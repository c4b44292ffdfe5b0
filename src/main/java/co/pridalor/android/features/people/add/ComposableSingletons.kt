/*
 * Holds ready-made composable lambdas in one object so a screen for adding people can hand the
 * same instances to lazy lists, rows and animated sections instead of creating new lambdas on each
 * recomposition. The banner lambda composes the chat icon and not-on-IRL text lambdas as its
 * slots, and the rest are standalone pieces: a title row, a loading row, an invite-by-link button
 * body and a trailing arrow.
 */
package co.pridalor.android.features.people.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import apptheme.semiBold
import co.pridalor.ui.compose.components.IRLBanner
import co.pridalor.ui.compose.theme.IRLColors

internal object ComposableSingletons {

    /**
     * Fills the item's width with whatever showTitle draws, despite the spacer name.
     */
    @JvmField
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        showTitle(modifier = Modifier.fillMaxWidth())
    }

    @JvmField
    val chatIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = co.pridalor.android.R.drawable.ic_chat_nav),
            contentDescription = null
        )
    }

    /**
     * Reads LocalContentColor so the text takes the content color the enclosing banner sets
     * through its colors, rather than a fixed color.
     */
    @JvmField
    val userNotOnIrlText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = co.pridalor.android.R.string.user_not_on_IRL),
            color = LocalContentColor.current,
            style = AppTheme.typography.body
        )
    }

    /**
     * Banner with the chat icon and the "user not on IRL" text.
     */
    @JvmField
    val bannerItem: @Composable LazyItemScope.() -> Unit = {
        IRLBanner(
            modifier = Modifier.fillMaxWidth(),
            colors = IRLColors.stable(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.medium, vertical = 10.dp),
            startIcon = chatIcon,
            text = userNotOnIrlText
        )
    }

    /**
     * Row with a progress indicator, shown inside an AnimatedVisibility.
     */
    @JvmField
    val loadingItem: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The vertical medium padding gives the loading row its height, and Arrangement.Start
            // keeps the indicator at the leading edge.
            CircularProgressIndicator(
                modifier = Modifier.padding(vertical = AppTheme.dimens.medium)
            )
        }
    }

    /**
     * Size is applied before padding, so the end padding falls inside the 24dp box: with a small
     * dimen of 8dp the icon's drawn width is 16dp while the slot stays 24dp. The null descriptions
     * mark the icons as decorative for accessibility.
     */
    @JvmField
    val inviteLinkButton: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(end = AppTheme.dimens.small),
            painter = painterResource(id = co.pridalor.android.R.drawable.ic_link),
            contentDescription = null
        )
        Text(
            text = stringResource(id = co.pridalor.android.R.string.invite_via_link),
            color = IRLColors.textColors().primary,
            style = AppTheme.typography.semiBold
        )
    }

    /**
     * Right-pointing arrow, suited to a trailing slot on a row that navigates onward.
     */
    @JvmField
    val trailingIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
