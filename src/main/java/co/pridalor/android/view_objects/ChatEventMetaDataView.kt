/*
 * Shows a chat message's event preview from a ChatEventMetaDataViewState by switching between
 * three panels: a shimmer placeholder, the event card and an error layout. render reads only the
 * first metadata item and acts on its fetching status. A fetched item that has an invite item
 * fills the card through bindFetched; a fetched item without one, or a failed or not-found fetch,
 * shows the unavailable panel. bindFetched hands the action row whatever listener holds at that
 * moment, so a listener assigned later is not seen until the next render.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.avatar2.loadImage
import app.databinding.ChatEventPreviewItemBinding
import app.ui.items.ChatMetaDataItem
import chatevent.ChatEventMetaDataViewState
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.ui.databinding.setVisibleOrGoneFlag
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.extentions.show
import util.callback.Consumer

class ChatEventMetaDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Consumer<ChatEventMetaDataViewState> {

    /**
     * The binding's views are inflated into this FrameLayout, so the panels toggled by the show
     * methods are all children of this view.
     */
    private val binding: ChatEventPreviewItemBinding = ChatEventPreviewItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    var listener: InviteActionListener? = null

    fun setOnclickListener(listener: OnClickListener) {
        binding.eventView.setOnClickListener(listener)
    }

    /**
     * With no invite item a fetched result is treated the same as a failed fetch and shows the
     * unavailable panel.
     */
    private fun bindFetched(chatItem: ChatMetaDataItem, state: ChatEventMetaDataViewState) {
        chatItem.inviteItem?.let { inviteItem ->
            binding.eventImage.setVisibleOrGoneFlag(state.imageUrl.isValidCharSequence())
            if (state.imageUrl != null) binding.eventImage.loadImage(
                state.imageUrl,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.loading_image)
            )
            binding.eventInfo.background = state.eventInfoBackground
            binding.eventTitle.text = state.title
            binding.eventDate.text = state.eventStartDate
            // Owners of the event do not get the invite action row; everyone else does.
            binding.eventAction.root.setVisibleOrGoneFlag(!state.isOwner)
            // The action row gets the invite item for its data and the item's status for its
            // count.
            binding.eventAction.setEventData(inviteItem)
            binding.eventAction.setInviteAction(listener)
            binding.eventAction.setCount(inviteItem.status)
            showEvent()
        } ?: run {
            showUnavailable()
        }
    }

    /**
     * The error texts are set on every call, so the panel always shows the event wording even if
     * the layout was reused for something else.
     */
    private fun showUnavailable() {
        binding.apply {
            errorLayout.titleTextView.text =
                context.getString(R.string.chat_event_metadata_unavailable)
            errorLayout.messageDescription.text =
                context.getString(R.string.chat_generic_metadata_unavailable_desc)
            chatInvitePreview.root.hide()
            // hideShimmer only hides the effect; the animation itself is stopped separately in
            // unbind.
            shimmer.setInvisible(true)
            shimmer.hideShimmer()
            eventView.hide()
            errorLayout.root.show()
        }
    }

    /**
     * Loading is the only state that shows the shimmer placeholder and starts its animation.
     */
    private fun showLoading() {
        binding.apply {
            chatInvitePreview.root.show()
            shimmer.show()
            shimmer.startShimmer()
            errorLayout.root.hide()
            eventView.hide()
        }
    }

    private fun showEvent() {
        binding.apply {
            chatInvitePreview.root.hide()
            shimmer.hideShimmer()
            shimmer.setInvisible(true)
            errorLayout.root.hide()
            eventView.show()
        }
    }

    /** Stops the loading shimmer when the row is recycled. */
    fun unbind() {
        binding.shimmer.stopShimmer()
    }

    override fun render(state: ChatEventMetaDataViewState) {
        // An empty metadata list changes nothing, so whichever panel was last shown stays visible.
        if (state.metadata.isNotEmpty()) {
            val chatItem = state.metadata.first()
            when (chatItem.fetchingStatus) {
                IRLMessageMetadata.ObjectFetchingStatus.FETCHED -> bindFetched(chatItem, state)
                IRLMessageMetadata.ObjectFetchingStatus.FAILED,
                IRLMessageMetadata.ObjectFetchingStatus.NOT_FOUND -> showUnavailable()
                IRLMessageMetadata.ObjectFetchingStatus.LOADING -> showLoading()
                else -> {
                    // ignored
                }
            }
        }
    }
}
