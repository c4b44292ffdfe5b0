/*
 * Builds the group-themed slide of the onboarding welcome carousel. Two private row cards, each an
 * illustration beside a title and a smaller subtitle, are handed to StaticCarousel as its
 * background and foreground content, and the slide's other slots are left empty. A separate
 * private composable draws a single image that fills its box, faded by a given alpha. Colours,
 * text styles and spacing all come from AppTheme and IRLColors, so these composables hold no state
 * and need no particular call order.
 */
package co.pridalor.android.features.onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.carousel.StaticCarousel
import co.pridalor.ui.compose.theme.IRLColors

import app.theme.AppTheme
import app.theme.size

/**
 * Left card: an image, a text column and a join button in one row, centred vertically so the
 * image, the text block and the button line up. WelcomeCarouselGroup passes it as the carousel
 * background.
 */
@Composable
private fun GroupInfoLeftCard() {
    Row(
        modifier = Modifier.padding(AppTheme.dimens.paddingM),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description comes from a string resource, so screen readers announce a
        // localized label for the illustration.
        Image(
            painter = painterResource(R.drawable.bg_welcome_group_info_left),
            contentDescription = stringResource(R.string.group),
            modifier = Modifier
        )
        // Horizontal padding on the column keeps the text apart from the image on its left and the
        // button on its right.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.buttonPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.onboarding_welcome_group_info_left_title),
                modifier = Modifier,
                color = IRLColors.text.primary,
                style = AppTheme.typography.h3,
                textAlign = TextAlign.Start
            )
            // The subtitle takes the body2 style with its size set to 11sp, and its top padding
            // opens a gap below the title.
            Text(
                text = stringResource(R.string.onboarding_welcome_group_info_left_subtitle),
                modifier = Modifier.padding(top = AppTheme.dimens.buttonPadding),
                color = IRLColors.text.secondary,
                style = AppTheme.typography.body2.size(11.sp),
                textAlign = TextAlign.Start
            )
        }

        // Illustrative only: the button is disabled and its click does nothing.
        IRLButtonWithText(
            modifier = Modifier,
            enabled = false,
            backgroundColor = IRLColors.blush.primary,
            contentColor = Color.White,
            onClick = { },
            text = stringResource(R.string.join),
            textStyle = AppTheme.typography.button.size(13.sp)
        )
    }
}

/**
 * Right card: the same row layout as the left card but with no button. Its title uses the aero
 * primary colour instead of the primary text colour.
 */
@Composable
private fun GroupInfoRightCard() {
    Row(
        modifier = Modifier.padding(AppTheme.dimens.paddingM),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.bg_welcome_group_info_right),
            contentDescription = stringResource(R.string.message),
            modifier = Modifier
        )
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.buttonPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.onboarding_welcome_group_info_right_title),
                modifier = Modifier,
                color = IRLColors.aero.primary,
                style = AppTheme.typography.h3,
                textAlign = TextAlign.Start
            )
            Text(
                text = stringResource(R.string.onboarding_welcome_group_info_right_subtitle),
                modifier = Modifier.padding(top = AppTheme.dimens.buttonPadding),
                color = IRLColors.text.secondary,
                style = AppTheme.typography.body2.size(11.sp),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Shows the two group info cards as the carousel's side cards. The centre and corner slots get
 * empty lambdas, so they compose nothing.
 */
@Composable
fun WelcomeCarouselGroup(modifier: Modifier = Modifier) {
    // The two cards fill the background and foreground slots, and the left, top and bottom slots
    // get empty lambdas.
    StaticCarousel(
        modifier = if (modifier != Modifier) modifier else Modifier,
        background = { GroupInfoLeftCard() },
        foreground = { GroupInfoRightCard() },
        leftSlot = { },
        topSlot = { },
        bottomSlot = { }
    )
}

// Full-size image card, drawn with the given alpha.
@Composable
private fun WelcomeGroupCard(modifier: Modifier = Modifier, image: Int, alpha: Float = 1f) {
    Box(modifier = modifier.alpha(alpha)) {
        // The image fills the box in both directions, and Crop scales it to cover the whole area,
        // clipping whatever overflows. The alpha is set on the enclosing Box, so it fades the
        // whole card.
        Image(
            painter = painterResource(image),
            contentDescription = stringResource(R.string.join_group),
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
    }
}
