/*
 * Shows a chat message's group preview from a ChatGroupMetaDataViewState. render reads only the
 * first metadata item; if it carries a groupItem the card and join button are bound whatever the
 * fetching status is, and only when it has none does the status choose between the error and
 * loading panels. bindJoinButton works out membership from the group's status and only makes the
 * button clickable for non-members. Clicks call onGroupJoin, which is read when the click happens,
 * so it can be assigned after render. stopLoading is the only place that stops the shimmer
 * animation.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.avatar2.loadImage
import app.chat.GroupExtensionsKt.membershipLabelRes
import app.chat.GroupExtensionsKt.membershipState
import app.chat2.ChatGroupMetaDataViewState
import app.databinding.ChatGroupPreviewBinding
import com.pridalor.core.model.group.MembershipState
import app.ui.items.ChatMetaDataItem
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.databinding.setVisibleOrGoneFlag
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.extentions.bindPillButton
import com.pridalor.ui.extentions.show
import ui.common.setDebouncedClickListener
import util.callback.Consumer

class ChatGroupMetaDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Consumer<ChatGroupMetaDataViewState> {

    private val binding: ChatGroupPreviewBinding = ChatGroupPreviewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * The callback gets the whole metadata item, not only the group, so the caller keeps access to
     * the message's metadata.
     */
    var onGroupJoin: ((ChatMetaDataItem) -> Unit)? = null

    private fun bindGroup(item: GroupItem, state: ChatGroupMetaDataViewState) {
        // The image is gone unless the URL is a valid character sequence; loading_image is the
        // placeholder while it loads.
        binding.groupImage.setVisibleOrGoneFlag(state.imageUrl.isValidCharSequence())
        if (state.imageUrl != null) binding.groupImage.loadImage(
            state.imageUrl,
            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.loading_image)
        )
        binding.groupTitle.text = item.name
        binding.groupMembersCount.text = state.membersCount
        binding.groupInfo.background = state.groupInfoBackground
        showGroup()
    }

    private fun bindJoinButton(item: GroupItem, chatItem: ChatMetaDataItem) {
        // Membership state and its label resource both come from the same status, so the pill's
        // style and text always agree.
        val membershipState = membershipState(item.status)
        binding.joinButton.bindPillButton(
            membershipState,
            membershipLabelRes(item.status)
        )

        if (membershipState == MembershipState.NOT_A_MEMBER) {
            binding.joinButton.show()
            binding.joinButton.isClickable = true
            // Debounced, so quick repeated taps do not send several join requests.
            binding.joinButton.setDebouncedClickListener {
                onGroupJoin?.invoke(chatItem)
            }
        } else {
            binding.joinButton.setInvisible(true)
            binding.joinButton.isClickable = false
            // The listener is cleared because this view can be bound again; without it, a button
            // first bound for a non-member would keep calling onGroupJoin.
            binding.joinButton.setDebouncedClickListener(null)
        }
    }

    fun setOnclickListener(listener: OnClickListener) {
        binding.groupCard.setOnClickListener(listener)
    }

    /**
     * Sets the group-specific error title on every call, hides the shimmer, placeholder and card,
     * and shows only the error layout.
     */
    private fun showUnavailable() {
        binding.apply {
            errorBinding.titleTextView.text =
                context.getString(R.string.chat_group_metadata_unavailable)
            errorBinding.messageDescription.text =
                context.getString(R.string.chat_generic_metadata_unavailable_desc)
            shimmerLayout.hideShimmer()
            shimmerLayout.setInvisible(true)
            includeBinding.root.hide()
            groupCard.hide()
            errorBinding.root.show()
        }
    }

    private fun showGroup() {
        binding.apply {
            shimmerLayout.hideShimmer()
            shimmerLayout.setInvisible(true)
            includeBinding.root.hide()
            errorBinding.root.hide()
            groupCard.show()
        }
    }

    private fun showLoading() {
        binding.apply {
            shimmerLayout.show()
            shimmerLayout.startShimmer()
            includeBinding.root.show()
            errorBinding.root.hide()
            groupCard.hide()
        }
    }

    override fun render(state: ChatGroupMetaDataViewState) {
        if (state.metadata.isNotEmpty()) {
            val chatItem = state.metadata.first()
            if (chatItem.groupItem != null) {
                // The null check above does not smart-cast this property, so the !! repeats it.
                val groupItem = chatItem.groupItem!!
                bindGroup(groupItem, state)
                bindJoinButton(groupItem, chatItem)
            } else {
                // A FETCHED item without a groupItem falls into the empty branch below and leaves
                // the current panel unchanged.
                when (chatItem.fetchingStatus) {
                    IRLMessageMetadata.ObjectFetchingStatus.FAILED,
                    IRLMessageMetadata.ObjectFetchingStatus.NOT_FOUND -> showUnavailable()
                    IRLMessageMetadata.ObjectFetchingStatus.LOADING -> showLoading()
                    else -> {
                        // ignored
                    }
                }
            }
        } else {
            // With no metadata only the join button is hidden; the panels keep whatever they last
            // showed.
            binding.joinButton.setInvisible(true)
        }
    }

    /**
     * Stops the shimmer animation; the show methods only hide the effect.
     */
    fun stopLoading() {
        binding.shimmerLayout.stopShimmer()
    }
}
