/*
 * Lazy-list item content that shows the given text through ReadMoreText with a three-line limit
 * and read more and read less links. The text is inset by the theme's screen margin on both sides
 * and spans the full width, using the body style and the neutral comet colour.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import app.theme.bodyRegular
import co.pridalor.android.R
import co.pridalor.ui.compose.components.ReadMoreText
import co.pridalor.ui.compose.theme.IRLColors

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$2`(
    private val text: String,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ReadMoreText(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimens.screenMargin,
                )
                .fillMaxWidth(),
            text = text,
            maxLines = 3,
            textStyle = AppTheme.typography.bodyRegular,
            lessText = stringResource(id = R.string.read_less).lowercase(),
            moreText = stringResource(id = R.string.read_more).lowercase(),
            textColor = IRLColors.neutral.comet,
            fontWeight = FontWeight.b(),
            onClick = `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$2$1`,
        )
    }
}
