package co.pridalor.android.features.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingData
import app.emoji.FriendSelectListener
import co.pridalor.android.view_objects.adapters.UserPredictionAdapter
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.collectLatest
import co.pridalor.android.features.chat.slowmode.SlowModeState
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.databinding.ChatFragmentBinding2
import app.ui.common2.goToFragment
import app.ui.items.EmojiReactionItem
import app.ui.items.ChatMetaDataItem
import app.ui.items.InviteItem
import app.ui.common2.showSheetFromFragment
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import app.ui.showFragmentError
import appsupport.PermissionStore
import chat.ChatCallbacks
import chat.ChatView
import co.pridalor.android.features.chat.media.PreviewMediaActivity
import co.pridalor.android.features.createinvite.inviteaction.InviteActionFragmentHandler
import co.pridalor.android.features.polls.chat.browser.PollBrowserFragment
import co.pridalor.android.features.polls.discover.PollDiscoverFragment
import co.pridalor.android.features.prompts.discover.PromptDiscoverFragment
import co.pridalor.android.fragments.invite.tools.ChatReactionsSheet
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.features.chat.emoji.AddEmojiFragment
import co.pridalor.android.features.chat.messages.seen.SeenByUsersFragment
import co.pridalor.commoncamera.models.PhotoOptions
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.poll.PollSettings
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import pv.ChatConfig
import com.pridalor.core.model.ResponseType
import tooltip.TooltipController
import app.callback.ActionCallback
import co.pridalor.chat.ui.audio.AudioAnimationFacade

/**
 * The chat page of a group, an event or a direct message (or of a thread of one): the messages,
 * newest at the bottom, and the input that sends text into the chat. [ChatParameters] in the
 * arguments name the chat; the page's host ([ChatView]) hears the rows' friend actions, and the
 * page itself hears the rows' own taps ([ChatCallbacks]): a long press opens the message's options,
 * a picture its preview, an emoji under a message toggles that reaction. The add-content button
 * opens the send options (media, photo, polls, prompts); the screen's events come through
 * [ChatUiEventCollector].
 */
class ChatFragment : InjectableFragment(), ChatCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var chatConfig: ChatConfig

    @Inject
    lateinit var prileLorWrapper: TooltipController

    @Inject
    lateinit var permissionHelper: PermissionStore

    val viewModel: ChatViewModel by viewModels { viewModelFactory }

    /** The view model, as the options sheet's callback names it. */
    val chatViewModel: ChatViewModel get() = viewModel

    private var binding: ChatFragmentBinding2? = null
    private var chatAdapter: ChatAdapter? = null
    private var listener: ChatView? = null

    /** The chat's members that the mention being typed names, listed over the input (typing "@"). */
    var userPredictionAdapter: UserPredictionAdapter? = null
        private set

    fun getSearchUserAdapter(): UserPredictionAdapter? = userPredictionAdapter

    /** The message that the next one sent replies to, while the reply bar shows. */
    private var replyTo: ChatItem? = null

    /** Takes photos (and picks from the library) for the chat, through the camera helper fragment. */
    private val cameraHelper by lazy(ChatFragment_cameraHelperWrapper_2)

    /** A picture or video picked from the device's library, sent into the chat. */
    private val pickMedia = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        uri?.let(viewModel::sendMedia)
    }

    /** The voice note's record panel (the send options' audio message); made with the page, as it registers for the microphone's permission. */
    private val audioAnimationFacade = AudioAnimationFacade(this)

    fun getAudioAnimationFacade(): AudioAnimationFacade = audioAnimationFacade

    /** The voice note's recorder, for the record panel: the view model records, stops, drops and sends it. */
    private val recordingCallback = object : AudioAnimationFacade.RecordingCallback {
        override fun send() = viewModel.sendAudioRecording()
        override fun discard() = viewModel.cancelAudioRecording()
        /** The preview's own playback: no other player of the page to pause. */
        override fun setPlaying(isPlaying: Boolean, callback: ActionCallback) = Unit
        override fun getRecordedUri(): Uri? = viewModel.stopAudioRecording()
        override fun attachAmplitudeListener(listener: AudioAnimationFacade.AmplitudeListener) = viewModel.startAudioRecording(listener)
        override fun cancel() = viewModel.cancelAudioRecording()
    }

    /** The host that hears the friend actions of the chat's rows; set before the view is made. */
    fun setListener(listener: ChatView) {
        this.listener = listener
    }

    /** The page's views; only between onCreateView and onDestroyView. */
    fun getBinding(): ChatFragmentBinding2 = binding!!

    /** The same, as the screen's collectors name it. */
    fun bindingOf(): ChatFragmentBinding2 = getBinding()

    fun chatViewModelOf(): ChatViewModel = viewModel

    fun getChatAdapter(): ChatAdapter? = chatAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatFragmentBinding2.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val adapter = ChatAdapter(requireContext(), listener, listener, chatConfig).also { chatAdapter = it }
        adapter.setChatCallbacks(this)
        // The newest message is the first row, drawn at the bottom.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.recyclerView.itemAnimator = ChatFragment_defaultItemAnimator_2()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the top of the list (the oldest row shown) older messages are asked for.
                if (dy != 0 && !recyclerView.canScrollVertically(-1)) viewModel.loadMore()
                showsNewest = !recyclerView.canScrollVertically(1)
            }
        })
        val input = binding.chatActionLayout.messageInput
        binding.chatActionLayout.sendButton.setOnClickListener {
            viewModel.sendText(input.text.toString(), replyTo?.let { it.data.key ?: it.data.primaryKey })
            input.setText("")
            updateReplyMessage(null)
        }
        input.doAfterTextChanged {
            viewModel.setTyping(!it.isNullOrEmpty())
            // A mention being typed at the end of the text: "@" after a space or at the start, and the letters after it.
            viewModel.setQuery(it?.let(MENTION::find)?.groupValues?.get(1))
        }
        initUserPrediction(binding)
        binding.chatActionLayout.mediaButton.setOnClickListener { viewModel.onAddContentClick() }
        cameraHelper.attachFragment(childFragmentManager)
        initChatSendOptionsListener()
        audioAnimationFacade.bindViews(permissionHelper, binding.root, binding.holdAnimation, binding.micAnimation, binding.transparentOverlay, binding.chatActionLayout)
        audioAnimationFacade.callback = recordingCallback
        audioAnimationFacade.setOnAudioTouchListener()

        viewModel.open(requireArguments().getParcelable(ARG_CHAT_PARAMETERS) ?: ChatParameters())
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.chatItems.collect { items ->
                        // A message that comes while the newest shows comes into view, once the list holds it.
                        adapter.setData(items) { if (showsNewest) refreshChat() }
                        binding.relativeLayoutNoChats.isVisible = items.isEmpty()
                    }
                }
                launch { ChatFragment_initializeChatActions_lambda_50_inlined_collectWhenStarted_1(viewModel.permissionState, this@ChatFragment).invoke(this) }
                launch { ChatUiEventsCollectLatest(viewModel.events, this@ChatFragment).run() }
                launch { viewModel.slowModeState.collect(::updateSlowModeState) }
                // Who else is typing: the indicator shows while anyone is.
                launch {
                    viewModel.connectionState.collect { state ->
                        binding?.typingIndicator?.run { isVisible = state != null; state?.let(::render) }
                    }
                }
            }
        }
    }

    /**
     * The mention prediction: the members that the query typed after "@" names (SearchUserCoroutine, anew
     * on each change), shown while there are any; a tap on one puts the mention in.
     */
    private fun initUserPrediction(binding: ChatFragmentBinding2) {
        val adapter = UserPredictionAdapter(viewModel.chatRepository.currentUserId(), FriendSelectListener(::insertMention))
        userPredictionAdapter = adapter
        binding.recyclerViewUserPrediction.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewUserPrediction.adapter = adapter
        adapter.addLoadStateListener(ChatFragment_initUserPrediction_1_1_1_1(this, binding))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    ChatFragment_initUserPrediction_1_1_invokeSuspend_lambda_1_inlined_filter_1(
                        adapter.loadStateFlow.distinctUntilChangedBy(ChatFragment_initUserPrediction_1_1_1_2)
                    ).collect(ScrollToTopCollector(binding))
                }
                launch {
                    viewModel.query.collectLatest { query ->
                        if (query != null) SearchUserCoroutine(query, this@ChatFragment).run()
                        else {
                            // No mention typed (or one just picked): the list goes, whatever load states the empty data repeats.
                            binding.recyclerViewUserPrediction.isVisible = false
                            adapter.submitData(PagingData.empty())
                        }
                    }
                }
            }
        }
    }

    /** A member picked from the prediction: the "@" and the letters typed after it become "@username ". */
    private fun insertMention(friend: Friend) {
        val input = binding?.chatActionLayout?.messageInput ?: return
        val typed = MENTION.find(input.text ?: return) ?: return
        val mention = "@" + friend.getUserNameOrDisplayName() + " "
        input.text?.replace(typed.groups[1]!!.range.first - 1, input.length(), mention)
        input.setSelection(input.length())
    }

    /** The send-options sheet's pick, each to its own handler. */
    private fun initChatSendOptionsListener() {
        childFragmentManager.setFragmentResultListener(ChatMessageSendBottomDialog.TAG, viewLifecycleOwner) { _, bundle ->
            ChatMessageSendBottomDialog.dispatchSuccess(
                bundle,
                ChatFragment_initChatSendOptionsListener_1_1(this),
                ChatFragment_initChatSendOptionsListener_1_2(this),
                ChatFragment_initChatSendOptionsListener_1_3(this),
                ChatFragment_initChatSendOptionsListener_1_4(this),
                ChatFragment_initChatSendOptionsListener_1_5(this),
                ChatFragment_initChatSendOptionsListener_1_6(this),
                ChatFragment_initChatSendOptionsListener_1_7(this),
                ChatFragment_initChatSendOptionsListener_1_8(this),
                ChatFragment_initChatSendOptionsListener_1_9(this),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatAdapter = null
        binding = null
    }

    // The chat's permissions: the input shows only where the current user may chat.
    fun onPermissionStateChanged(state: PermissionState) {
        binding?.chatActionLayout?.root?.isVisible = state.canChat
    }

    /** Slow mode: while the user waits to post again, the time left shows over the input and Send is off. */
    fun updateSlowModeState(state: SlowModeState) {
        val binding = binding ?: return
        binding.slowModeText.isVisible = state is SlowModeState.CountingDown
        binding.slowModeText.text = (state as? SlowModeState.CountingDown)?.countDownText
        binding.chatActionLayout.sendButton.isEnabled = state !is SlowModeState.CountingDown
    }

    // The send options, by the sheet's items.
    fun onPromptDiscoverRequested() {
        goToFragment(PromptDiscoverFragment.newInstance(viewModel.channelId, viewModel.permissionState.value), addToBackStack = true)
    }

    /** Create a poll: the poll templates, with the chat's poll settings. */
    fun onEventActionRequested() {
        viewModel.onClickCreatePoll(PollSettings.defaultSettings())
    }

    /** Create an event: the event page's chat is the page's own; nothing more to open from the chat. */
    fun onNewMessageRequested() = navigateToNewPoll()

    fun onMediaDialogRequested() {
        pickMedia.launch(androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    /** A GIF: the library picker, as for a picture. */
    fun onSendOptionRequested() = onMediaDialogRequested()

    /** The WelnoVel discovery, searching for [queryTerm] (the input's text). */
    fun onGifRequested(queryTerm: String) {
        goToFragment(com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment.newInstance(queryTerm, null, queryTerm), addToBackStack = true)
    }

    fun onTakePhotoRequested() {
        cameraHelper.takePhoto(PhotoOptions()) { results -> results.forEach { viewModel.sendMedia(it.path.toUri()) } }
    }

    fun onRecordVideoRequested() = onTakePhotoRequested()

    // The screen's events (ChatUiEventCollector).
    fun navigateToBreakoutRoom(groupId: Long) {
        goToFragment(ChatTabsFragmentOf(groupId), addToBackStack = true)
    }

    /** The options of a long-pressed message. */
    fun showChatOptions(event: ChatEvent.ShowChatOptions) {
        val item = event.chat
        val data = item.data
        ChatMessageOptionsSheet.create(
            event.channelId, data.primaryKey, ChatMessageOptionsSheet.MessageInfo.from(data, event.channelType, event.permission),
            event.isCurrentUser, data.isPoll, item.hasThreadReplies(),
            ChatOptionsSheetCallback(requireContext(), data, this, item, data.isPoll),
        ).show(childFragmentManager, ChatMessageOptionsSheet::class.java.simpleName)
    }

    /** The thread of the message [messageKey], as a chat page of its own. */
    fun navigateToBrareRioScreen(messageKey: String) {
        val parameters = requireArguments().getParcelable<ChatParameters>(ARG_CHAT_PARAMETERS) ?: return
        goToFragment(newInstance(ChatParameters(parameters.entityId, parameters.entityType, messageKey, false, "")), addToBackStack = true)
    }

    fun showChatSendOptions(options: ChatMessageSendBottomDialog.SendOptions) {
        ChatMessageSendBottomDialog.newInstance(options).show(childFragmentManager, ChatMessageSendBottomDialog.TAG)
    }

    fun navigateToAddEmojiScreen(event: ChatEvent.NavigateToAddEmojiScreen) {
        goToFragment(AddEmojiFragment.newInstance(event.channelId, event.primaryKey), addToBackStack = true)
    }

    fun showReactionSheet(event: ChatEvent.ShowReactionSheet) {
        ChatReactionsSheet.newInstance(event.primaryKey, event.channelId, event.channelType, event.channelObjectId)
            .show(childFragmentManager, ChatReactionsSheet::class.java.simpleName)
    }

    fun navigateToPollBrowser(event: ChatEvent.NavigateToPollBrowser) {
        goToFragment(PollDiscoverFragment.newInstance(event.channelId, event.permissionSettings), addToBackStack = true)
    }

    /** The chat's polls. */
    fun navigateToNewPoll() {
        val parameters = requireArguments().getParcelable<ChatParameters>(ARG_CHAT_PARAMETERS) ?: return
        goToFragment(PollBrowserFragment.newInstance(viewModel.channelId, parameters), addToBackStack = true)
    }

    fun cancelChatNotifications(event: ChatEvent.CancelChatNotifications) {
        androidx.core.app.NotificationManagerCompat.from(requireContext()).cancel(event.channelId, event.channelObjectId.toInt())
    }

    fun showGroupAtCapacity(groupId: Long, groupKey: String) {
        showSheetFromFragment(GroupAtCapacitySheetFragment.newInstance(groupId, groupKey))
    }

    fun showMediaGallery() = onMediaDialogRequested()

    fun dismissChat() {
        parentFragmentManager.popBackStack()
    }

    /** The new-messages mark over the list. */
    fun setChatMembersVisible(visible: Boolean) {
        binding?.newChatIndicatorText?.isVisible = visible
    }

    /** Clears the reply and the input (a poll's results shown). */
    fun resetChatState() {
        updateReplyMessage(null)
        binding?.chatActionLayout?.messageInput?.setText("")
    }

    /** Whether the list shows its newest message (at the bottom); the scroll listener keeps it. */
    private var showsNewest = true

    /** Back to the newest message; one still on its way to the list follows it into view. */
    fun refreshChat() {
        showsNewest = true
        binding?.recyclerView?.scrollToPosition(0)
    }

    fun shareMedia(shareUrl: String, messageKey: String) = onShareRequested(shareUrl, messageKey)

    // The options sheet's picks (ChatOptionsSheetCallback).
    fun onDeletePollRequested(item: ChatItem) = viewModel.delete(item, true)

    fun onDeleteMessageRequested(item: ChatItem) = viewModel.delete(item, false)

    fun onSaveGifRequested(url: String?) {
        url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    }

    fun onShareRequested(url: String?, key: String?) {
        url ?: return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))
    }

    fun updateReplyMessage(message: ChatItem?) = updateReplyMessage(message, false)

    // ChatCallbacks: the rows' taps.
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) = Unit

    override fun showAttachmentMenu(id: String, item: ChatMetaDataItem) = Unit

    override fun showMemberMenu(memberId: String, item: ChatMetaDataItem) = Unit

    /** The seen mark under a message: who has seen it. */
    override fun selectMessage(message: ChatItem) =
        SeenByUsersFragment.newInstance(viewModel.channelId, message.data.timestamp, message.lastSeenStatus.count).show(childFragmentManager, SeenByUsersFragment.tag)

    override fun showReactionsForMessage(messageId: Long, message: ChatItem) = Unit

    /** A prompt's answer button: its thread, where the answer is written. */
    override fun updateReactions(messageId: String, reactions: Set<ResponseType>) = viewModel.onThreadMessageClick(messageId)

    /** A link in a message: opened in the browser. */
    override fun showError(error: String) {
        startActivity(Intent(Intent.ACTION_VIEW, error.toUri()))
    }

    /** The thread replies under a message: its thread. */
    override fun showInviteError(errorMessage: String) = viewModel.onThreadMessageClick(errorMessage)

    override fun showReplyTo(id: String, item: ChatMetaDataItem) = Unit

    override fun scrollToMessage(messageId: Long) = Unit

    /** The message that the next one sent replies to (the reply bar over the input). */
    override fun updateReplyMessage(message: ChatItem?, force: Boolean) {
        replyTo = message
        binding?.replyView?.isVisible = message != null
    }

    override fun showMessageOptions(message: ChatItem, isOwnMessage: Boolean, callback: ActionCallback) = Unit

    override fun updateWaitingStatus(message: ChatItem) = Unit

    override fun showSnackbar(message: String) = Unit

    override fun copyMessage(message: ChatItem) = Unit

    override fun deleteMessage(message: ChatItem) = onDeleteMessageRequested(message)

    /** A picture in a message (double tap): the chat's media preview, on that picture. */
    override fun forwardMessage(message: ChatItem) = openMediaPreview(message)

    /** A video in a message (double tap): the same preview. */
    override fun replyToMessage(message: ChatItem) = openMediaPreview(message)

    private fun openMediaPreview(message: ChatItem) {
        startActivity(PreviewMediaActivity.createIntent(requireContext(), viewModel.channelId, message.data.key ?: message.data.primaryKey))
    }

    /** A long press on a message: its options. */
    override fun showMessageInfo(message: ChatItem) = viewModel.onChatLongPress(message)

    /** The retry of a message whose send failed. */
    override fun pinMessage(message: ChatItem) = viewModel.retry(message)

    override fun openMessage(message: ChatItem) = Unit

    /** The close of a failed message's error: the message is dropped. */
    override fun editMessage(message: ChatItem) = onDeleteMessageRequested(message)

    override fun isMessageSelected(messageId: String): Boolean = false

    /** The votes of a poll's option: who voted for it. */
    override fun openProfile(userId: String, displayName: String) {
        goToFragment(co.pridalor.android.features.polls.responses.ResponseListFragment.newInstance(viewModel.channelId, userId, displayName), addToBackStack = true)
    }

    override fun openChat(chatId: String) = Unit

    /** An option of a poll tapped: the vote (the poll's key, the option's, whether the user had voted for it). */
    override fun openConversation(conversationId: String, title: String, isGroup: Boolean) =
        viewModel.onPollOptionSelected(conversationId, title, isGroup)

    /** The row of the message [groupId] (its primary key) shows the link [name], whose preview is not stored yet. */
    override fun openGroup(groupId: String, name: String) = viewModel.loadLinkPreview(groupId, name)

    override fun updateMembers(status: String, members: List<String>) = Unit

    override fun onInviteActionSelected(inviteAction: InviteActionFragmentHandler.InviteAction, invite: InviteItem) = Unit

    override fun hideMessage(message: String) = Unit

    /** An emoji under a message: the current user's reaction with it, added or taken back. */
    override fun showDialog(message: String, emojiReactionItem: EmojiReactionItem) =
        viewModel.onEmojiReactionClick(message, emojiReactionItem)

    override fun showMessage(message: String) = Unit

    companion object {
        private const val ARG_CHAT_PARAMETERS = "EXTRA_CHAT_PARAMETERS"

        /** A mention being typed at the end of the input: "@" at the start or after a space, then no space. */
        private val MENTION = Regex("(?:^|\\s)@(\\S*)$")

        fun newInstance(parameters: ChatParameters): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CHAT_PARAMETERS, parameters) }
        }

        /** A breakout group's chat tabs. */
        private fun ChatTabsFragmentOf(groupId: Long) = co.pridalor.android.features.chat.tab.ChatTabsFragment.newInstance(groupId)
    }
}

/** The chat input's text field, as the screen's pieces name it. */
val ui.binding.ChatInputBinding.chatInput get() = messageInput

/** The chat input bar, as the send-options pieces name it. */
val ChatFragmentBinding2.chatInputLayout get() = chatActionLayout

/** The invite dialog's confirm of the options sheet: [SendEventInviteAction]. */
typealias SendEventInviteListener = SendEventInviteAction

/** A message's text, as the options sheet's copy names it. */
val com.pridalor.core.model.items.ChatData.title: String? get() = message
