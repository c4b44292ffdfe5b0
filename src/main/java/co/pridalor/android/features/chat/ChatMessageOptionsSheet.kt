/*
 * Builds a bottom sheet of actions for one chat message, with an optional emoji reaction bar above
 * them. The `create` factory puts the ids, flags and a parcelable MessageInfo into the fragment
 * arguments and attaches the click listener. When the view is created, populateItems reads
 * MessageInfo and appends action items in a fixed order, each gated by message state and
 * PermissionState. The header's emoji grid gets its data from AddEmojiViewModel. Picking an emoji
 * or the add-reaction cell forwards the choice and dismisses the sheet.
 */
package co.pridalor.android.features.chat

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.chat.emoji.AddEmojiViewModel
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.chat.emoji.IRLEmoji
import com.pridalor.core.model.items.ChatData
import app.ui.items.EmojiReactionItem
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import com.pridalor.ui.fragment.BasicBottomSheet
import app.databinding.EmojiBarBinding
import di.Injectable
import emoji.EmojiAdapter
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import util.isSystemUserId

class ChatMessageOptionsSheet : BasicBottomSheet(), Injectable {
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel by lazy {
    // Lazy, so onStart runs once, on first access. That access is in getHeaderView or, when the
    // header is skipped, in addRemoveUserItem through isFriendOf.
    ViewModelProvider(this, viewModelFactory).get(AddEmojiViewModel::class.java).apply { onStart(channelId, chatPk) }
  }

  /**
   * The `!!` throws if the argument is absent; create always supplies it.
   */
  private val channelId: String by lazy { requireArguments().getString("ARG_CHANNEL_ID")!! }
  private val chatPk: String by lazy { requireArguments().getString("ARG_CHAT_ID")!! }
  private val isMessageCreator: Boolean by lazy { requireArguments().getBoolean("ARG_MESSAGE_CREATOR", false) }
  private val isPoll: Boolean by lazy { requireArguments().getBoolean("ARG_IS_POLL", false) }
  private val hasThreadMessages: Boolean by lazy { requireArguments().getBoolean("ARG_HAS_THREAD_MESSAGES", false) }
  /**
   * Nullable; populateItems dismisses the sheet when it is missing.
   */
  private val messageInfo: MessageInfo? by lazy { requireArguments().getParcelable("ARG_MESSAGE_INFO") }
  /**
   * Shared list returned by getItems; populateItems clears and refills it, so repeated view
   * creation does not duplicate entries.
   */
  private val items: MutableList<BasicSheetItem> = mutableListOf()
  private var adapter: EmojiAdapter? = null

  override fun getItems(): MutableList<BasicSheetItem> = items

  override fun getHeaderView(): View? {
    // An empty chat id means no emoji bar is shown.
    if (chatPk.isEmpty()) {
      return null
    }
    val binding = EmojiBarBinding.inflate(layoutInflater)
    // The same column count sizes the grid and is passed to getQuickEmojiList below.
    val numberOfColumns = IRLEmoji.calculateColumnCount(requireContext(), 58, 0)
    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), numberOfColumns)
    adapter = EmojiAdapter(requireContext(), ::emojiSelected, ::onAddEmojiReaction)
    binding.recyclerView.adapter = adapter
    viewModel.getQuickEmojiList(requireContext(), numberOfColumns, chatPk)
    val chatItems = viewModel.chatItems
    // Collects while the view lifecycle is at least CREATED; the safe call tolerates a null
    // adapter.
    viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
      chatItems
          .collect { adapter?.submitData(it) }
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs before the superclass call so the list is complete when the base onViewCreated runs.
    populateItems(view.context)
    super.onViewCreated(view, savedInstanceState)
  }

  private fun addCopyItem(info: MessageInfo, context: Context) {
    if (info.isTextMessage && !isPoll) {
      items.add(BasicSheetItem(R.string.copy, R.drawable.ic_copy,
          context.getString(R.string.copy), null, null, false))
    }
  }

  private fun addDeleteItem(context: Context, info: MessageInfo) {
    // The creator flag picks the permission. A creator with canDeleteMessage true but
    // canDeleteOtherMessage false still gets Delete.
    val hasPermission = if (isMessageCreator) info.permission.canDeleteMessage else info.permission.canDeleteOtherMessage
    // `== false` rejects both a null userId and system users.
    if (info.isCompleted && info.userId?.isSystemUserId == false && hasPermission) {
      items.add(BasicSheetItem(R.string.delete, R.drawable.ic_settings_delete_account,
          context.getString(if (isPoll) R.string.delete_poll else R.string.delete_message),
          R.color.dark_red, null, false))
    }
  }

  private fun addShareItems(context: Context, info: MessageInfo) {
    if (info.shouldShowMediaItem) {
      items.add(BasicSheetItem(R.string.share, R.drawable.ic_share,
          context.getString(R.string.share), null, null, false))
      items.add(BasicSheetItem(R.string.save_to_gallery, R.drawable.ic_save,
          context.getString(R.string.save_to_gallery), null, null, false))
    }
  }

  private fun addRemoveUserItem(context: Context, info: MessageInfo) {
    if (info.channelType == 0 && info.isTextMessage) {
      // Only for channel type 0. A friend can be removed only when contactId is non-null; a
      // non-friend needs no contact.
      if (info.permission.canRemoveUser && info.userId?.isSystemUserId == false &&
          (!viewModel.isFriendOf(info.userId)|| info.contactId != null)) {
        items.add(BasicSheetItem(R.string.remove_user, R.drawable.ic_settings_delete_account,
            context.getString(R.string.remove_user),
            R.color.dark_red, null, false))
      }
    }
  }

  private fun addReplyItems(context: Context, info: MessageInfo) {
    // Reply and thread entries appear only for sent messages.
    if (info.isSent) {
      if (info.permission.isChatAllowed) {
        items.add(BasicSheetItem(R.string.reply, R.drawable.ic_reply_in_chat,
            context.getString(R.string.reply_in_chat), null, null, false))
      }
      if (info.permission.canReplyInThread) {
        createThreadItem(context, info.permission)?.let { items.add(it) }
      }
      // `!= true` also hides the empty text when userId is null.
      if (info.userId?.isSystemUserId != true) {
        getBinding.emptyText.hide()
      }
    }
  }

  private fun addRetryItem(context: Context, info: MessageInfo) {
    if (info.isSendFailed) {
      // Reveals the empty text for failed messages, which are never sent, so addReplyItems has not
      // hidden it.
      getBinding.emptyText.show()
      items.add(BasicSheetItem(R.string.retry, R.drawable.ic_share,
          context.getString(R.string.retry), null, null, false))
    }
  }

  private fun createThreadItem(
    context: Context, permission: PermissionState,
  ): BasicSheetItem? {
    return when {
      // Existing thread messages take precedence, turning the entry into "open" rather than
      // "start".
      hasThreadMessages -> BasicSheetItem(R.string.thread_open, R.drawable.ic_thread_reply,
        context.getString(R.string.thread_open), null, null, false)
      permission.canReplyInThread ||
          permission.canChat -> BasicSheetItem(R.string.thread_start, R.drawable.ic_thread_reply,
        context.getString(R.string.thread_start), null, null, false)
      else -> null
    }
  }

  /**
   * Dismisses right after forwarding the emoji, allowing state loss in case state was already
   * saved.
   */
  private fun emojiSelected(reaction: EmojiReactionItem) {
    viewModel.onEmojiSelected(reaction.emoji)
    dismissAllowingStateLoss()
  }

  private fun onAddEmojiReaction() {
    // Builds a synthetic item so the add-reaction cell reaches the same click listener as the list
    // actions.
    onItemClicked(
        BasicSheetItem(R.string.add_emoji_reaction, R.drawable.ic_emoji, getString(R.string.add_emoji_reaction), null, null, false))
    dismissAllowingStateLoss()
  }

  private fun populateItems(context: Context) {
    // Clears first so stale entries from an earlier call are dropped.
    items.clear()
    if (messageInfo == null) {
      dismissAllowingStateLoss()
      return
    }
    messageInfo?.let { info ->
      addCopyItem(info, context)
      addShareItems(context, info)
      addReplyItems(context, info)
      addRemoveUserItem(context, info)
      addRetryItem(context, info)
      addDeleteItem(context, info)
    }
  }

  @Parcelize
  data class MessageInfo(
    val isTextMessage: Boolean,
    val shouldShowMediaItem: Boolean,
    val isSent: Boolean,
    val userId: Long?,
    val contactId: Long?,
    val isSendFailed: Boolean,
    val isCompleted: Boolean,
    val channelType: Int,
    val permission: PermissionState,
  ) : Parcelable {

    companion object {
      /**
       * Maps chat data to flags. Status two counts as sent, status one as failed, and anything but
       * zero as completed. For example, a failed text message gets copy, retry and possibly
       * delete, but no reply.
       */
      fun from(data: ChatData, channelType: Int, permission: PermissionState): MessageInfo {
        return MessageInfo(
            data.hasNoMedia() && !data.isPoll,
            data.hasVisualMedia(),
            data.isSendStatusTwo,
            data.user?.id,
            data.contact?.id,
            data.isSendStatusOne,
            !data.isSendStatusZero,
            channelType,
            permission,
        )
      }
    }
  }

  companion object {

    fun create(
      channelId: String,
      chatPk: String,
      messageInfo: MessageInfo,
      isMessageCreator: Boolean,
      isPoll: Boolean,
      hasThreadMessages: Boolean,
      onItemClicked: (BasicSheetItem) -> Unit,
    ): ChatMessageOptionsSheet {

      // Values travel in the arguments bundle; only the listener is set directly on the instance.
      return ChatMessageOptionsSheet().apply {
        arguments = Bundle().apply {
          putString("ARG_CHANNEL_ID", channelId)
          putString("ARG_CHAT_ID", chatPk)
          putParcelable("ARG_MESSAGE_INFO", messageInfo)
          putBoolean("ARG_MESSAGE_CREATOR", isMessageCreator)
          putBoolean("ARG_IS_POLL", isPoll)
          putBoolean("ARG_HAS_THREAD_MESSAGES", hasThreadMessages)
        }
        setItemClickListener(onItemClicked)
      }
    }
  }
}
