/*
 * Shows a group's image at a fixed 180 dp square with a photo button laid over it. An empty URL is
 * treated as having no image. That case centres an add-photo button and adds a recommended-size
 * hint beneath it. Otherwise an edit-photo button sits in the bottom-right corner. Every tap on
 * the button goes to onClickEditPhoto.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.AppTheme

import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLWhiteButton
import co.pridalor.ui.compose.components.NetworkImage
import app.theme.divider
import app.theme.subtext

@Composable
fun EditImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClickEditPhoto: () -> Unit
) {
    // This one flag drives three choices below: where the button column sits, which label the
    // button shows and whether the hint text appears.
    val isDefaultImage = imageUrl.isEmpty()

    Box(
        modifier = modifier.padding(
            horizontal = AppTheme.dimens.padding,
            vertical = AppTheme.dimens.padding * 2
        )
    ) {
        // Loading and error backgrounds use the same divider colour, so a URL that fails to load
        // looks the same as the empty placeholder behind the overlay.
        NetworkImage(
            modifier = Modifier
                .size(180.dp)
                .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
                .clickable(onClick = {}),
            url = imageUrl,
            backgroundColor = AppTheme.colors.divider,
            errorBackgroundColor = AppTheme.colors.divider
        )

        // The column is aligned inside the Box, so for an existing image it lands in the corner of
        // the 180 dp square, inset by the same padding the Box applies.
        Column(
            modifier = Modifier
                .align(if (isDefaultImage) Alignment.Center else Alignment.BottomEnd)
                .padding(
                    horizontal = AppTheme.dimens.padding,
                    vertical = AppTheme.dimens.padding * 2
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IRLWhiteButton(
                contentPadding = PaddingValues(horizontal = 0.dp),
                text = stringResource(
                    if (isDefaultImage) {
                        R.string.add_photo
                    } else {
                        R.string.edit_photo
                    }
                ),
                onClick = onClickEditPhoto
            )

            // The size hint is shown only when there is no image, so it never covers a loaded
            // photo.
            if (isDefaultImage) {
                Text(
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.padding * 2
                    ),
                    text = stringResource(R.string.recommended_image_spec_1400),
                    color = AppTheme.colors.subtext,
                    style = AppTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
