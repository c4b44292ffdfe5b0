/*
 * Builds and updates a share sheet for a group, an invite or a user, and sends the shared item to
 * the chats the user picks. A start method records the source and limit, loads the item into item,
 * then calls generateShareOption. That call fills items with recent chats and share actions and
 * publishes them through options. selectOption toggles a row in selected and republishes options
 * from items with selection flags set. sendChat then posts to every selected row that has a chat
 * channel.
 */
package co.pridalor.android.features.sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.chat3.ChatRequestData
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.sharing.ShareType
import com.pridalor.ui.viewmodel.IRLViewModel
import app.directmessage.item.DirectMessageItem
import app.ui.items.InviteItem
import app.social.DataItem
import app.chat.takeUpTo
import app.util.LogUtils
import app.di3.ContextDataStore
import app.sharing.ShareIntent
import kotlinx.coroutines.CoroutineDispatcher
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShareSheetViewModel(
    override val userRepository: UserRepository,
    private val inviteRepository: InviteRepository,
    private val groupRepository: GroupRepository,
    private val chatRepository: ChatRepository,
    override val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val intents: ContextDataStore,
    private val mainDispatcher: CoroutineDispatcher
) : UserViewModel, IRLViewModel() {

  companion object {
    private val TAG = ShareSheetViewModel::class.java.simpleName
  }

  /**
   * Full, unfiltered row list rebuilt by generateShareOption; selectOption always maps from it, so
   * rows hidden during a selection come back once it is cleared.
   */
  val items = mutableListOf<DataItem>()

  /**
   * Starts as loading and only changes once generateShareOption emits, or a start method fails and
   * emits its error.
   */
  private val _options = MutableStateFlow<Resource<List<DataItem>>>(Resource.loading())
  val options = _options as StateFlow<Resource<List<DataItem>>>

  private val _selected = MutableStateFlow<List<DataItem>>(emptyList())
  val selected = _selected as StateFlow<List<DataItem>>

  /**
   * A new flow is built on each read; null current-user values are skipped.
   */
  override val currentUserFlow: Flow<CurrentUser>
    get() = userRepository.observeCurrentUser().filterNotNull()

  var item: Any? = null
  var source: String? = null
  /**
   * Stays 0 until a start method sets it, and generateShareOption reads it, so a start method must
   * run first.
   */
  private var limit: Int = 0

  /**
   * Example: with limit 5, up to 5 recent chats are fetched and takeUpTo receives 4; if 5 or more
   * came back, intents.getCurrent() is appended after them, then the item-specific intents.
   */
  private suspend fun generateShareOption() {
    items.clear()

    val chats = loadRecentChats()
    val more = limit - 1
    items.addAll(chats.takeUpTo(more))

    // Chats beyond the limit are reachable through an extra option
    if (chats.size >= limit) {
      items.add(intents.getCurrent())
    }

    val opts = getItemOptions()
    items.addAll(opts)

    _options.emit(Resource.success(items))
  }

  private fun getItemOptions(): List<ShareIntent> {
    // Picks the share actions by the runtime type of item; a null item or any other type gets
    // none.
    return when(item) {
      is Plan -> intents.getRecent()
      is GroupItem -> intents.getItems()
      is Friend -> {
        // item is a mutable property, so the is-check does not smart-cast it and an explicit cast
        // is needed.
        val share = item as Friend

        // A friend without a valid shareUrl gets no share actions.
        intents.getPending().takeIf { share.shareUrl.isValidCharSequence() } ?: emptyList()
      }
      else -> emptyList()
    }
  }

  private suspend fun loadRecentChats(): List<DataItem> {
    // Only plans and groups list recent chats; for any other item no chat query is made.
    return if (item is Plan || item is GroupItem) {
      chatRepository.getRecentChats(limit)
    } else {
      emptyList()
    }
  }

  fun selectOption(item: DataItem) {
    viewModelScope.launch(mainDispatcher) {
      try {

        // Toggles by selection key: if a row with the same key is already selected it is removed,
        // otherwise it is added. Rows that share a key count as one selection.
        val selected = _selected.value.associateBy { it.getSelectionKey() }.toMutableMap()
        if (selected.containsKey(item.getSelectionKey())) {
          selected.remove(item.getSelectionKey())
        } else {
          selected[item.getSelectionKey()] = item
        }

        _selected.emit(ArrayList(selected.values))

        // ShareIntent rows of type MORE are always kept. Other ShareIntent rows show only while
        // nothing is selected. Row types not handled here are dropped.
        val options = items.map { option ->

          when (option) {
            is InviteItem -> {
              InviteItem.`copyWith$default`(option, 0L, null, null, 0, null, null, null, null, null, false, false, null, 0, null, false, false, 0xFFFF, null)
            }
            is GroupItem -> {
              option.copy()
            }
            is DirectMessageItem -> {
              DirectMessageItem.copyWithDefaults(option, null, null, null, false, 0, false, 0x3F, null)
            }
            is ShareIntent -> {
              if (option.type == ShareType.MORE) {
                option
              } else {
                if (selected.isEmpty()) {
                  option
                } else {
                  null
                }
              }
            }
            else -> null
          }
          ?.apply {
            // Each kept row is flagged selected when its key is in the updated selection map.
            setSelected(selected.containsKey(getSelectionKey()))
          }
        }

        _options.emit(Resource.success(options.filterNotNull()))
      } catch (error: Throwable) {
        LogUtils.error(TAG, "selectOption", error)
      }
    }
  }

  /**
   * Emits loading, then sends the share message to all selected chats in one batch. If the message
   * is a valid character sequence, it is sent as a second batch. Any failure is logged and emitted
   * as an error.
   */
  fun sendChat(message: String): LiveData<Resource<Void>> = liveData {
    try {
      emit(Resource.loading())

      val data = chatRepository.getShareMessage(item)
      val request = ChatRequestData.FACTORY.createText(data, null)
      request.setTag(item)

      // Rows without a chat channel, such as share actions, are left out of the recipients.
      val users = _selected.value.mapNotNull { it.getChatId() }

      chatRepository.sendChatBatch(users, request, null)

      if (message.isValidCharSequence()) {
        val chat = ChatRequestData.FACTORY.createText(message, null)
        chatRepository.sendChatBatch(users, chat, null)
      }

      emit(Resource.success<Void>())
    } catch (error: Throwable) {
      LogUtils.error(TAG, "sendChat", error)
      emit(Resource.error(error))
    }
  }

  /**
   * Start with group
   */
  fun onStartWithGroup(
    id: Long,
    limit: Int
  ) {
    viewModelScope.launch(ioDispatcher) {
      try {
        // source and limit are set before the fetch so that generateShareOption reads the values
        // for this start.
        this@ShareSheetViewModel.source = "group"
        this@ShareSheetViewModel.limit = limit

        val group = groupRepository.fetchGroupItem(id)

        this@ShareSheetViewModel.item = group

        generateShareOption()
      } catch (error: Throwable) {
        LogUtils.error(TAG, "onStartWithGroup", error)
        // A failed fetch or build replaces the options state with the error.
        _options.emit(Resource.error(error))
      }
    }
  }

  /**
   * Start with invite
   */
  fun onStartWithInvite(
    id: Long,
    limit: Int
  ) {
    viewModelScope.launch(ioDispatcher) {
      try {
        // Same sequence as onStartWithGroup, but the item is loaded from the local invite store.
        this@ShareSheetViewModel.source = "invite"
        this@ShareSheetViewModel.limit = limit

        val invite = inviteRepository.getLocalEvent(id)

        this@ShareSheetViewModel.item = invite

        generateShareOption()
      } catch (error: Throwable) {
        LogUtils.error(TAG, "onStartWithInvite", error)
        _options.emit(Resource.error(error))
      }
    }
  }

  /**
   * Start with user
   */
  fun onStartWithUser(
    id: Long,
    limit: Int
  ) {
    viewModelScope.launch(ioDispatcher) {
      try {
        this@ShareSheetViewModel.source = "user"
        this@ShareSheetViewModel.limit = limit

        // A stored friend is used only if its shareUrl is valid. Otherwise the user account is
        // fetched and converted. If both are missing, item becomes null and no share actions are
        // offered.
        val friend = userRepository
            .getFriend(id)
            .takeIf { it?.shareUrl.isValidCharSequence() }
            ?: userRepository
                .getUserById(id)
                ?.let { Friend.fromUserAccount(it) }

        this@ShareSheetViewModel.item = friend

        generateShareOption()
      } catch (error: Throwable) {
        LogUtils.error(TAG, "onStartWithUser", error)
        _options.emit(Resource.error(error))
      }
    }
  }
}

/** The chat channel a share target posts to (a plan's, a group's or a direct message's); null for other rows. */
internal fun DataItem.getChatId(): String? = when (this) {
  is InviteItem -> chatKey2
  is GroupItem -> channelKey
  is DirectMessageItem -> channelKey
  else -> null
}

/** A share target is selected under its chat channel, a row without one under its label. */
internal fun DataItem.getSelectionKey(): String = getChatId() ?: label
