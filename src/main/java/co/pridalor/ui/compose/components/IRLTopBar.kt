/*
 * Draws a top bar: a Surface holding a full-width Box that stacks three layers, namely an icon
 * button at the top start, a slot at the center end and a centered title. The icon button's
 * presence is driven by visible, and clicks on it go only to onClick. The title is keyed on the
 * title string through Crossfade, so a new string fades out the old text and fades in the new one.
 * Default colors are read from the content-color locals and the theme at the call site.
 */
package co.pridalor.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.title2Bold
import co.pridalor.ui.R

/**
 * Top bar with an animated icon button, a content slot at the end and a cross-faded title.
 */
@Composable
fun IRLTopBar(modifier: Modifier = Modifier,
              visible: Boolean = false,
              @DrawableRes icon: Int? = null,
              iconVector: ImageVector = Icons.Default.ArrowBack,
              title: String = "",
              elevation: Dp = 0.dp,
              onClick: () -> Unit = {},
              leadingContent: @Composable () -> Unit = {},
              titleContent: (@Composable () -> Unit)? = null,
              contentColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
              backgroundColor: Color = AppTheme.colors.background,
              titleColor: Color = Color.Unspecified
) {
    // Both icon branches tint with this value, so by default the icon uses the caller's content
    // color with the current content alpha applied.
    val finalIconColor = contentColor

    Surface(
        modifier = modifier,
        color = backgroundColor,
        elevation = elevation,
    ) {
        // Box draws later children over earlier ones, so the title, drawn last, sits above the
        // icon button and the end slot.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Icon button, shown while visible is true
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn() + slideInVertically { it },
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                // The enter and exit lambdas return the full height, so a 48 px button starts 48
                // px below its place while fading in and leaves the same way.
                IconButton(onClick = onClick,
                    modifier = Modifier.align(Alignment.TopStart),
                ) {
                    // A drawable resource takes precedence over the vector icon
                    if (icon != null) {
                        // Both branches use the same back string as the content description,
                        // whichever image is shown.
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = stringResource(id = R.string.back),
                            tint = finalIconColor
                        )
                    } else {
                        Icon(
                            imageVector = iconVector,
                            contentDescription = stringResource(id = R.string.back),
                            tint = finalIconColor
                        )
                    }
                }
            }

            // Leading content
            Box(
                modifier = Modifier.align(Alignment.CenterEnd),
                contentAlignment = Alignment.Center
            ) {
                // The default lambda emits nothing, leaving this aligned box empty.
                leadingContent()
            }

            // Title, cross-faded when it changes
            Crossfade(targetState = title, modifier = Modifier.align(Alignment.Center)) { text ->
                if (titleContent != null) {
                    // The crossfaded text is ignored here, so changing title still runs the fade
                    // but composes the same content in both states.
                    titleContent()
                } else {
                    // With the default Color.Unspecified, Text takes the color from the style, or
                    // failing that from the local content color.
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        color = titleColor,
                        style = AppTheme.typography.title2Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
