/*
 * Tracks whether the user may send in one channel under slow mode and publishes that as a
 * StateFlow of SlowModeState. initializeSlowMode must run first: it stores the scope and channel
 * id, seeds the rate limit from the channel's group or event, starts the combined state collector,
 * and listens for remote rate-limit changes. The collector merges permissions, rate limit and
 * stored last-sent time into a state. When the last send is still inside the limit, it starts a
 * countdown job that emits remaining time each second and then clears the stored time.
 */
package co.pridalor.android.features.chat.slowmode

import app.chat.factory.ChatOperationUseCase
import app.chat.factory.LastSentTimeUseCase
import app.chat.getSimpleClassName
import app.chat.slowmode.SlowModeFacade
import app.invite.usecase.GetChannelWithIdUseCase
import app.invite.usecase.GetRemoteChatRateLimitSecondsUseCase
import app.media.DurationFormatter
import app.util.LogUtils
import co.pridalor.android.features.chat.usecases.ChannelTypeResult
import co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase
import com.pridalor.core.helpers.DateBaseHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SlowModeFacadeImpl(
    private val deleteLastSentTimeUseCase: ChatOperationUseCase,
    private val getLastSentTimeUseCase: LastSentTimeUseCase,
    private val getChannelWithIdUseCase: GetChannelWithIdUseCase,
    private val getChannelTypeWithEntityUseCase: GetChannelTypeWithEntityUseCase,
    private val getRemoteChatRateLimitSecondsUseCase: GetRemoteChatRateLimitSecondsUseCase,
    private val getPermissionStateFlowUseCase: GetPermissionStateFlowUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : SlowModeFacade {

    /**
     * Null until initializeSlowMode runs; the collector and startCountDown do nothing while it is
     * null.
     */
    private var scope: CoroutineScope? = null
    /**
     * At most one countdown is tracked here; it is cancelled before every recomputation and before
     * a new countdown starts.
     */
    private var countDownJob: Job? = null

    private val mutableState: MutableStateFlow<SlowModeState> = MutableStateFlow(SlowModeState.Unavailable.INSTANCE)

    override fun getState(): StateFlow<SlowModeState> = mutableState.asStateFlow()

    /**
     * Starts at 0, which keeps the state Unavailable until a positive limit arrives; as a
     * StateFlow, emitting an equal value does not re-trigger the combine.
     */
    private var rateLimitSeconds = MutableStateFlow(0)
    private var channelId: String = ""

    private var showRateLimitChangeAction: () -> Unit = {}

    override fun subscribe(action: () -> Unit) {
        showRateLimitChangeAction = action
    }

    override suspend fun initializeSlowMode(scope: CoroutineScope, channelId: String) {
        this.scope = scope
        this.channelId = channelId
        // The seeded limit is emitted before the collector launches, so its first combination uses
        // this value rather than the initial 0.
        val rateLimit = getRateLimitSeconds(channelId)
        rateLimitSeconds.emit(rateLimit)
        collectCombinedSlowModeState()

        // Rate limit change collector
        scope.launch(ioDispatcher) {
            try {
                // If doWork returns null, nothing is collected; collectLatest cancels a
                // still-running handler when a newer value arrives.
                getRemoteChatRateLimitSecondsUseCase.doWork(channelId)?.collectLatest {
                    onRateLimitValueChange(it)
                }
            } catch (t: Throwable) {
                LogUtils.error(getSimpleClassName(), "getRemoteChatRateLimitSeconds", t)
            }
        }
    }

    private suspend fun collectCombinedSlowModeState() {
        scope?.launch(ioDispatcher) {
            try {
                // A missing channel ends the collector without emitting, so the state keeps its
                // last value.
                val channelItem =
                    getChannelWithIdUseCase.doWork(GetChannelWithIdUseCase.Params(channelId))
                        ?: return@launch
                val permissionStateFlow = getPermissionStateFlowUseCase(
                    channelItem,
                    channelItem.threadId.orEmpty()
                )
                val lastSentTimeFlow = getLastSentTimeUseCase.observeLastSentTime(channelId)

                combine(
                    permissionStateFlow.distinctUntilChanged(),
                    rateLimitSeconds,
                    lastSentTimeFlow
                ) { permissionState, rateLimit, lastSentTime ->
                    countDownJob?.cancelAndJoin()
                    // Bypass needs both delete permissions; a null permission state counts as
                    // neither bypassing nor blocked.
                    val canBypassRateLimit = permissionState != null &&
                        permissionState.canDeleteMessage && permissionState.canDeleteOtherMessage
                    val notAllowedToSend = permissionState != null &&
                        !permissionState.canChat && !permissionState.canSendImage && !permissionState.canReplyInThread
                    when {
                        rateLimit <= 0 || canBypassRateLimit || notAllowedToSend -> {
                            mutableState.emit(SlowModeState.Unavailable.INSTANCE)
                            // If we shouldn't take action but we still have a stored last sent time, delete it
                            if (lastSentTime != null) deleteLastSentTimeUseCase.execute(channelId)
                        }

                        lastSentTime == null -> mutableState.emit(SlowModeState.Available.INSTANCE)
                        // A stored time that is not synced cannot be trusted for a countdown, so
                        // the state is Unknown.
                        !lastSentTime.isSync -> mutableState.emit(SlowModeState.Unknown.INSTANCE)
                        else -> {
                            // Example: limit 30, sent 10 s ago gives timeDiff 10 and delay 21 s.
                            // Sent just now gives 31, capped to 30. timeDiff equal to the limit
                            // gives a 1 s countdown.
                            val timeDiff = DateBaseHelper.currentUtcSeconds() - lastSentTime.timestamp
                            if (rateLimit >= timeDiff) {
                                val secondsDelay = (rateLimit - timeDiff + 1).coerceAtMost(rateLimit.toLong())
                                startCountDown(secondsDelay * 1000L)
                            } else {
                                // Once the limit has fully elapsed, the stored time is no longer
                                // needed and is deleted.
                                mutableState.emit(SlowModeState.Available.INSTANCE)
                                deleteLastSentTimeUseCase.execute(channelId)
                            }
                        }
                    }
                }.collect()
            } catch (t: Throwable) {
                LogUtils.error(getSimpleClassName(), "initializeSlowMode", t)
            }
        }
    }

    /**
     * Returns 0 when the channel is missing or is neither a group nor an event, which makes the
     * state Unavailable.
     */
    private suspend fun getRateLimitSeconds(chatId: String): Int {
        val irlChannel = getChannelWithIdUseCase.doWork(GetChannelWithIdUseCase.Params(chatId))
        return irlChannel?.let {
            when (val result = getChannelTypeWithEntityUseCase.doWork(
                GetChannelTypeWithEntityUseCase.Params(
                    it
                )
            )) {
                is ChannelTypeResult.GroupResult -> result.group.irlGroup.chatRateLimitSeconds
                is ChannelTypeResult.EventResult -> result.event.irlEvent.chatRateLimitSeconds
                else -> 0
            }
        } ?: 0
    }

    private suspend fun onRateLimitValueChange(value: Int) {
        // On a StateFlow, firstOrNull returns the current value at once. Only a differing value is
        // emitted and reported to the subscribed callback.
        val currentRateLimit = rateLimitSeconds.firstOrNull()
        if (currentRateLimit != value) {
            rateLimitSeconds.emit(value)
            showRateLimitChangeAction()
        }
    }

    /**
     * duration is in milliseconds.
     */
    private suspend fun startCountDown(duration: Long) {
        // If we're running count down already stop that first
        countDownJob?.takeIf { it.isActive }?.cancelAndJoin()
        scope?.let { scope ->
            val newCountDownJob = (duration downTo 0 step 1000)
                .asFlow()
                .onEach {
                    // For 3000 ms, onStart shows 3000 at once. Then, after each one-second delay,
                    // the values 3000, 2000, 1000 and 0 are shown before completion.
                    delay(1000L)
                    mutableState.emit(
                        SlowModeState.CountingDown(
                            DurationFormatter.INSTANCE.formatDuration(it, false)
                        )
                    )
                }
                .onStart {
                    mutableState.emit(
                        SlowModeState.CountingDown(
                            DurationFormatter.INSTANCE.formatDuration(duration, false)
                        )
                    )
                }
                .conflate()
                .onCompletion { cause ->
                    if (cause != null) return@onCompletion
                    deleteLastSentTimeUseCase.execute(channelId)
                    mutableState.emit(SlowModeState.Available.INSTANCE)
                }
                .launchIn(scope)

            // Kept so the next combination or countdown can cancel this job.
            countDownJob = newCountDownJob
        }
    }
}
