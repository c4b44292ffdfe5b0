/*
 * Shows the onboarding photo step as a 120 dp circular slot above one button, both picked by
 * whether the collected AuthUIState has a picture. The state flow is collected into uiState, and a
 * single flag, hasPhoto, is derived from its picture. That flag chooses between the network image
 * and the selfie placeholder, and between the change-photo and add-photo buttons. The image, the
 * placeholder and both buttons all call the same onClick, so the caller decides what a tap does.
 */
package co.pridalor.android.features.onboarding.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthUIState
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.extensions.isValidText
import kotlinx.coroutines.flow.StateFlow
import extensions.rememberFlowWithLifecycle
import app.theme.AppTheme
import app.theme.bodySemiBold

@Composable
fun OnboardingPhotoContent(
    state: StateFlow<AuthUIState?>,
    onClick: () -> Unit = {},
) {
    // collectAsState starts from null, so uiState stays null until the flow emits a value; this is
    // why every read below goes through the safe-call operator.
    val uiState by rememberFlowWithLifecycle(state).collectAsState(initial = null)
    // The flag is computed once per recomposition, so both branches below read the same value and
    // the slot and the button can never disagree.
    val hasPhoto = uiState?.picture.isValidText()
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (hasPhoto) {
            // clip comes before clickable in the chain, so the click ripple is clipped to the
            // circle as well as the image.
            NetworkAsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onClick() }
                    .size(120.dp),
                url = uiState?.picture.orEmpty(),
            )
        } else {
            // The circle here is only painted by the background shape, with no clip, so the click
            // ripple covers the full square 120 dp box.
            Box(
                modifier = Modifier
                    .clickable { onClick() }
                    .size(120.dp)
                    .background(IRLColors.palette.comet, shape = CircleShape),
            ) {
                // align centres the selfie icon inside the 120 dp box.
                Icon(
                    painter = painterResource(R.drawable.ic_take_selfie),
                    contentDescription = stringResource(R.string.take_a_selfie),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
        // Both buttons use a 26 dp top padding and the same content padding, so switching between
        // them does not shift the layout.
        if (hasPhoto) {
            IRLOutlineButtonWithText(
                text = stringResource(R.string.change_photo),
                textStyle = AppTheme.typography.bodySemiBold,
                contentPadding = PaddingValues(
                    vertical = AppTheme.dimens.buttonPadding,
                    horizontal = 26.dp,
                ),
                textColor = IRLColors.content.accent,
                borderColor = IRLColors.aero.primary,
                modifier = Modifier.padding(top = 26.dp),
                onClick = onClick,
            )
        } else {
            // A transparent background with a border gives this button an outlined look, matching
            // the change-photo button, and it adds a leading icon.
            IRLButtonWithText(
                modifier = Modifier.padding(top = 26.dp),
                backgroundColor = Color.Transparent,
                border = BorderStroke(AppTheme.dimens.border, IRLColors.ocean.primary),
                text = stringResource(R.string.add_photo),
                contentPadding = PaddingValues(
                    vertical = AppTheme.dimens.buttonPadding,
                    horizontal = 26.dp,
                ),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_add_photo),
                        contentDescription = stringResource(R.string.add_photo),
                    )
                },
                textStyle = AppTheme.typography.bodySemiBold,
                onClick = onClick,
            )
        }
    }
}
