/*
 * Builds an events-themed onboarding carousel from Compose pieces: a title, an event card, an info
 * row and a looping Lottie animation, handed to StaticCarousel together with backward and forward
 * icons for its top and bottom slots. The event card takes its shape, heights, paddings and text
 * sizes from one ButtonStyle, and shows a network image when given a URL or a bundled drawable
 * otherwise. The animation loads a raw Lottie resource and feeds animated progress into the
 * player. All text comes from string resources and all colors from IRLColors.
 */
package co.pridalor.android.features.onboarding.view

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.captionRegular
import app.theme.captionSemiBold
import app.theme.footnote
import app.theme.headlineCalloutSemiBold
import app.theme.subheading
import app.theme.withRegularWeight
import app.theme.size
import co.pridalor.android.R
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.components.carousel.StaticCarousel
import co.pridalor.ui.compose.theme.IRLColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun WelcomeCarouselEvent(
    modifier: Modifier = Modifier,
) {
    // The four unnamed lambdas are passed positionally after the modifier, so their order fixes
    // which StaticCarousel parameter each one fills; reordering them changes the layout. Only the
    // navigation icons are bound by name, to topSlot and bottomSlot.
    StaticCarousel(
        modifier,
        {
            Text(
                text = stringResource(id = R.string.title_events),
                style = AppTheme.typography.headlineCalloutSemiBold,
            )
        },
        {
            // No urlImage is passed, so this card takes the bundled-drawable branch and shows
            // bg_welcome_event_main.
            WelcomeEventCard(
                style = ButtonStyle.PrimaryStyle.primary,
                imageRes = R.drawable.bg_welcome_event_main,
                titleRes = R.string.activity_pdc_title,
                subtitleRes = R.string.activity_pdc_subtitle,
                dateRes = R.string.activity_pdc_starts_in,
            )
        },
        {
            EventInfoCard()
        },
        {
            // With playing fixed to true and IterateForever below, the animation loops for as long
            // as this slide stays in composition.
            EventAnimation(
                playing = true,
                rawRes = R.raw.anim_event_location,
            )
        },
        topSlot = {
            Icon(
                painter = painterResource(id = R.drawable.ic_sort_backward),
                contentDescription = stringResource(id = R.string.previous),
            )
        },
        bottomSlot = {
            Icon(
                painter = painterResource(id = R.drawable.ic_sort_forward),
                contentDescription = stringResource(id = R.string.continue_text),
            )
        },
    )
}

/**
 * Stacks image, date row, title and subtitle in a Column clipped to style.shape, so the image's
 * top corners follow the style's shape; every size and inset is read from style, so swapping the
 * ButtonStyle resizes the whole card at once.
 */
@Composable
private fun WelcomeEventCard(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.PrimaryStyle.primary,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes dateRes: Int,
    urlImage: String? = null,
) {
    Column(
        modifier = modifier.clip(style.shape),
    ) {
        // A remote image takes precedence over the bundled drawable
        if (urlImage != null) {
            // The placeholder is always bg_welcome_event_main, not imageRes, so while the URL
            // loads the card shows that drawable whatever imageRes the caller gave.
            NetworkAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(style.height),
                url = urlImage,
                crossfade = true,
                placeholder = painterResource(id = R.drawable.bg_welcome_event_main),
            )
        } else {
            // Crop fills the fixed style height at full width, trimming the drawable's overflow
            // instead of leaving empty bands.
            Image(
                modifier = Modifier
                    .height(style.height)
                    .fillMaxWidth(),
                painter = painterResource(id = imageRes),
                contentDescription = stringResource(R.string.events),
                contentScale = ContentScale.Crop,
            )
        }
        // The two padding calls stack, adding style.padding on top and on both sides; the title
        // and subtitle reuse the same horizontal inset so all text lines start at one edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = style.padding)
                .padding(horizontal = style.padding),
        ) {
            // A null contentDescription marks the icon as decorative; the date text beside it
            // carries the meaning for accessibility.
            Icon(
                modifier = Modifier
                    .size(style.iconSize),
                painter = painterResource(id = R.drawable.ic_event_date),
                contentDescription = null,
                tint = IRLColors.accent.primary,
            )
            Text(
                modifier = Modifier.padding(start = 5.dp),
                text = stringResource(id = dateRes),
                style = AppTheme.typography.footnote.size(style.dateTextSize),
                color = IRLColors.accent.primary,
            )
        }
        // The gap above the title uses the theme's itemSpacing, while its size comes from
        // style.titleTextSize layered over the headline style.
        Text(
            modifier = Modifier
                .padding(top = AppTheme.dimens.itemSpacing)
                .padding(horizontal = style.padding),
            text = stringResource(id = titleRes),
            style = AppTheme.typography.headlineCalloutSemiBold.size(style.titleTextSize),
            color = IRLColors.text.primary,
        )
        // The subtitle style is built in two steps, first forcing regular weight on subheading and
        // then applying style.subtitleTextSize.
        Text(
            modifier = Modifier
                .padding(top = AppTheme.dimens.itemSpacing)
                .padding(horizontal = style.padding),
            text = stringResource(id = subtitleRes),
            style = AppTheme.typography.subheading.withRegularWeight().size(style.subtitleTextSize),
            color = IRLColors.text.secondary,
        )
    }
}

@Composable
private fun EventInfoCard() {
    // Takes no parameters, so its image and both texts are fixed; only the theme's contentPadding
    // and spacings vary its layout.
    Row(
        modifier = Modifier.padding(AppTheme.dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_welcome_event_info),
            contentDescription = stringResource(id = R.string.message),
            modifier = Modifier,
        )
        Column(modifier = Modifier.padding(start = AppTheme.dimens.itemSpacing)) {
            Text(
                text = stringResource(id = R.string.onboarding_welcome_event_info_title),
                modifier = Modifier,
                style = AppTheme.typography.captionSemiBold,
                color = IRLColors.text.primary,
                textAlign = TextAlign.Center,
            )
            // The 11.sp size is hard-coded here, unlike the event card, whose text sizes come from
            // its ButtonStyle.
            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.textSpacing),
                text = stringResource(id = R.string.onboarding_welcome_event_info_subtitle),
                style = AppTheme.typography.captionRegular.size(11.sp),
                color = IRLColors.text.secondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun EventAnimation(
    modifier: Modifier = Modifier,
    playing: Boolean,
    @RawRes rawRes: Int,
) {
    // The composition is null until the raw resource is parsed; the progress state and
    // LottieAnimation both accept null, so nothing is drawn until loading ends.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // restartOnPlay makes a switch of playing from false to true start again from the first frame
    // instead of resuming where it stopped.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = playing,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
    )
    // Passing progress as a lambda lets the player read it while drawing, so each animation frame
    // does not recompose this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
