/*
 * Draws the empty state for the explore screen inside a box that fills its parent.
 * ImageTitleSubtitle gets an image built from a background drawable and the placeholder drawable,
 * a fixed title from a string resource, and a subtitle supplied by the caller. The image fills the
 * width at a fixed height with rounded corners.
 */
package com.pridalor.ui.widget.components.explore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.ImageTitleSubtitle
import app.theme.AppTheme
import images.ImageSource
import co.pridalor.android.R

/**
 * text becomes the subtitle unchanged, so any styled spans in it are kept. The title is wrapped
 * from a plain string into an AnnotatedString.
 */
@Composable
fun EmptyExploreContent(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
) {
    Box(
        modifier
            .fillMaxSize(),
    ) {
        // The 48 dp start and end insets narrow the whole block, so the image and both texts sit
        // inside the same side margins.
        ImageTitleSubtitle(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(start = 48.dp, end = 48.dp),
            imageModifier = Modifier
                .padding(AppTheme.dimens.spacingMedium)
                .fillMaxWidth()
                .height(contentHeight)
                .clip(RoundedCornerShape(AppTheme.dimens.spacingSmall)),
            image = ImageSource.Resource.WithBackground(
                R.drawable.empty_explore_background,
                R.drawable.explore_placeholder,
            ),
            title = AnnotatedString(stringResource(id = R.string.no_public_groups)),
            subtitle = text,
        )
    }
}

/**
 * padding comes before height in imageModifier, so 158 dp is the image's own height. With
 * spacingMedium of 16, the slot would be 158 + 2 × 16 = 190 dp tall.
 */
private val contentHeight = 158.dp
