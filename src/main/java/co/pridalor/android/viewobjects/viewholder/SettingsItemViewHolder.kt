/*
 * Draws one settings row as a Compose item inside a list view holder, taking its icons, label and
 * error flag from a SettingsDataItem. The error flag switches both the icon tint and the text
 * color to the error color. Otherwise the row uses the ocean tint and comet text color. A click
 * hands the label's string resource id to the listener, so that id also serves as the row's
 * identity.
 */
package co.pridalor.android.viewobjects.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.permission.SettingsItem
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.IRLTheme
import app.ui.items.SettingsDataItem

class SettingsItemViewHolder(
    composeView: ComposeView,
    val listener: (Int) -> Unit,
) : ComposeViewHolder<SettingsDataItem>(composeView) {

    @Composable
    override fun ViewHolder(input: SettingsDataItem) {
        IRLTheme {
            // The trailing icon is optional: a null trailingIcon passes null instead of loading a
            // resource. Because clicks report textId, two rows sharing a label would look the same
            // to the listener.
            SettingsItem(
                painterResource(input.leadingIcon),
                input.trailingIcon?.let { painterResource(it) },
                stringResource(input.textId),
                iconTint = if (input.isError) {
                    IRLColors.error.color
                } else {
                    IRLColors.ocean.color
                },
                textColor = if (input.isError) {
                    IRLColors.error.color
                } else {
                    IRLColors.comet.text
                },
                onItemClicked = {
                    listener(input.textId)
                }
            )
        }
    }

    companion object {
        /**
         * The ComposeView is built only from the parent's context; the parent is not otherwise
         * used here.
         */
        fun create(parent: ViewGroup, listener: (Int) -> Unit): SettingsItemViewHolder {
            return SettingsItemViewHolder(ComposeView(parent.context), listener)
        }
    }
}
