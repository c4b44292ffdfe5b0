/*
 * Compose card that asks whether the user knows this person, with Block and Report buttons side by
 * side and a full-width button below them whose label follows friendStatus. The composable keeps
 * no state: each callback goes straight to its button's onClick. Every parameter has a default, so
 * a bare call shows the add-friend label and does nothing on any click.
 */
package co.pridalor.android.features.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.FriendStatus
import app.theme.AppTheme
import app.theme.buttonText
import app.theme.bodyNormal

@Composable
fun ChatNoFriendModal(
    modifier: Modifier = Modifier,
    friendStatus: FriendStatus = FriendStatus.None,
    onBlock: () -> Unit = {},
    onReport: () -> Unit = {},
    onFriendStatusAction: () -> Unit = {}
) {


    // The padding before background adds space outside the card, above it. The padding after
    // background insets the content inside the rounded shape.
    Column(
        modifier = modifier
            .padding(top = AppTheme.dimens.spacingMedium)
            .background(IRLColors.comet.background, RoundedCornerShape(AppTheme.dimens.paddingM))
            .padding(AppTheme.dimens.paddingM),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resources come from the composition's current Context, so strings are resolved on each
        // recomposition.
        val resources = LocalContext.current.resources

        Text(
            text = resources.getString(R.string.do_you_know_this_person),
            style = AppTheme.typography.bodyNormal,
            modifier = Modifier.padding(bottom = AppTheme.dimens.textSpacing),
            color = IRLColors.comet.text
        )

        // Both buttons use weight(1f), so they share the width left after the itemSpacing gap
        // equally, whatever their label lengths.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IRLOutlineButtonWithText(
                modifier = Modifier.fillMaxWidth().weight(1f),
                onClick = onBlock,
                text = resources.getString(R.string.block),
                textColor = IRLColors.accent.text,
                borderColor = IRLColors.comet.border,
                textStyle = AppTheme.typography.buttonText
            )
            IRLOutlineButtonWithText(
                modifier = Modifier.fillMaxWidth().weight(1f),
                onClick = onReport,
                text = resources.getString(R.string.report),
                textColor = IRLColors.accent.text,
                borderColor = IRLColors.comet.border,
                textStyle = AppTheme.typography.buttonText
            )
        }

        // The label comes from toNonFriendCopy. The same onFriendStatusAction fires for every
        // status, so the caller must choose the action itself, such as cancel, accept or unblock.
        IRLButtonWithText(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onFriendStatusAction,
            text = resources.getString(friendStatus.toNonFriendCopy()),
            backgroundColor = IRLColors.accent.primary
        )
    }
}

/** The bar's friend button label, by the friendship's state (the action NonFriendViewHolder takes on it). */
private fun FriendStatus.toNonFriendCopy(): Int = when (this) {
    // RequestSent, RequestReceived and Blocked each get their own label. None, and every other
    // status, falls through to add_friend.
    FriendStatus.RequestSent -> R.string.cancel_request
    FriendStatus.RequestReceived -> R.string.accept_friend
    FriendStatus.Blocked -> R.string.unblock
    else -> R.string.add_friend
}
