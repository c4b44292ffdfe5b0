package co.pridalor.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import app.theme.title2
import app.theme.subheading
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import images.ImageSource

/**
 * A component that displays an image from [ImageSource], along with a [title] and a [subtitle] below.
 *
 * @param modifier will be applied to the whole column
 * @param imageModifier will only be applied to the image
 * @param image defines how we should draw the image
 * @param titleContent if not null, we won't draw the [title] and will leave this spot to you
 * @param subtitleContent if not null, we won't draw the [subtitle] and will leave this spot to you
 * @param contentBelow Not null only when necessary, this content will be added after [titleContent] and [subtitleContent].
 */
@Composable
public fun ImageTitleSubtitle(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier
        .padding(AppTheme.dimens.spacing)
        .fillMaxWidth()
        .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
    image: ImageSource? = null,
    isDisabled: Boolean = false,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    titleColor: Color = AppTheme.colors.textColorPrimary,
    subtitleColor: Color = AppTheme.colors.textColorSecondary,
    titleAlign: TextAlign = TextAlign.Start,
    subtitleAlign: TextAlign = TextAlign.Start,
    titleStyle: TextStyle = AppTheme.typography.title2.copy(
        fontWeight = FontWeight.Normal,
    ),
    subtitleStyle: TextStyle = AppTheme.typography.subheading,
    titleContent: @Composable (ColumnScope.() -> Unit)? = null,
    subtitleContent: @Composable (ColumnScope.() -> Unit)? = null,
    contentBelow: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // Children stack in a fixed order from the top: image, title, subtitle, then contentBelow.
    // Each one is skipped when it has nothing to draw.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A caller's imageModifier replaces the default padding, full width and rounded clip
        // rather than adding to them.
        ImageOrNothing(
            imageModifier,
            image,
            isDisabled,
        )

        // A non-null titleContent takes the whole title slot, so title, titleColor, titleAlign and
        // titleStyle are ignored.
        if (titleContent != null) {
            titleContent()
        } else {
            TitleOrNothing(
                text = title,
                color = titleColor,
                align = titleAlign,
                style = titleStyle
            )
        }

        // Likewise, a non-null subtitleContent makes subtitle and its color, align and style
        // unused.
        if (subtitleContent != null) {
            subtitleContent()
        } else {
            // The subtitle padding has no top edge, so the gap below a title is the title's single
            // bottom spacing, not two.
            SubtitleOrNothing(
                text = subtitle,
                color = subtitleColor,
                align = subtitleAlign,
                style = subtitleStyle
            )
        }

        // contentBelow gets no padding or alignment from this component.
        if (contentBelow != null) {
            contentBelow()
        }
    }
}

@Composable
private fun ImageFromResource(modifier: Modifier, source: ImageSource.Resource) {
    when (source) {
        is ImageSource.Resource.GifResource -> {
            // The GIF's own first frame stands until the animation has loaded.
            GifImage(
                modifier = modifier,
                resId = source.res,
                placeholderRes = source.res,
            )
        }
        is ImageSource.Resource.Tinted -> {
            Image(
                painter = painterResource(id = source.res),
                contentDescription = null,
                modifier = modifier,
                colorFilter = ColorFilter.tint(colorResource(id = source.tint)),
            )
        }
        is ImageSource.Resource.WithBackground -> {
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = source.background), contentDescription = null, modifier = Modifier.matchParentSize())
                Image(painter = painterResource(id = source.res), contentDescription = null)
            }
        }
        is ImageSource.Resource.Animation -> {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(source.animation))
            if (composition == null) {
                Image(painter = painterResource(id = source.res), contentDescription = null, modifier = modifier)
            } else {
                LottieAnimation(composition = composition, modifier = modifier, iterations = LottieConstants.IterateForever)
            }
        }
        is ImageSource.Resource.PainterResource -> {
            // A null contentDescription makes accessibility services treat the image as
            // decorative. No contentScale is passed here, so Image uses its default scaling.
            Image(
                painter = painterResource(id = source.res),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}

/**
 * Displays a network image from [source].
 * This is a small wrapper around [NetworkAsyncImage].
 */
@Composable
private fun ImageFromUrl(
    modifier: Modifier,
    source: ImageSource.Url,
    isDisabled: Boolean,
) {
    // Only network images receive isDisabled. Resource images draw the same whether disabled or
    // not.
    NetworkAsyncImage(
        modifier = modifier,
        url = source.url,
        isDisabled = isDisabled,
    )
}

/**
 * Draws an image that matches one of the [ImageSource] cases.
 * Not drawing anything if [source] is null.
 */
@Composable
private fun ColumnScope.ImageOrNothing(
    modifier: Modifier,
    source: ImageSource?,
    isDisabled: Boolean,
) {
    // A null source emits nothing, not even the image padding, so the title moves to the top.
    if (source != null) {
        when (source) {
            is ImageSource.Resource -> {
                ImageFromResource(
                    modifier = modifier,
                    source = source,
                )
            }
            is ImageSource.Url -> {
                ImageFromUrl(
                    modifier = modifier,
                    source = source,
                    isDisabled = isDisabled,
                )
            }
        }
    }
}

/**
 * Draws a text (can be with multiple styles) or not, depending if [text] is null or not.
 */
@Composable
private fun ColumnScope.TitleOrNothing(
    modifier: Modifier = Modifier
        .padding(AppTheme.dimens.spacing)
        .align(Alignment.Start),
    text: AnnotatedString?,
    color: Color,
    align: TextAlign,
    style: TextStyle = AppTheme.typography.title2.copy(
        fontWeight = FontWeight.Normal,
    )
) {
    // A null text emits no Text, so no padding space is reserved.
    if (text != null) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = align,
            style = style
        )
    }
}

/**
 * Draws a text (can be with multiple styles) or not, depending if [text] is null or not.
 */
@Composable
private fun ColumnScope.SubtitleOrNothing(
    modifier: Modifier = Modifier
        .padding(
            start = AppTheme.dimens.spacing,
            bottom = AppTheme.dimens.spacing,
            end = AppTheme.dimens.spacing,
        )
        .align(Alignment.Start),
    text: AnnotatedString?,
    color: Color,
    align: TextAlign,
    style: TextStyle = AppTheme.typography.subheading
) {
    if (text != null) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = align,
            style = style
        )
    }
}
