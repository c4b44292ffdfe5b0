/*
 * Holds the feature-config settings screen state and turns submitted actions into use-case calls.
 * Construction starts a collector on a shared action flow and, separately, loads feature configs
 * plus the local Firebase config into a state flow that begins as an empty state. Each action runs
 * in its own coroutine: resets and local edits emit a confirmation effect, while feature-config
 * edits reload the whole state. The UI reads state through getConfigs and one-off effects through
 * getUiEvents.
 */
package com.pridalor.android.feature_config.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.android.feature_config.domain.usecases.GetFeatureConfigsUseCase
import com.pridalor.android.feature_config.domain.usecases.GetLocalFirebaseConfigUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.pridalor.android.feature_config.domain.usecases.ResetFeatureConfigsUseCase
import com.pridalor.android.feature_config.domain.usecases.UpdateFeatureConfigUseCase
import com.pridalor.android.feature_config.domain.usecases.UpdateLocalConfigUseCase

class FeatureConfigsSettingsViewModel(
    private val getFeatureConfigsUseCase: GetFeatureConfigsUseCase,
    private val getLocalFirebaseConfigUseCase: GetLocalFirebaseConfigUseCase,
    private val resetFeatureConfigsUseCase: ResetFeatureConfigsUseCase,
    private val updateFeatureConfigUseCase: UpdateFeatureConfigUseCase,
    private val updateLocalConfigUseCase: UpdateLocalConfigUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(FeatureConfigsSettingsViewState.EMPTY_STATE)
    private val state: StateFlow<FeatureConfigsSettingsViewState> = mutableState
    /**
     * This flow has no replay or buffer, so a confirmation emitted while nothing collects
     * getUiEvents is dropped.
     */
    private val mutableEvents = MutableSharedFlow<FeatureConfigEffect>()
    private val events: Flow<FeatureConfigEffect> = mutableEvents
    private val actions = MutableSharedFlow<FeatureConfigAction>()

    /**
     * Actions are collected from construction, alongside the config load, so an action submitted
     * while configs are still loading has a subscriber on the shared flow.
     */
    init {
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            observeUiActions()
        }
        viewModelScope.launch {
            initConfigs()
        }
    }

    /**
     * Feature configs are fetched before the local Firebase config, and the state is replaced in a
     * single assignment, so observers never see one part updated without the other.
     */
    private suspend fun initConfigs() {
        val featureConfigValues = getFeatureConfigsUseCase()
        val localFirebaseConfig = getLocalFirebaseConfigUseCase()
        mutableState.value = FeatureConfigsSettingsViewState(
            localFirebaseConfig,
            featureConfigValues
        )
    }

    private suspend fun observeUiActions() {
        actions.collect { uiAction ->
            when (uiAction) {
                is FeatureConfigAction.Initial -> resetConfigs()
                is FeatureConfigAction.UpdateConfigValue -> updateValue(uiAction.key, uiAction.value)
                is FeatureConfigAction.UpdateLocalConfigValue -> updateLocalValue(uiAction.key, uiAction.value)
            }
        }
    }

    /**
     * Emitting in a new coroutine lets non-suspending UI code call this, since emit waits until
     * the action collector takes the action.
     */
    fun submitAction(action: FeatureConfigAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Handles the Initial action. The confirmation is sent only after the reset completes, and the
     * screen state is not reloaded here.
     */
    private fun resetConfigs() {
        viewModelScope.launch {
            resetFeatureConfigsUseCase.execute()
            mutableEvents.emit(
                FeatureConfigEffect.Confirm.INSTANCE
            )
        }
    }

    private fun updateLocalValue(key: String, value: Any?) {
        viewModelScope.launch {
            updateLocalConfigUseCase.execute(key, value)
            mutableEvents.emit(FeatureConfigEffect.Confirm.INSTANCE)
        }
    }

    /**
     * Unlike the local update, this sends no confirmation and reloads the state through
     * initConfigs.
     */
    private fun updateValue(key: String, value: Any?) {
        viewModelScope.launch {
            updateFeatureConfigUseCase.execute(key, value)
            initConfigs()
        }
    }

    fun getUiEvents() = events

    fun getConfigs() = state
}
