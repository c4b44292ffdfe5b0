/*
 * Shows the "no attendees" info as a Compose list row under IRLTheme and passes taps on it to the
 * onClick callback. The create factory builds a fresh ComposeView from the parent's context for
 * this holder.
 */
package co.pridalor.android.features.createinvite

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.android.features.createinvite.people.NoAttendeesItem
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.ui.widget.dataitem.NoAttendeesInfo

class NoAttendeesViewHolder(
    composeView: ComposeView,
    val onClick: () -> Unit
) : ComposeViewHolder<NoAttendeesItem>(composeView = composeView) {

    @Composable
    override fun ViewHolder(input: NoAttendeesItem) {
        IRLTheme {
            NoAttendeesInfo(
                onClick = onClick
            )
        }
    }

    companion object {
        /**
         * The ComposeView is created here but not added to the parent, so the list adapter must
         * attach it.
         */
        fun create(parent: ViewGroup, onClick: () -> Unit): NoAttendeesViewHolder {
            return NoAttendeesViewHolder(
                ComposeView(parent.context),
                onClick
            )
        }
    }
}
