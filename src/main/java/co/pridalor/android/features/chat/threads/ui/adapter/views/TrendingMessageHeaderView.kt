/*
 * Renders a tappable header row for a trending group message: a group avatar with the sender's
 * avatar layered on top, the group name above the sender's name and date, and a join action button
 * at the end. TrendingMessageView reads every field from TrendingMessageHeader and hands pieces to
 * three private composables. Row taps go to onClick, while the button calls onRequestToJoin. No
 * state is held; the button's label and colors come only from the join status and the request
 * flag.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.chat.ui.components.clicks
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.getUserInitColor
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.group.JoinStatus
import app.theme.AppTheme
import app.theme.bodySemiBold
import app.theme.captionRegular
import app.theme.footnoteMedium
import app.theme.title2
import brarerio.TrendingMessageHeader

/**
 * Both callbacks default to no-ops, so a caller that omits one gets a row or button that does
 * nothing on tap.
 */
@Composable
fun TrendingMessageView(
    modifier: Modifier = Modifier,
    data: TrendingMessageHeader,
    onRequestToJoin: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clicks(true, onClick)
            .background(AppTheme.colors.background)
            .padding(horizontal = AppTheme.spacing.medium, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(uri = data.groupImage, data = data.senderImage)
        Spacer(Modifier.width(AppTheme.spacing.small))
        // The weight gives this column whatever width the avatar, spacers and button leave, so a
        // long group name ellipsizes instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = data.groupName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title2.copy(color = IRLColors.text.primary)
            )
            SenderInfo(
                name = data.senderName,
                image = data.senderImage,
                date = data.date
            )
        }
        Spacer(Modifier.width(AppTheme.spacing.small))
        // This 32.dp height is applied before ActionButton's own 35.dp, so the outer constraint
        // wins and the button is laid out at 32.dp.
        ActionButton(
            modifier = Modifier.height(32.dp),
            status = data.joinStatus,
            canRequest = data.isRequestToJoin,
            onClick = onRequestToJoin
        )
    }
}

@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    status: JoinStatus,
    canRequest: Boolean,
    onClick: () -> Unit
) {
    // The label depends on the status first and the request flag second: JOINED shows "view" and
    // REQUESTED shows "requested". Any other status, with canRequest true, shows "request to
    // join", and otherwise "join".
    val buttonText = when (status) {
        JoinStatus.JOINED -> R.string.view
        JoinStatus.REQUESTED -> R.string.requested
        else -> if (canRequest) R.string.request_to_join else R.string.join
    }
    // Colors are chosen separately from the label, using isJoined() rather than an exact JOINED
    // match, together with REQUESTED.
    val isActive = status.isJoined() || status == JoinStatus.REQUESTED
    // takeIf yields null when the button is inactive, so the elvis falls back to the primary
    // background, paired below with white content.
    val backgroundColor = IRLColors.button.secondary.takeIf { isActive } ?: IRLColors.button.primary
    val contentColor = IRLColors.button.onSecondary.takeIf { isActive } ?: Color.White
    IRLButtonWithText(
        modifier = modifier.height(35.dp),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        contentPadding = PaddingValues(horizontal = 14.dp),
        onClick = onClick,
        elevation = 0.dp,
        text = stringResource(id = buttonText),
        textStyle = AppTheme.typography.bodySemiBold
    )
}

@Composable
private fun Avatar(modifier: Modifier = Modifier, uri: String, data: UserImageData) {
    // Centering both images puts the 24.dp sender image over the middle of the 40.dp group image,
    // leaving 8.dp of the group image showing on each side. The second image is drawn on top, and
    // its white border separates the two.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        UserImage(imageUri = uri, modifier = Modifier.size(40.dp))
        UserImage(
            modifier = Modifier.size(24.dp),
            data = data,
            border = BorderStroke(
                width = 2.dp,
                color = Color.White
            )
        )
    }
}

@Composable
private fun SenderInfo(
    modifier: Modifier = Modifier,
    name: String,
    image: UserImageData,
    date: String
) {
    // Both texts sit on one baseline, though the caption and footnote styles differ. The name
    // wraps its content but gives way (fill = false), so a long name ellipsizes instead of pushing
    // the date out of the row; the date sits directly after it.
    Row(modifier = modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .alignByBaseline(),
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            // The sender's name takes the color tied to their profile image
            style = AppTheme.typography.captionRegular.copy(color = getUserInitColor(image))
        )
        // The horizontal padding sets the gap between the name and the date and keeps a matching
        // gap after the date.
        Text(
            modifier = Modifier
                .alignByBaseline()
                .padding(horizontal = AppTheme.spacing.small),
            text = date,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = AppTheme.typography.footnoteMedium.copy(color = IRLColors.text.secondary)
        )
    }
}
