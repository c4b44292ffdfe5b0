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
import com.pridalor.ui.extentions.makeInvisible
import com.pridalor.ui.extentions.show
import util.callback.Consumer

class ChatEventMetaDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Consumer<ChatEventMetaDataViewState> {

    private val binding: ChatEventPreviewItemBinding = ChatEventPreviewItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    var listener: InviteActionListener? = null

    fun setOnclickListener(listener: OnClickListener) {
        binding.eventView.setOnClickListener(listener)
    }

    /**
     * A FETCHED entry that has no invite item is shown as unavailable rather than as an empty
     * event card.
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
            // Owners get no action row, but the invite item is still bound to it, so it is current
            // if the row is shown later.
            binding.eventAction.root.setVisibleOrGoneFlag(!state.isOwner)
            binding.eventAction.bindInviteItem(inviteItem)
            // The listener is read at bind time, so setting it afterwards only takes effect on the
            // next FETCHED state.
            binding.eventAction.setActionListener(listener)
            binding.eventAction.setInviteStatus(inviteItem.status)
            showEvent()
        } ?: run {
            showUnavailable()
        }
    }

    /**
     * Each show method sets the placeholder, shimmer, error view and content view, so only one
     * state is visible whatever came before.
     */
    private fun showUnavailable() {
        binding.apply {
            errorLayout.errorTitle.text =
                context.getString(R.string.chat_event_metadata_unavailable)
            errorLayout.errorDescription.text =
                context.getString(R.string.chat_generic_metadata_unavailable_desc)
            chatInvitePreviewInclude.groupPreviewLayout.hide()
            shimmer.makeInvisible()
            shimmer.a()
            eventView.hide()
            errorLayout.errorView.show()
        }
    }

    private fun showLoading() {
        binding.apply {
            chatInvitePreviewInclude.groupPreviewLayout.show()
            shimmer.show()
            shimmer.e()
            errorLayout.errorView.hide()
            eventView.hide()
        }
    }

    private fun showEvent() {
        binding.apply {
            chatInvitePreviewInclude.groupPreviewLayout.hide()
            shimmer.a()
            shimmer.makeInvisible()
            errorLayout.errorView.hide()
            eventView.show()
        }
    }

    /**
     * Only the first metadata entry is shown. An empty list, or a status not matched below, leaves
     * the view exactly as it was.
     */
    override fun accept(state: ChatEventMetaDataViewState) {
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
