/*
 * Holds fixed composable lambdas for a profile preview: a themed close icon, an accent chevron
 * icon, three lazy-list separators, empty content slots, a button row and a fully filled sample of
 * profilePreviewItem. Each lambda is created once as a property of the object and reused wherever
 * it is referenced. The last lambda reads lambda9 when it runs and hands it to profilePreviewItem
 * as a slot, so the button row appears inside the sample preview.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.profile.components.ProfileButtons
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.gray200
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.UserImageData
import app.theme.AppTheme
import app.theme.accent
import app.theme.pillBackground

/**
 * Shared composable lambdas used by the profile preview content.
 */
@Suppress("MaxLineLength")
internal object `ComposableSingletons$ProfilePreviewContentKt` {
    /**
     * Close icon tinted with the theme's icon color; its accessibility label comes from the
     * cd_close string resource.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_create),
            contentDescription = stringResource(id = R.string.cd_close),
            tint = AppTheme.colors.icon,
        )
    }

    /**
     * Draws nothing, so any slot given this lambda stays empty.
     */
    val lambda2: @Composable () -> Unit = {
    }

    /**
     * The chevron's content description reuses the common_groups string, and it is tinted with the
     * accent color rather than the icon color.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = stringResource(id = R.string.common_groups),
            tint = AppTheme.colors.accent,
        )
    }

    /**
     * Padding comes before height and background, so the padding sits outside the colored area: if
     * spacing were 16.dp, the row would take 48.dp while only the middle 16.dp band is filled with
     * pillBackground.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.fillMaxWidth().padding(
                vertical = AppTheme.dimens.spacing,
            ).height(AppTheme.dimens.spacing).background(AppTheme.colors.pillBackground),
        )
    }

    /**
     * A 1.dp gray200 divider, inset horizontally by spacing and vertically by buttonPadding.
     */
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        IRLDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing, vertical = AppTheme.dimens.buttonPadding),
            color = AppTheme.colors.gray200,
            1.dp,
        )
    }

    /**
     * A plain gap one spacing unit tall, with no background.
     */
    val lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.spacing),
        )
    }

    val lambda7: @Composable () -> Unit = {
    }

    val lambda8: @Composable () -> Unit = {
    }

    /**
     * Button row for the Friends status, padded at the sides and bottom only, with no top padding.
     */
    val lambda9: @Composable () -> Unit = {
        ProfileButtons(
            Modifier.padding(horizontal = AppTheme.dimens.spacing).padding(bottom = AppTheme.dimens.spacing),
            FriendStatus.Friends,
            true,
            false,
            false,
            false,
        )
    }

    /**
     * Builds sample avatar data with no image URLs, so only initials and palette colors can show;
     * the main avatar's color comes from palette index 1, and the three-image list uses indices 1
     * to 3.
     */
    val lambda10: @Composable () -> Unit = {
        val data = UserImageData(
            defaultColorIndex = 1,
            imageUrl = null,
            initial = "A",
        )
        val defaultColor = paletteColorForIndex(data.defaultColorIndex).color
        val modifier = Modifier.padding(vertical = AppTheme.dimens.spacing)
        val images = listOf(
            UserImageData(
                defaultColorIndex = 1,
                imageUrl = null,
                initial = "A",
            ),
            UserImageData(
                defaultColorIndex = 2,
                imageUrl = null,
                initial = "B",
            ),
            UserImageData(
                defaultColorIndex = 3,
                imageUrl = null,
                initial = "C",
            ),
        )
        profilePreviewItem(
            modifier,
            "Alex Sample",
            true,
            true,
            true,
            false,
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Duis convallis elit diam, id ornare risus laoreet sed. Donec quis.Lorem ipsum dolor sit amet, consectetur adipiscing elit. Duis convallis elit diam, id ornare risus laoreet sed. Donec quis.",
            data,
            defaultColor,
            null,
            null,
            "4 mutual friends • 2 groups in common",
            lambda9,
            "2 groups in common",
            "4 mutual friends",
            images,
        )
    }
}
