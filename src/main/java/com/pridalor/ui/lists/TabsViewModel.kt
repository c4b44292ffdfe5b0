/*
 * Drives a tabs screen from actions to state and one-off effects. submitAction pushes actions into
 * a shared flow that the init collector dispatches. OnStart records the tab title, then on
 * ioDispatcher emits an InitializeTabsAdapter effect before replacing the private state. The
 * public state mirrors that private flow, started eagerly in viewModelScope, so it holds the empty
 * state until the first OnStart.
 */
package com.pridalor.ui.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.ui.lists.TabsFragment.PagerScope
import com.pridalor.ui.lists.TabsFragment.PagerScope.TabScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TabsViewModel(private val ioDispatcher: CoroutineDispatcher) : ViewModel() {

   private val stateFlow = MutableStateFlow(ViewState.empty)
    private var selectedTab = ""

    /**
     * Each value is rewrapped in a new ViewState; since equality is by scope only, a repeat of the
     * same scope is not re-emitted.
     */
    val state = stateFlow
        .map { ViewState(it.scope)}
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ViewState.empty
        )

    private val actions = MutableSharedFlow<Action>()
    /**
     * Has no replay or buffer, so an effect emitted while nothing collects effects is dropped.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> get() = _effects

    init {
        // Launched at construction so that actions has a collector; actions has no buffer, so each
        // emit in submitAction suspends until this loop takes it.
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is Action.OnStart -> onStart(action.scope)
                }
            }
        }
    }

    fun submitAction(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun onStart(scope: PagerScope) {
        selectedTab = scope.title
        viewModelScope.launch(ioDispatcher) {
            // The effect goes out before the state changes, and emit suspends until the effect
            // collectors receive it.
            emitEffect(scope)
            updateState(ViewState(scope))
        }
    }

    private suspend fun emitEffect(scope: PagerScope) {
        _effects.emit(Effect.InitializeTabsAdapter(scope))
    }

    private fun updateState(viewState: ViewState){
        stateFlow.value = viewState
    }

    class ViewState constructor(val scope: PagerScope) {
        /**
         * For example, two items give true, while one or zero give false.
         */
        val hasMultipleTabs = scope.items.size > 1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false

            if (scope != other.scope) return false

            return true
        }

        override fun hashCode(): Int {
            return scope.hashCode()
        }

        override fun toString(): String {
            return "TabsViewState(scope=$scope)"
        }

        companion object {
            /**
             * Shared placeholder with no tabs and an empty title, so hasMultipleTabs is false.
             */
            private val EMPTY = ViewState(TabScope(emptyList(), ""))

            val empty: ViewState get() = EMPTY
        }
    }

    sealed class Action {
        class OnStart(val scope: PagerScope) : Action() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnStart) return false

                if (scope != other.scope) return false

                return true
            }

            override fun hashCode(): Int = scope.hashCode()

            override fun toString(): String = "OnStart(scope=$scope)"
        }
    }

    sealed class Effect {
        class InitializeTabsAdapter(private val scope: PagerScope) : Effect() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InitializeTabsAdapter) return false

                if (scope != other.scope) return false

                return true
            }

            override fun hashCode(): Int {
                return scope.hashCode()
            }

            override fun toString(): String {
                return "InitializeTabsAdapter(scope=$scope)"
            }
        }
    }


}
