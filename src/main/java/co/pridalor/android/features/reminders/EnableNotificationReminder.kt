/*
 * Shows a notification reminder card that slides in from below when visible is true and slides
 * back out when it turns false. The card's two buttons go straight to onSkip and onEnable. A
 * LaunchedEffect keyed on visible reports each change to onVisibilityChanged: true at once, false
 * only after a short delay.
 */
package co.pridalor.android.features.reminders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.NonBlockingInformational
import co.pridalor.ui.compose.theme.IRLColors
import kotlinx.coroutines.delay

@Composable
fun EnableNotificationReminder(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onSkip: () -> Unit,
    onEnable: () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        NonBlockingInformational(
            modifier = modifier,
            color = IRLColors.accent,
            icon = rememberVectorPainter(image = Icons.Filled.Notifications),
            title = stringResource(id = R.string.notification_reminder_title),
            message = stringResource(id = R.string.notification_reminder_message),
            negativeLabel = stringResource(id = R.string.skip_for_now),
            positiveLabel = stringResource(id = R.string.turn_on),
            negativeOnClick = onSkip,
            positiveOnClick = onEnable
        )
    }

    // A new coroutine starts on every change of visible, and any earlier one is cancelled. If
    // visible flips back to true during the delay, the pending false report never fires.
    LaunchedEffect(visible) {
        if (visible) onVisibilityChanged(true) else {
            // The false report reaches the caller 175 ms after the exit slide starts, not at the
            // moment visible changes.
            delay(175L)
            onVisibilityChanged(false)
        }
    }
}
