/*
 * Draws a discover-events panel: a decorative background image, with a column on top holding an
 * animated header image, a clickable location title, a subtitle and an action button. The title is
 * built from a formatted string resource and rendered as HTML. Both clickable parts report through
 * the single `onChange` callback. A title click passes the current location, which may be null,
 * and a button click always passes null.
 */
package co.pridalor.android.features.recentchats.component

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.extensions.HtmlText
import extensions.toHex
import app.explore.model.Location2 as Location
import androidx.compose.ui.graphics.painter.ColorPainter
import app.theme.AppTheme
import app.theme.subheading
import app.theme.withRegularWeight
import app.theme.withSemiBoldWeight

/**
 * Header image height; with the 1.7 aspect ratio applied below, the image is 128 × 1.7 = 217.6dp
 * wide.
 */
private val ImageSize = 128.dp

/**
 * The default `modifier` adds only padding and is applied to the inner column, not the outer box,
 * so a caller's modifier replaces that padding and leaves the background unchanged.
 */
@Composable
fun DiscoverEventsContent(
    modifier: Modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding),
    location: Location? = null,
    @ColorRes placeholderColor: Int = R.color.welnovel_placeholder_3,
    onChange: (location: Location?) -> Unit = { _ -> }
) {
    // Converted to hex text because it is handed to the title string resource as a format
    // argument, and the formatted result is then rendered by `HtmlText`.
    val oceanHex = IRLColors.ocean.accent.toHex()
    // Inserted into the header image URL as its `text` query value.
    val welnovelText = stringResource(R.string.discover_things_welnovel_text)

    // The image is drawn before the column, so it sits behind all of the column's content.
    Box(
        modifier = Modifier.background(IRLColors.ocean.background)
    ) {
        // Fills the width at its natural aspect and is pinned to the bottom edge; the empty
        // description marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.bg_discover_events),
            contentDescription = "", // decorative
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null location, or one with a null name, falls back to the localized
            // current-location label.
            val locationName = location?.name ?: stringResource(R.string.current_location)
            val title = stringResource(R.string.discover_things, oceanHex, locationName)
            // Shows a solid placeholder color while the GIF loads; the corner clip uses the same
            // dimension as the horizontal padding.
            NetworkAsyncImage(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.horizontalPadding)
                    .height(ImageSize)
                    .aspectRatio(1.7f)
                    .clip(RoundedCornerShape(AppTheme.dimens.horizontalPadding)),
                url = "https://media.welnovel.com/welnovel-frozen-fireworks.gif?text=$welnovelText",
                crossfade = true,
                placeholder = ColorPainter(colorResource(id = placeholderColor))
            )
            // Clicking the title (or its chevron) reports the location it currently shows,
            // unchanged, so the caller can offer a different one.
            HtmlText(
                html = title,
                textAppearance = R.style.TextAppearance_AppTheme_Title1_Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.horizontalPadding),
                onClick = {
                    onChange(location)
                },
                imageRes = R.drawable.ic_chevron_down
            )
            // Top padding adds to the title's bottom padding, which separates the title from the
            // subtitle.
            Text(
                text = stringResource(R.string.discover_things_subtitle),
                modifier = Modifier
                    .padding(top = AppTheme.dimens.itemSpacing)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subheading.withRegularWeight()
            )
            // Always reports null, which the caller can tell apart from a title click only while a
            // location is set; with no location, both clicks send null.
            IRLButtonWithText(
                modifier = Modifier.padding(top = AppTheme.dimens.horizontalPadding),
                backgroundColor = IRLColors.ocean.accent,
                contentColor = Color.White,
                contentPadding = PaddingValues(
                    horizontal = AppTheme.dimens.buttonHorizontalPadding,
                    vertical = AppTheme.dimens.buttonVerticalPadding
                ),
                leadingIcon = ComposableSingletons.DiscoverEventsContentLambdas.discoverEventsIcon,
                onClick = { onChange(null) },
                text = stringResource(R.string.discover_events),
                textStyle = AppTheme.typography.subheading.withSemiBoldWeight()
            )
        }
    }
}
