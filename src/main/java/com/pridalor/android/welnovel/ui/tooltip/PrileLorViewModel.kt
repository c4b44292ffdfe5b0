/*
 * Turns tooltip events from the UI into show and hide commands plus analytics calls. Actions pass
 * through a shared flow that init collects. The first input text change emits Show, guarded by a
 * stored timestamp, and a Shown event emits Hide.
 */
package com.pridalor.android.welnovel.ui.tooltip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.android.welnovel.data.analytics.ChatTrackingEvent
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.usecase.IsPrileLorTimestampSetUseCase
import com.pridalor.android.welnovel.data.usecase.SetPrileLorTimestampUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PrileLorViewModel constructor(private val isPrileLorTimestampSetUseCase: IsPrileLorTimestampSetUseCase, private val setPrileLorTimestampUseCase: SetPrileLorTimestampUseCase, private val ioDispatcher: CoroutineDispatcher, private val analytics: WelnovelAnalytics) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until the init collector takes each action.
     */
    private val actions: MutableSharedFlow<TooltipEvent> = MutableSharedFlow()

    /**
     * With no replay, any command emitted while nobody collects getEvents is lost.
     */
    private val events: MutableSharedFlow<TooltipCommand> = MutableSharedFlow()

    /**
     * Makes the timestamp check and set atomic, so concurrent text changes produce at most one
     * Show.
     */
    private val showMutex = Mutex()

    fun submitAction(action: TooltipEvent) {
        viewModelScope.launch { actions.emit(action) }
    }

    fun getEvents(): Flow<TooltipCommand> = events

    private fun onInputTextChange(it: TooltipEvent.InputTextChange) {
        // Runs in its own coroutine, so the action collector is not held up by this I/O.
        viewModelScope.launch(ioDispatcher) {
            showMutex.withLock {
                // The tooltip is shown only while no timestamp has been stored yet
                if (isPrileLorTimestampSetUseCase.isTooltipTimestampSet()) return@launch
                setPrileLorTimestampUseCase()
            }
            // Reached only right after the timestamp is stored; the early return above skips both
            // tracking and Show.
            analytics.trackEvent(ChatTrackingEvent.EntityEvent.TooltipEvent(it.entityType, it.entityId))
            events.emit(TooltipCommand.Show.INSTANCE)
        }
    }

    init {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope and handles actions one at a time, in order.
            this@PrileLorViewModel.actions.collect {
                when (it) {
                    is TooltipEvent.InputTextChange -> onInputTextChange(it)
                    TooltipEvent.Dismissed.INSTANCE -> analytics.trackShare()
                    TooltipEvent.Shown.INSTANCE -> {
                        analytics.trackFinish()
                        this@PrileLorViewModel.events.emit(TooltipCommand.Hide.INSTANCE)
                    }
                }
            }
        }
    }
}
