/*
 * Shows a SeeAllHeader as a Compose section heading in a RecyclerView row, passing through its
 * title, count, optional see-all label and title size. Taps go to an optional click callback along
 * with the header that was tapped.
 */
package co.pridalor.android.features.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.subheading
import app.ui.items.SeeAllHeader
import co.pridalor.android.features.abouttab.content.components.SectionSeeAllHeading
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme

class SeeAllComposeViewHolder(composeView: ComposeView, val onClick: ((SeeAllHeader) -> Unit)?) :
    ComposeViewHolder<SeeAllHeader>(composeView) {

    @Composable
    override fun ViewHolder(input: SeeAllHeader) = IRLTheme {
        SectionSeeAllHeading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.horizontalPadding,
                    top = AppTheme.dimens.horizontalPadding,
                    end = AppTheme.dimens.horizontalPadding
                ),
            title = input.title,
            count = input.count,
            seeAllText = input.seeAllResId?.let { stringResource(it) },
            textStyle = AppTheme.typography.subheading.copy(fontSize = input.titleSize.sp),
            onSeeAll = { onClick?.invoke(input) }
        )
    }

    companion object {
        fun create(parent: ViewGroup, onClick: ((SeeAllHeader) -> Unit)?): SeeAllComposeViewHolder =
            SeeAllComposeViewHolder(
                composeView = ComposeView(parent.context),
                onClick = onClick
            )
    }
}
