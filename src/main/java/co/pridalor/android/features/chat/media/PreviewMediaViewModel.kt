/*
 * Drives a media preview screen in one of two modes: `setupChannel` loads a channel's stored media
 * as `ChatMedia`, while `initWithMedia` and `setMediaResults` wrap newly picked or captured
 * `MediaResult`s in `CarouselItemModel`s. All screen data lives in one `PreviewMediaViewState`
 * held in a `StateFlow`. User input arrives through `submitAction` and is handled one action at a
 * time by the single collector started in `init`. One-shot UI signals (show or hide header, force
 * touch) go out through a separate `SharedFlow`. `sendChat` turns the carousel items into chained
 * WorkManager requests, and `getPhotoOption` lazily resolves the channel's send permissions.
 */
package co.pridalor.android.features.chat.media

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.device.ShareFileHelper
import app.chat.factories.PreviewMediaTagHolder
import app.social.DataItem
import app.ui.items.ChatItemUtilsKt
import app.util.LogUtils
import co.pridalor.android.R
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.createMediaWorkRequest
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.worker.SendMetadataWorker
import co.pridalor.commoncamera.MediaResult
import co.pridalor.commoncamera.models.PhotoOptions
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.items.ChatItem
import com.pridalor.ui.viewmodel.IRLViewModel
import delegates.ObservableProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messages.ChatThreadRepository
import permissions.PermissionRepository
import carousel.CarouselItemModel
import carousel.PlaceholderItemModel
import media.ChatMedia

// ---------------------------------------------------------------------------
// ViewModel
// ---------------------------------------------------------------------------

class PreviewMediaViewModel(
    private val context: Context,
    private val chatRepository: ChatRepository,
    private val chatMetadataRepository: ChatThreadRepository,
    private val permissionRepository: PermissionRepository,
    private val workManager: androidx.work.WorkManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val imageUriHelper: ShareFileHelper
) : IRLViewModel() {

    /**
     * Immutable snapshot of the screen; every change is made by `copy` and written back to
     * `mutableState`, so collectors see each new state.
     */
    data class PreviewMediaViewState(
        val username: String,
        val chatTime: String,
        val headerText: String,
        val selectedIndex: Int = -1,
        val dataItems: List<DataItem> = listOf()
    ) {

        /**
         * Adds one placeholder after the real items while there are fewer than 10; for example, 3
         * items give 4 display entries, and 10 or more are shown unchanged.
         */
        val displayItems: List<DataItem>
            get() = if (dataItems.size < 10) {
                val items = dataItems.toMutableList()
                items.add(PlaceholderItemModel())
                items
            } else {
                dataItems
            }

        /**
         * `getOrNull` makes the default index -1, or any index past the end, yield null instead of
         * throwing.
         */
        val selectedItem: DataItem?
            get() {
                return dataItems.getOrNull(selectedIndex)
            }

        companion object {

            /**
             * Starting value before any items load: empty header strings, no selection and no
             * items.
             */
            val DEFAULT: PreviewMediaViewState = PreviewMediaViewState("", "", "")
        }
    }

    /**
     * Single source of truth for the screen; only this class writes it, and the public `state`
     * exposes it read-only.
     */
    private val mutableState = MutableStateFlow(PreviewMediaViewState.DEFAULT)
    val state: StateFlow<PreviewMediaViewState> = mutableState.asStateFlow()

    /**
     * No replay or buffer, so an effect emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val effects = MutableSharedFlow<Effect>()

    // User actions — one-shot, no replay
    private val actions = MutableSharedFlow<PreviewAction>()

    /**
     * Inputs accepted by `submitAction`; each subclass maps to exactly one handler in the `init`
     * collector.
     */
    sealed class PreviewAction {
        object ToggleHeader : PreviewAction()
        data class CommentChanged(val text: String) : PreviewAction()
        data class ItemSelected(val item: DataItem) : PreviewAction()
        data class ItemRemoved(val item: DataItem) : PreviewAction()
        data class PositionSelected(val position: Int) : PreviewAction()
    }

    /**
     * One-shot signals for the view, emitted on `actionEffects` rather than stored in state.
     */
    sealed class Effect {
        object HideHeader : Effect()
        object ShowHeader : Effect()
        object ForceTouch : Effect()
    }

    /**
     * Set by `setupChannel` or `initWithMedia`, and read later by `sendChat` and by the permission
     * lookup.
     */
    lateinit var channelId: String
    /**
     * The lookup starts on first access, from `getPhotoOption`, so it runs once per view model
     * with whatever `channelId` holds at that moment.
     */
    private val permissionsState: Deferred<PermissionState> by lazy { getPermissionsAsync() }

    /**
     * Only `setupChannel` sets this, turning it on.
     */
    var showHeaderAndFooter by ObservableProperty(false, 94)

    /**
     * Tracks whether the header is currently shown: `emitHeaderToggle` flips it, and
     * `setSelectedPosition` resets it to false when it hides the header.
     */
    private var firstToggle = false
    /**
     * Stays null unless `initWithMedia` supplies one; `sendChat` passes it to every media request.
     */
    private var chatKey: String? = null

    /**
     * Last picked or captured results; assigned before `generateItems` rebuilds the carousel from
     * them.
     */
    private lateinit var mediaResult: List<MediaResult>

    // Selected position
    private val _selectedPosition = MutableStateFlow(0)
    /**
     * Separate from `state.selectedIndex`; it changes only through `updateSelectedPosition`.
     */
    val selectedPositionState: StateFlow<Int> = _selectedPosition

    val actionEffects: SharedFlow<Effect>
        get() = effects

    fun updateSelectedPosition(position: Int) {
        _selectedPosition.value = position
    }

    init {
        // Handle user actions
        viewModelScope.launch {
            // The collector runs each handler inline, so a handler that suspends (such as the 500
            // ms wait in `setSelectedPosition`) holds back the next action until it finishes.
            actions.collect { action ->
                when (action) {
                    PreviewAction.ToggleHeader -> emitHeaderToggle()
                    is PreviewAction.CommentChanged -> updateComment(action.text)
                    is PreviewAction.ItemSelected -> selectItem(action.item)
                    is PreviewAction.ItemRemoved -> removeDataItem(action.item)
                    is PreviewAction.PositionSelected -> setSelectedPosition(action.position)
                }
            }
        }
    }

    /**
     * Derives the header's name and time from the item's type; any other type gets an empty name
     * and no time.
     */
    private fun updateHeader(dataItem: DataItem) {
        val username = when (dataItem) {
            is ChatItem -> ChatItemUtilsKt.senderName(dataItem, context)
            is ChatMedia -> dataItem.viewModel?.displayName
            else -> ""
        }.orEmpty()

        var timestamp: Double? = null

        when (dataItem) {
            is ChatItem -> {
                timestamp = dataItem.data.timestamp
            }

            is ChatMedia -> {
                // date is in milliseconds and the formatter takes seconds. Integer division
                // drops the rest, so 12_345 ms becomes 12.0.
                dataItem.date?.let { timestamp = (it.time / 1000).toDouble() }
            }
        }

        // With no timestamp (for example a `ChatMedia` without a date), the time text is empty.
        val chatTime = if (timestamp != null) {
            DateBaseHelper.formatDateWithOptionalTime(
                context, true, timestamp!!
            )
        } else ""

        // Only the two header fields change; the selection and item list in the current state are
        // kept.
        mutableState.value = mutableState.value.copy(
            username = username, chatTime = chatTime
        )
    }

    /**
     * Alternates on each call, starting with Show; for example, calls one, two and three emit
     * Show, Hide and Show.
     */
    private suspend fun emitHeaderToggle() {
        firstToggle = !firstToggle
        if (firstToggle) {
            effects.emit(Effect.ShowHeader)
        } else {
            effects.emit(Effect.HideHeader)
        }
    }

    /**
     * Formats a one-based "index of total" text; for example, index 2 among 5 items passes 3 and 5
     * to the string resource. It also stores the index as the selection.
     */
    private fun updateIndexText(selectedIndex: Int) {
        val totalItems = mutableState.value.dataItems.size
        val headerText = context.getString(
            R.string.index_of_total, selectedIndex + 1, totalItems
        )

        mutableState.value = mutableState.value.copy(
            selectedIndex = selectedIndex,
            headerText = headerText
        )
    }

    /**
     * Waits before emitting, so the view receives `ForceTouch` half a second after the selection
     * changes.
     */
    private suspend fun forceTouchWithDelay() {
        delay(500)
        effects.emit(Effect.ForceTouch)
    }

    /**
     * Only `CarouselItemModel` removals are handled; removing any other item type leaves the state
     * untouched.
     */
    private suspend fun removeDataItem(item: DataItem) {
        try {
            if (item is CarouselItemModel) {
                val updatedList = mutableState.value.dataItems.toMutableList()
                // Removes every entry with the same content, so duplicates of the item go too.
                updatedList.removeAll { item.hasSameContent(it) }
                var selectedIndex = mutableState.value.selectedIndex
                var totalItems = updatedList.count { it is CarouselItemModel }
                // With no carousel items left, the list is stored first, then the selection is
                // cleared to -1. `setSelectedPosition` does nothing if -1 is already selected.
                if (totalItems == 0) {
                    mutableState.value = mutableState.value.copy(dataItems = updatedList)
                    setSelectedPosition(-1)
                } else {
                    // Keeps the selection in range when the last item was removed; for example, 3
                    // items with index 2 selected become 2 items with index 1 selected.
                    if (selectedIndex >= totalItems) {
                        selectedIndex--
                    }
                    // Rebuilds each carousel model so that only the entry at the kept index is
                    // flagged as selected; its comment is carried over.
                    val items = updatedList.mapIndexed { index, dataItem ->
                        when (dataItem) {
                            is CarouselItemModel -> {
                                val shouldSelect = index == selectedIndex
                                CarouselItemModel(dataItem.item, shouldSelect, dataItem.comment)
                            }

                            else -> {
                                dataItem
                            }
                        }
                    }

                    mutableState.value = mutableState.value.copy(
                        selectedIndex = selectedIndex,
                        dataItems = items
                    )

                    // The header is refreshed here, but the index text is not recomputed on this
                    // path.
                    mutableState.value.selectedItem?.let { updateHeader(it) }
                }
            }
        } catch (exception: Throwable) {
            LogUtils.error(PreviewMediaTagHolder.getTag(), "removeDataItem", exception)
        }
    }

    /**
     * Finds the first entry with matching content; no match gives -1, which clears the selection.
     */
    private suspend fun selectItem(item: DataItem) {
        val selectedPosition = mutableState.value.dataItems.indexOfFirst { item.hasSameContent(it) }
        setSelectedPosition(selectedPosition)
    }

    /**
     * Central selection path, used by item and position actions, by removal, and for clearing with
     * -1.
     */
    private suspend fun setSelectedPosition(selectedPosition: Int) {
        try {
            // Reselecting the current index does nothing, so it emits no effects and causes no
            // delayed force touch.
            if (selectedPosition == mutableState.value.selectedIndex) return

            // A header shown by the toggle is hidden whenever the selection moves.
            if (firstToggle) {
                firstToggle = false
                effects.emit(Effect.HideHeader)
            }

            updateIndexText(selectedPosition)

            // A negative position still updates the index text, but it skips the header and
            // selection-flag updates.
            if (selectedPosition >= 0) {
                val selectedItem = mutableState.value.selectedItem
                if (selectedItem != null) {
                    updateHeader(selectedItem)
                }

                // Only carousel items carry a selected flag, so `ChatMedia` selections change only
                // the index and header.
                if (selectedItem is CarouselItemModel) {
                    val items = mutableState.value.dataItems.map {
                        when (it) {
                            is CarouselItemModel -> {
                                val shouldSelect = it.hasSameContent(selectedItem)
                                CarouselItemModel(it.item, shouldSelect, it.comment)
                            }

                            else -> it
                        }
                    }

                    mutableState.value = mutableState.value.copy(dataItems = items)
                }
            }

            // Runs for every accepted change, including clearing the selection with -1.
            forceTouchWithDelay()
        } catch (exception: Throwable) {
            LogUtils.error(PreviewMediaTagHolder.getTag(), "removeDataItem", exception)
        }
    }

    /**
     * Builds the picker options from the current carousel contents plus the channel's permissions.
     * It suspends until the permission lookup completes.
     */
    suspend fun getPhotoOption(): PhotoOptions {
        val items = mutableState.value.dataItems.mapNotNull {
            (it as? CarouselItemModel)?.item
        }
        // The first call starts the lookup; later calls reuse the same result.
        val permissions = permissionsState.await()
        // The Java constructor takes every argument: the unnamed ones keep its defaults (no crop,
        // single selection, recording as video selection, the default title, no selfie camera).
        return PhotoOptions(
            permissions.canSendImage, permissions.canSendVideo, false, true, false, false, true, items,
            permissions.canSendVideo, false, R.string.toolbarTitle, false
        )
    }

    /**
     * Entry point for browsing a channel's existing media, with `selectedChatKey` marking which
     * message opens first.
     */
    fun setupChannel(channelId: String, selectedChatKey: String) {
        this.channelId = channelId
        showHeaderAndFooter = true
        generateItems(channelId, selectedChatKey)
    }

    /**
     * Entry point for previewing new media before sending; the chat key given here is attached to
     * each send request.
     */
    fun initWithMedia(
        channelId: String,
        paths: Array<MediaResult>,
        chatKey: String?
    ) {
        this.channelId = channelId
        this.chatKey = chatKey
        this.mediaResult = paths.toList()
        generateItems(mediaResult)
    }

    /**
     * Replaces the carousel with a new set of results, keeping comments already typed for items
     * that are still present.
     */
    fun setMediaResults(paths: Array<MediaResult>) {
        mediaResult = paths.toList()
        generateItems(mediaResult)
    }

    /**
     * Each action is emitted in its own coroutine and handed to the `init` collector.
     */
    fun submitAction(action: PreviewAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Mutates the selected model in place without reassigning the state, so no new state is
     * emitted; `sendChat` and a later rebuild read the stored text.
     */
    private fun updateComment(updatedComment: String) {
        (mutableState.value.selectedItem as? CarouselItemModel)?.comment = updatedComment
    }

    /**
     * Runs on `ioDispatcher` because it reads repositories; the loaded list replaces the state
     * only when the requested message is found.
     */
    private fun generateItems(channelId: String, chatKey: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val channelItem = chatRepository.getChannel(channelId)
                val threadId = channelItem?.threadId
                var items =
                    chatMetadataRepository.searchThreads(channelId, threadId).map {
                        ChatMedia.from(it)
                    }
                // The chat's media stored as it opened lack what was sent since: its newest page is fetched again.
                if (items.none { it.messageKey == chatKey }) {
                    chatMetadataRepository.getPinnedThreads(channelId)
                    items = chatMetadataRepository.searchThreads(channelId, threadId).map { ChatMedia.from(it) }
                }

                // If the key is still absent after the refetch, the index is -1 and the state is
                // left as it was.
                val selectedIndex = items.indexOfFirst { it.messageKey == chatKey }
                if (selectedIndex >= 0) {
                    mutableState.value = mutableState.value.copy(
                        selectedIndex = selectedIndex,
                        dataItems = items
                    )

                    updateIndexText(selectedIndex)
                    updateHeader(items[selectedIndex])
                }
            } catch (exception: Throwable) {
                LogUtils.error(PreviewMediaTagHolder.getTag(), "generateItems", exception)
            }
        }
    }

    /**
     * Wraps each result that has an item in a carousel model; results without one are dropped, and
     * the first remaining item is selected.
     */
    private fun generateItems(items: List<MediaResult>) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Existing models are captured before the rebuild so their comments can be carried
                // over.
                val currentItems = mutableState.value.dataItems.filterIsInstance<CarouselItemModel>()
                val carouselItems = items.mapNotNull { it.item }.mapIndexed { index, item ->
                    val isSelected = index == 0
                    // Comments are matched by item equality; a new item starts with an empty
                    // comment.
                    val savedComment = currentItems.firstOrNull { it.item == item }?.comment.orEmpty()
                    val model = CarouselItemModel(item, isSelected, savedComment)
                    if (model.isSelected) {
                        updateHeader(model)
                    }

                    model
                }.toMutableList()

                // `updateHeader` already ran for the first model, and this copy starts from the
                // current value, so the header fields survive while the list and selection are
                // replaced.
                mutableState.value = mutableState.value.copy(
                    selectedIndex = 0,
                    dataItems = carouselItems
                )

                updateIndexText(0)
            } catch (exception: Throwable) {
                LogUtils.error(PreviewMediaTagHolder.getTag(), "generateItems", exception)
            }
        }
    }

    /**
     * Resolves send permissions for the channel's type; any path without a result grants
     * everything.
     */
    private fun getPermissionsAsync(): Deferred<PermissionState> {
        // The async block is the outermost coroutine, so errors are caught and logged here and
        // never reach `await`.
        return viewModelScope.async(ioDispatcher) {
            try {
                val channel = chatRepository.getChannel(channelId)
                    ?: return@async PermissionState.PRESETS.allowAll()
                // Only event (type-zero), direct and group channels are looked up; other types
                // fall through to the allow-all preset.
                val projection = when {
                    channel.isTypeZeroChannel() -> permissionRepository.getEventPermissionState(
                        channel.objectId, channel.threadId
                    )

                    channel.isDirectChannel() -> permissionRepository.getDMPermission(
                        channel.objectId, channel.threadId
                    )

                    channel.isGroupChannel() -> permissionRepository.getGroupPermission(
                        channel.objectId, channel.threadId
                    )

                    else -> null
                }
                // A lookup that returns null is treated the same as a missing channel.
                projection ?: PermissionState.PRESETS.allowAll()
            } catch (exception: Throwable) {
                LogUtils.error(PreviewMediaTagHolder.getTag(), "getPermissions", exception)
                PermissionState.PRESETS.allowAll()
            }
        }
    }

    /**
     * The returned LiveData emits once: true after the work is enqueued, or false if any step
     * throws.
     */
    fun sendChat(): LiveData<Boolean> {
        return liveData(ioDispatcher) {
            try {
                val requests: MutableList<androidx.work.OneTimeWorkRequest> = mutableListOf()
                val items = mutableState.value.dataItems
                // The loop index is passed as each request's position, so non-carousel entries
                // still count toward it.
                items.forEachIndexed { index, item ->
                    when (item) {
                        is CarouselItemModel -> {
                            // A capture's content URI is passed as it is; a picked one is first
                            // copied into a file URI. An item is skipped when no URI or no request
                            // comes back.
                            if (item.item?.isCapture == true) {
                                val req = chatRepository.createMediaWorkRequest(
                                    chatKey, channelId, item.item.contentUri, item.comment,
                                    false, index
                                )
                                if (req != null) requests.add(req)
                            } else {
                                item.item?.contentUri?.let { imageUriHelper.getFileUri(it) }?.let { uri ->
                                    val req = chatRepository.createMediaWorkRequest(
                                        chatKey, channelId, uri, item.comment,
                                        false, index
                                    )
                                    if (req != null) requests.add(req)
                                }
                            }
                        }
                    }
                }

                // Built up across the loop below; it stays null when there are no requests.
                var builder: androidx.work.WorkContinuation? = null

                // Every media request is followed by its own metadata request in one chain
                if (requests.isNotEmpty()) {
                    // Chains the work as media one, metadata one, media two, metadata two, and so
                    // on, so each upload and its metadata run in order.
                    requests.forEach { request ->
                        val manager = SendMetadataWorker.createRequest()
                        builder = if (builder == null) {
                            workManager.beginWith(request).then(manager)
                        } else {
                            builder?.then(request)?.then(manager)
                        }
                    }
                }

                // With no requests, nothing is enqueued.
                builder?.enqueue()

                // Reports success even when no requests were created.
                emit(true)
            } catch (exception: Throwable) {
                LogUtils.error(PreviewMediaTagHolder.getTag(), "sendChat", exception)
                emit(false)
            }
        }
    }
}
