/*
 * Draws a small pill-shaped role label in Compose. A HOST tag is outlined: white fill, a border in
 * the theme's error color, and text in that same color. Every other role is filled with the error
 * color and uses the lavender secondary text color. The label is the role's localized name in
 * upper case.
 */
package co.pridalor.chat.ui.components.role

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.UserRoleType

/**
 * The caller's modifier is applied first, then the role-specific background, the circular clip and
 * the inner padding.
 */
@Composable
fun UserRoleTagComposable(
	modifier: Modifier = Modifier,
	backgroundColor: IRLColor,
	role: UserRoleType
) {
	Text(
		text = role.toRoleName(),
		modifier = modifier
			.then(
				when (role) {
					// HOST inverts the usual scheme: the white fill and error-colored border match
					// the error-colored text set below.
					UserRoleType.HOST -> {
						Modifier
							.background(
								color = Color.White,
								shape = CircleShape
							)
							.border(1.dp, backgroundColor.error, shape = CircleShape)
					}
					else -> {
						// For non-host roles there is no border, only the error-colored fill
						// behind the lavender text.
						Modifier.background(
							color = backgroundColor.error,
							shape = CircleShape
						)
					}
				}
			)
			.clip(CircleShape)
			.padding(horizontal = 4.dp, vertical = 2.dp),
		color = when (role) {
			// The text color is chosen by the same role test as the background, so the two
			// branches must stay in step.
			UserRoleType.HOST -> backgroundColor.error
			else -> IRLColors.lavender.secondary
		},
		fontSize = 8.sp,
		fontWeight = FontWeight.Bold,
		letterSpacing = with(LocalDensity.current) { (-0.01f).toSp() },
		lineHeight = 7.sp,
		maxLines = 1
	)
}

@Composable
private fun UserRoleType.toRoleName(): String {
	// A role without a mapped string, such as a plain member, gets an empty label.
	return when (this) {
		UserRoleType.OWNER -> stringResource(R.string.owner)
		UserRoleType.MODERATOR -> stringResource(R.string.moderator)
		UserRoleType.HOST -> stringResource(R.string.host)
		else -> ""
	}.uppercase()
}
