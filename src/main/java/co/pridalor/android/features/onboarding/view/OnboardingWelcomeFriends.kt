/*
 * Builds a static onboarding carousel that shows three sample friend cards and an information
 * block beneath them. WelcomeCarouselFriends is the public entry point: it hands four composable
 * lambdas to StaticCarousel, which places them. Every card comes from WelcomeFriendCard, whose
 * CardStyle argument sets its shape, image height, text sizes and padding. None of these functions
 * holds state or takes input beyond resource ids and a modifier, so each recomposition draws the
 * same content.
 */
package co.pridalor.android.features.onboarding.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.carousel.StaticCarousel
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.captionRegular
import app.theme.captionSemiBold
import app.theme.subheading
import app.theme.title2Bold
import app.theme.withRegularWeight
import app.theme.withSemiBoldWeight
import app.theme.size

/**
 * The caller's modifier goes only to the carousel container and never to the cards. The leftSlot
 * card uses the large style, while the background and foreground cards share the small one.
 */
@Composable
fun WelcomeCarouselFriends(
    modifier: Modifier = Modifier
) {
    // Each slot passes the CardStyle for its position (large in the centre, small at the sides), so
    // one card layout renders at two sizes. To change a card's size, change its slot rather than
    // WelcomeFriendCard.
    StaticCarousel(
            modifier = modifier,
            leftSlot = {
                WelcomeFriendCard(
                        style = CardStyle.LargeCardStyle.large,
                        image = R.drawable.onboarding_walkthrough_pink,
                        title = R.string.onboarding_walkthrough_card_left,
                        subtitle = R.string.onboarding_walkthrough_card_left_subtitle
                )
            },
            background = {
                WelcomeFriendCard(
                        style = CardStyle.SmallCardStyle.small,
                        image = R.drawable.onboarding_walkthrough_orange,
                        title = R.string.onboarding_walkthrough_card_middle,
                        subtitle = R.string.onboarding_walkthrough_card_middle_subtitle
                )
            },
            foreground = {
                WelcomeFriendCard(
                        style = CardStyle.SmallCardStyle.small,
                        image = R.drawable.onboarding_walkthrough_blue,
                        title = R.string.onboarding_walkthrough_card_right,
                        subtitle = R.string.onboarding_walkthrough_card_right_subtitle
                )
            },
            bottomSlot = {
                FriendInfoCard()
            }
    )
}

/**
 * Style defaults to the large variant, so a caller that omits it gets the large sizes. Image,
 * title and subtitle are resource ids that are resolved at composition time.
 */
@Composable
private fun WelcomeFriendCard(
        modifier: Modifier = Modifier,
        style: CardStyle = CardStyle.LargeCardStyle.large,
        @DrawableRes image: Int,
        @StringRes title: Int,
        @StringRes subtitle: Int
) {
    // The clip is applied on top of the caller's modifier and covers every child. This means the
    // cropped image's corners follow style.shape.
    Column(
            modifier = modifier.clip(style.shape)
    ) {
        with(style) {
            // A fixed height combined with full width and ContentScale.Crop fills the whole band
            // and cuts off overflow rather than leaving empty bars. The content description is the
            // same string for every card, whatever image it shows.
            Image(
                    painter = painterResource(id = image),
                    contentDescription = stringResource(id = R.string.invite_friends),
                    modifier = Modifier
                            .height(style.imageHeight)
                            .fillMaxWidth(),
                    contentScale = ContentScale.Crop
            )
            // Title padding covers only the top and sides. The space between the title and
            // subtitle comes from the subtitle's own top padding.
            Text(
                    text = stringResource(id = title),
                    style = AppTheme.typography.title2Bold
                            .size(style.titleTextSize),
                    color = IRLColors.text.primary,
                    modifier = Modifier
                            .padding(top = style.padding)
                            .padding(horizontal = style.padding)
            )
            // The subtitle's top gap uses AppTheme.dimens.buttonPadding rather than style.padding,
            // so this gap stays the same size on large and small cards. The size is applied after
            // the weight change, so it overrides the theme size while keeping the regular weight.
            Text(
                    text = stringResource(id = subtitle),
                    style = AppTheme.typography.subheading
                            .withRegularWeight()
                            .size(style.subtitleTextSize),
                    color = IRLColors.text.secondary,
                    modifier = Modifier
                            .padding(top = AppTheme.dimens.buttonPadding)
                            .padding(horizontal = style.padding)
            )
            // The button is only shown for illustration; clicking it does nothing
            IRLButtonWithText(
                    modifier = Modifier
                            .padding(style.padding)
                            .fillMaxWidth(),
                    backgroundColor = IRLColors.accent.primary,
                    contentColor = Color.White,
                    onClick = {},
                    text = stringResource(R.string.add_friend),
                    textStyle = AppTheme.typography.subheading
                            .withSemiBoldWeight()
                            .size(style.buttonTextSize)
            )
        }
    }
}

/**
 * Takes no parameters; the image and both texts are fixed resources.
 */
@Composable
private fun FriendInfoCard() {
    // The single padding value is applied on all four sides, not only horizontally.
    Column(
            modifier = Modifier
                    .padding(AppTheme.dimens.screenHorizontal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without a modifier, the image renders at its intrinsic size and is centred by the
        // Column.
        Image(
                painter = painterResource(R.drawable.bg_avatars_groups),
                contentDescription = stringResource(R.string.common_groups),
        )
        // The Column centres short lines, but TextAlign.Center is what centres each line once a
        // long string wraps.
        Text(
                text = stringResource(R.string.onboarding_welcome_friend_right_info_title),
                style = AppTheme.typography.captionSemiBold,
                color = IRLColors.text.primary,
                textAlign = TextAlign.Center
        )
        Text(
                text = stringResource(R.string.onboarding_welcome_friend_right_info_subtitle),
                style = AppTheme.typography.captionRegular,
                color = IRLColors.text.secondary,
                textAlign = TextAlign.Center
        )
    }
}
