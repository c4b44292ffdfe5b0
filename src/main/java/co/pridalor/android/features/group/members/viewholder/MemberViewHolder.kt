/*
 * Puts the member row in a Compose-backed view holder. create makes a new ComposeView from the
 * parent's context, and each bound MemberData is drawn as a MemberRow inside IRLTheme. Every field
 * and both click callbacks of the item are handed to the row.
 */
package co.pridalor.android.features.group.members.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import app.model.member.MemberData

class MemberViewHolder(
    composeView: ComposeView
) : ComposeViewHolder<MemberData>(composeView) {

    /**
     * The click lambdas call the item's callbacks only when a click happens, so each tap reaches
     * the MemberData that was bound when the row was drawn.
     */
    @Composable
    override fun ViewHolder(input: MemberData) {
        IRLTheme {
            MemberRow(
                modifier = Modifier.fillMaxWidth(),
                friend = input.friend,
                type = input.role,
                currentUserId = input.currentUserId,
                isMoreVisible = input.isMoreVisible,
                onItemClick = {
                    input.onItemClick()
                },
                onMoreOptionsClick = {
                    input.onMoreOptionsClick()
                }
            )
        }
    }

    companion object {
        /**
         * The parent only supplies the context: the new view is not added to it and gets no layout
         * params here.
         */
        fun create(parent: ViewGroup): MemberViewHolder {
            val context = parent.context
            val view = ComposeView(context)

            return MemberViewHolder(view)
        }
    }
}
