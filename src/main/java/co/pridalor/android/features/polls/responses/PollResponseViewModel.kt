/*
 * Loads a poll's options into view state and streams the users who picked the selected option.
 * loadPoll fetches the options, stores them with the channel id, and emits a state that marks the
 * selected option with an empty responder list. loadOptionUsers then collects users for that
 * option and appends them. filterByOption repeats these two steps on the stored options, so
 * loadPoll must have run first. Only one responder collection runs at a time, and results arriving
 * for an option that is no longer selected are dropped.
 */
package co.pridalor.android.features.polls.responses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.core.model.chat.UserImageData
import dispatchers.DispatcherProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import polls.PollOption2
import polls.PollResponder
import app.ui.items.PollItemOption
import app.usecase.wiring.ChatUsersFetcher
import app.usecase.wiring.GetPollItemUseCase

class PollResponseViewModel(
    private val getPollUseCase: GetPollItemUseCase,
    private val getUsersForOptionsUseCase: ChatUsersFetcher,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The initial state is the empty state with its first field, isLoading, set to true;
     * updateOptions clears it.
     */
    private val mutableState = MutableStateFlow(ResponseListViewState.getEmpty().let { it.copy(true, it.options, it.selectedOptionKey, it.selectedOptionResponders) })
    val state: StateFlow<ResponseListViewState> = mutableState.asStateFlow()

    /**
     * Holds the running responder collection, which is cancelled before a new one starts.
     */
    private var optionUsersJob: Job? = null

    private var options: List<PollItemOption> = listOf()
    private lateinit var channelId: String
    /**
     * A private one-thread dispatcher runs every responder update in order; onCleared closes it.
     */
    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private fun loadOptionUsers(option: PollItemOption, colorIndex: Int) {
        optionUsersJob?.cancel()
        optionUsersJob = viewModelScope.launch(singleThreadDispatcher) {
            val optionKey = option.optionKey
            getUsersForOptionsUseCase.fetchUsers(channelId, option.userIds)
                .collect { users ->
                    val fancyUsers = users.map {
                        PollResponder(
                            username = it.username ?: "",
                            image = UserImageData(imageUrl = it.picture),
                            color = option.title,
                            colorIndex = colorIndex
                        )
                    }
                    // Suppose A is selected and then B. A late batch for A arrives after
                    // updateOptions has set the key to B, so the state is returned unchanged.
                    mutableState.update { state ->
                    // Only append responders while their option is still the selected one
                    if (optionKey == state.selectedOptionKey) {
                        // Each emission of fetchUsers is added to the existing responders rather
                        // than replacing them.
                        val newUserList =
                            state.selectedOptionResponders.toMutableList().apply { addAll(fancyUsers) }
                        state.copy(state.isLoading, state.options, state.selectedOptionKey, newUserList)
                    } else state
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // super.onCleared() runs first, and then the executor's thread is released.
        singleThreadDispatcher.close()
    }

    private suspend fun updateOptions(
        options: List<PollItemOption>,
        selectedKey: String
    ) {
        val viewOptions = options.map {
            PollOption2(
                key = it.optionKey,
                title = it.title,
                selected = selectedKey == it.optionKey,
                numberOfResponses = it.votesCount
            )
        }
        // The responder list is reset to empty, so loadOptionUsers fills it from nothing.
        mutableState.emit(state.value.copy(
                false,
                viewOptions,
                selectedKey,
                listOf()
        ))
    }

    fun filterByOption(key: String) {
        viewModelScope.launch(dispatcherProvider.background()) {
            updateOptions(options, key)
            // An unknown key gives index -1, which is coerced to 0, so options[0] is loaded. The
            // index also becomes the responders' colorIndex.
            val selectedIndex =
                options.indexOfFirst { it.optionKey == key }.coerceAtLeast(0)
            loadOptionUsers(options[selectedIndex], selectedIndex)
        }
    }

    fun loadPoll(channelId: String, pollKey: String, exactOptionKey: String?) {
        viewModelScope.launch(dispatcherProvider.background()) {
            // channelId is set before loadOptionUsers reads it inside the launched job.
            this@PollResponseViewModel.channelId = channelId
            options = getPollUseCase.doWork(
                GetPollItemUseCase.Params(channelId, pollKey)
            ).pollViewState.options
            // A null exactOptionKey selects the first option's key, or an empty key if there are
            // no options.
            val selectedKey = exactOptionKey ?: (options.firstOrNull()?.optionKey ?: "")
            updateOptions(options, selectedKey)
            // This matches exactOptionKey, not selectedKey. A null key gives -1, which becomes 0,
            // the same option chosen as selectedKey above.
            val selectedIndex = options.indexOfFirst { it.optionKey == exactOptionKey }
                .coerceAtLeast(0)
            loadOptionUsers(options[selectedIndex], selectedIndex)
        }
    }
}
