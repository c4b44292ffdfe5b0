/*
 * Draws the archived-chats row of a list with Compose and turns its two clicks into one boolean
 * callback. The companion create builds the holder around a new ComposeView made from the parent's
 * context. ViewHolder renders each ArchiveChatItem passed in, handing its isArchiveOpen flag on as
 * the archiveOpen state.
 */
package co.pridalor.android.features.recentchats.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.chat.model.ArchiveChatItem
import co.pridalor.android.features.recentchats.component.ArchivedChatsItemContent
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme

class ArchivedChatsViewHolder(
    composeView: ComposeView,
    private val onToggleArchivedChatsListener: (shouldOpen: Boolean) -> Unit,
) : ComposeViewHolder<ArchiveChatItem>(composeView) {

    @Composable
    override fun ViewHolder(input: ArchiveChatItem) {
        IRLTheme {
            ArchivedChatsItemContent(
                archiveOpen = input.isArchiveOpen,
                onClickListener = remember(this@ArchivedChatsViewHolder) { { onToggleArchivedChatsListener(true) } },
                onClickBackListener = remember(this@ArchivedChatsViewHolder) { { onToggleArchivedChatsListener(false) } },
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onToggleArchivedChatsListener: (shouldOpen: Boolean) -> Unit,
        ): ArchivedChatsViewHolder {
            return ArchivedChatsViewHolder(
                composeView = ComposeView(parent.context),
                onToggleArchivedChatsListener = onToggleArchivedChatsListener
            )
        }
    }
}
