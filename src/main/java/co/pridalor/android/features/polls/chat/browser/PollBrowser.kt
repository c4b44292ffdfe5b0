/*
 * Shows a paged list of polls and day separators inside a scaffold. Each user gesture becomes a
 * PollBrowserAction sent to the view model, and the view model's breakoutRoomAction events become
 * calls on the navigation callbacks passed in. The public PollBrowser wraps a private overload.
 * That overload collects state and snackbarAction in a lifecycle-aware way and hands the prompts
 * paging flow to Prompts. Prompts turns each list entry into a date header or a RenderChatItem,
 * whose listener and footer feed the same action callbacks. Editing extra poll options lives in
 * local saveable state: onEditOptions fills it, which slides in the submit footer, and submitting
 * sends AddAdditionalOptions and then clears both values.
 */
package co.pridalor.android.features.polls.chat.browser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import co.pridalor.android.features.polls.chat.browser.components.Footer
import co.pridalor.android.features.polls.chat.browser.components.RenderChatItem
import co.pridalor.android.features.polls.chat.components.SubmitOptionFooter
import co.pridalor.ui.compose.components.DateHeaderView
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.items.ChatData
import app.social.DataItem
import app.ui.items.EmojiReactionItem
import app.chatoptions.ChatOptionsData
import app.chatoptions.ChatOptionsListener
import app.pelratec.FriendToaster
import events.OpenContextMenu
import events.OpenReactions
import app.chat.messages.NavigateToBreakoutRoom
import events.OpenEmojiPicker
import app.chat.messages.PromptDaySeparator
import app.theme.AppTheme
import extensions.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Public entry point that connects navigation callbacks to the view model; only openUserDetails,
 * openPollResponseList and navigateToThread reach the inner list, while the sheet, emoji, reaction
 * and breakout callbacks are driven solely by view model events.
 */
@Composable
fun PollBrowser(
    viewModel: PollBrowserViewModel,
    openUserDetails: (Long) -> Unit,
    openPollResponseList: (String, String) -> Unit,
    openPollOptionsSheet: (data: ChatOptionsData) -> Unit,
    openEmojiSelection: (data: ChatOptionsData) -> Unit,
    showReactions: (data: ChatOptionsData) -> Unit,
    navigateToBreakoutRoom: (breakoutRoomId: Long) -> Unit,
    navigateToThread: (threadId: String) -> Unit
) {
    // The thread key is passed through orEmpty, so a chat item with a null key still calls
    // navigateToThread, with an empty string.
    PollBrowser(
        modifier = Modifier.fillMaxWidth(),
        onOpenUser = openUserDetails,
        onItemClick = { navigateToThread(it.data.key.orEmpty()) },
        onPollResponse = openPollResponseList,
        viewModel = viewModel
    )
    // Keyed on viewModel, so collection restarts only when a different view model instance is
    // supplied; event types not matched below fall to the else branch and are ignored.
    LaunchedEffect(viewModel) {
        viewModel.breakoutRoomAction.collectLatest {
            when (it) {
                is OpenContextMenu -> openPollOptionsSheet(it.data)
                is OpenEmojiPicker -> openEmojiSelection(it.data)
                is OpenReactions -> showReactions(it.data)
                is NavigateToBreakoutRoom ->
                    navigateToBreakoutRoom(it.breakoutRoomId)
                else -> Unit
            }
        }
    }
}

/**
 * Holds the option-editing state and the state subscriptions, so Prompts receives only plain
 * values and callbacks.
 */
@Composable
private fun PollBrowser(
    modifier: Modifier = Modifier,
    viewModel: PollBrowserViewModel,
    onOpenUser: (Long) -> Unit,
    onItemClick: (ChatItem) -> Unit,
    onPollResponse: (String, String) -> Unit
) {
    val context = LocalContext.current
    // An empty string means no poll is being edited; any non-empty poll key makes the bottom bar
    // visible, and rememberSaveable keeps the choice across configuration changes.
    var editingPoll by rememberSaveable { mutableStateOf("") }
    // The option texts being edited for editingPoll, seeded from the existing options passed to
    // onEditOptions.
    var additionalOptions by rememberSaveable { mutableStateOf(listOf<String>()) }

    // The offset lambdas return the bar's full height, so the footer slides in from just below the
    // screen edge and leaves the same way.
    Scaffold(
        bottomBar = {
            AnimatedVisibility(
                visible = editingPoll.isNotEmpty(),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // Enabled when at least one entry is non-empty, for example ["", "Blue"] enables
                // it and ["", ""] does not; submit sends the whole list, blanks included, then
                // resets both values, which hides the bar.
                SubmitOptionFooter(
                    enabled = additionalOptions.any { it.isNotEmpty() },
                    onSubmit = {
                        viewModel.submitAction(
                            PollBrowserAction.AddAdditionalOptions(editingPoll, additionalOptions)
                        )
                        editingPoll = ""
                        additionalOptions = listOf()
                    }
                )
            }
        }
    ) { padding ->
        val state by rememberFlowWithLifecycle(viewModel.state)
            .collectAsState(PollBrowserViewState.getDefault())
        // Starts as null so nothing is shown until the view model emits a snackbar event.
        val snackbarEvent by rememberFlowWithLifecycle(viewModel.snackbarAction)
            .collectAsState(null)

        // While prompts is null the scaffold body stays empty, and the paging items are collected
        // only once a flow exists.
        state.prompts?.let { prompts ->
            Prompts(
                items = prompts.collectAsLazyPagingItems(),
                openUserDetails = onOpenUser,
                vote = { poll, option ->
                    viewModel.submitAction(PollBrowserAction.Vote(poll, option, false))
                },
                removeVote = { poll, option ->
                    // The third argument marks the vote for removal.
                    viewModel.submitAction(
                        PollBrowserAction.Vote(poll, option, true)
                    )
                },
                openPollResponseList = onPollResponse,
                onShowContextMenu = { data ->
                    viewModel.submitAction(PollBrowserAction.ShowContextMenu(data))
                },
                onAddReaction = { data, emoji ->
                    viewModel.submitAction(PollBrowserAction.AddReaction(data, emoji))
                },
                onShowReactions = { data, _ ->
                    viewModel.submitAction(PollBrowserAction.ShowReactions(data))
                },
                onOpenEmojiSelect = { data ->
                    viewModel.submitAction(PollBrowserAction.OpenEmojiSelect(data))
                },
                onJoinBreakout = { pollKey ->
                    viewModel.submitAction(PollBrowserAction.JoinBreakoutRoom(pollKey))
                },
                onEditOptions = { poll, options ->
                    editingPoll = poll
                    additionalOptions = options
                },
                onLoadPoll = { chat ->
                    viewModel.submitAction(PollBrowserAction.LoadPoll(chat))
                },
                onNavigateThread = onItemClick,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(padding)
            )
        }

        // Keyed on the event value, so a new event shows one toast, while an event equal to the
        // previous one does not restart the effect and is not shown again.
        LaunchedEffect(snackbarEvent) {
            snackbarEvent?.let { event ->
                FriendToaster.showRawMessage(context, event.message)
            }
        }
    }
}

/**
 * Stateless list renderer; every interaction leaves through a callback, and nothing here touches
 * the view model directly.
 */
@Composable
private fun Prompts(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<DataItem>,
    vote: (pollKey: String, optionKey: String) -> Unit,
    removeVote: (pollKey: String, optionKey: String) -> Unit,
    openUserDetails: (userId: Long) -> Unit,
    openPollResponseList: (pollKey: String, optionKey: String) -> Unit,
    onEditOptions: (pollId: String, existingOptions: List<String>) -> Unit,
    onShowContextMenu: (ChatData) -> Unit,
    onAddReaction: (data: ChatData, reaction: String) -> Unit,
    onShowReactions: (data: ChatData, reaction: EmojiReactionItem) -> Unit,
    onOpenEmojiSelect: (data: ChatData) -> Unit,
    onJoinBreakout: (pollId: String) -> Unit,
    onLoadPoll: (ChatItem) -> Unit,
    onNavigateThread: (ChatItem) -> Unit
) {
    // Bottom padding keeps the last poll or the loading row clear of the list edge.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = AppTheme.dimens.spacingMedium)
    ) {
        // Stable keys let Compose keep each row's state when pages are inserted; for separators,
        // startOfDay serves both as the key and, converted to Double, as the input for the date
        // label.
        items(
            items = items,
            key = {
                // Day separators and chat items are keyed separately; anything else gets Unit.
                when (it) {
                    is PromptDaySeparator -> it.startOfDay
                    is ChatItem -> it.data.primaryKey
                    else -> Unit
                }
            }
        ) { item ->
            when (item) {
                is PromptDaySeparator -> {
                    // The label text comes from DateBaseHelper using the current context, so it
                    // follows the device locale settings that helper reads.
                    DateHeaderView(
                        date = DateBaseHelper.chatLabel(
                            LocalContext.current, item.startOfDay.toDouble()
                        )
                    )
                }

                is ChatItem -> {
                    // A tap opens the thread, a long press opens the context menu, a double tap
                    // adds a heart reaction, and the footer routes emoji taps, long presses and
                    // thread opening through the same callbacks.
                    RenderChatItem(
                        chatItem = item,
                        onPollClick = { onNavigateThread(item) },
                        onLongClick = { onShowContextMenu(item.data) },
                        onDoubleClick = { onAddReaction(item.data, "❤️") },
                        onAvatarClicked = openUserDetails,
                        componentInteraction = object : ChatOptionsListener {
                            // Each listener method forwards to exactly one callback. onDismiss
                            // opens the thread, onDelete submits LoadPoll, onChatKeyCopied joins
                            // the breakout room for that key, onReport opens the response list,
                            // onEdit votes and onOwnerAction removes a vote.
                            override fun onDismiss() {
                                onNavigateThread(item)
                            }

                            override fun onDelete() {
                                onLoadPoll(item)
                            }

                            override fun onChatKeyCopied(pollKey: String) {
                                onJoinBreakout(pollKey)
                            }

                            override fun onReport(pollKey: String, optionKey: String) {
                                openPollResponseList(pollKey, optionKey)
                            }

                            override fun onEdit(pollKey: String, optionKey: String) {
                                vote(pollKey, optionKey)
                            }

                            override fun onOwnerAction(pollKey: String, optionKey: String) {
                                removeVote(pollKey, optionKey)
                            }

                            // Starts option editing with the given entries, which fills the local
                            // edit state and slides in the submit footer.
                            override fun onShareWith(pollKey: String, entries: List<String>) {
                                onEditOptions(pollKey, entries)
                            }
                        },
                        footer = {
                            Footer(
                                reactions = item.emojiReactions,
                                onEmojiClick = {
                                    onAddReaction(item.data, it.emoji)
                                },
                                onEmojiLongClick = {
                                    onShowReactions(item.data, it)
                                },
                                onOpenEmojiSelect = {
                                    onOpenEmojiSelect(item.data)
                                },
                                threadState = item.threadRepliesViewState,
                                openThread = { onNavigateThread(item) }
                            )
                        }
                    )
                }

                else -> Unit
            }
        }

        // A trailing row after the paged entries that shows the spinner only while the next page
        // is appending; a refresh or a failed append leaves it hidden.
        item {
            AnimatedVisibility(
                visible = items.loadState.append == LoadState.Loading,
                content = {
                    PollShimmer()
                }
            )
        }
    }
}

/** The placeholder shown while the next page of polls loads. */
@Composable
private fun PollShimmer() {
    // Full width with theme spacing, so the spinner sits centered in its own row below the last
    // poll.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.spacing),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
