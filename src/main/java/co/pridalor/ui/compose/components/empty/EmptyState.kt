/*
 * Renders a centered empty-state layout: a rounded network image, a title, an optional subtitle,
 * then any extra content the caller adds. All of these children stack in one Column that centers
 * them horizontally, and the caller supplies the text styles and the placeholder color.
 */
package co.pridalor.ui.compose.components.empty

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.NetworkImage
import app.theme.AppTheme

/**
 * Displays an "empty state" screen.
 * Uses ColumnScope to support rendering other composables below, when provided.
 */
@Composable
fun EmptyState(
        modifier: Modifier =
                Modifier.padding(
                        vertical = AppTheme.dimens.verticalPadding,
                        horizontal = AppTheme.dimens.horizontalPadding
                ),
        imageUrl: String?,
        @ColorRes placeholder: Int,
        title: String,
        titleStyle: TextStyle,
        subTitle: String?,
        subTitleStyle: TextStyle,
        content: @Composable ColumnScope.() -> Unit = {}
) {
    // If the caller passes any modifier, the default theme padding is dropped, because it exists
    // only as the parameter default.
    Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image width is fixed, and the 1.6 ratio sets its height, for example 174dp / 1.6 ≈
        // 108.75dp. A null URL becomes an empty string, and the placeholder color fills the
        // background behind the image.
        NetworkImage(
                modifier =
                        Modifier.padding(bottom = AppTheme.dimens.spacing)
                                .width(imageWidth)
                                .aspectRatio(1.6f)
                                .clip(RoundedCornerShape(AppTheme.dimens.spacing)),
                url = imageUrl.orEmpty(),
                backgroundColor = colorResource(placeholder)
        )

        // Filling the width lets TextAlign.Center center each wrapped line, not just the text
        // block.
        Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleStyle
        )

        // The subtitle and its top spacing appear only when subTitle is non-null; a null subtitle
        // leaves no gap below the title.
        subTitle?.let {
            Text(
                    text = subTitle,
                    modifier =
                            Modifier.padding(top = AppTheme.dimens.textSpacing).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = subTitleStyle
            )
        }

        // Caller content is drawn last, below the texts, in the same ColumnScope, so it keeps the
        // horizontal centering.
        content()
    }
}

/**
 * Shared by every EmptyState image, so all empty states use the same image size.
 */
private val imageWidth = 174.dp
