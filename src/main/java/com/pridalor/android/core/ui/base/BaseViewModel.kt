package com.pridalor.android.core.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseViewModel<ACTION, EFFECT, STATE>() : ViewModel() {

	/**
	 * With no replay, emit waits for the collector, so actions run one at a time.
	 */
	private val actions = MutableSharedFlow<ACTION>()

	init {
		viewModelScope.launch {
			getActions().collect { action ->
				try {
					handleAction(action)
				} catch (exception: Exception) {
					handleError(action, exception)
				}
			}
		}
	}

	protected fun getActions() = actions

	/**
	 * Exposes state to be collected by the view
	 */
	abstract val state: StateFlow<STATE>

	/**
	 * Exposes one time effects to be collected by the view.
	 */
	abstract val effects: SharedFlow<EFFECT>

	@Throws(InterruptedException::class)
	protected abstract suspend fun handleAction(action: ACTION)

	protected abstract suspend fun handleError(action: ACTION, error: Throwable)

	/**
	 * Submit action, state changes or effects may occur
	 */
	fun submitAction(action: ACTION) {
		// Launched so that submitAction returns without suspending the caller.
		viewModelScope.launch {
			getActions().emit(action)
		}
	}
}
