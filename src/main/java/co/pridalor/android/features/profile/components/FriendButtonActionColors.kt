package co.pridalor.android.features.profile.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.pridalor.ui.compose.theme.IRLColors

/** Text and icon colour of the friend button: dark on the outlined actions, white on the filled ones. */
@Composable
fun FriendButtonAction.contentColor(): Color =
    if (isOutlined) IRLColors.palette.text else Color.White

/** Fill of the friend button: the surface behind outlined actions, the primary colour behind the others. */
@Composable
fun FriendButtonAction.backgroundColor(): Color =
    if (isOutlined) IRLColors.palette.surface else IRLColors.palette.primary
