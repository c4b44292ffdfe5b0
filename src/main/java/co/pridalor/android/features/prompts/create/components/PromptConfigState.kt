/*
 * Holds the visibility value and the recurring flag for the options panel as Compose snapshot
 * state, so composables that read them recompose when they change. A companion Saver stores the
 * state in a map and rebuilds it on restore.
 */
package co.pridalor.android.features.prompts.create.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * Equality and hashing come only from initialValue, so two instances with different current values
 * or flags still compare equal.
 */
data class PromptConfigState constructor(val initialValue: PromptConfigValue) {
    private val valueState = mutableStateOf(initialValue)
    private val recurringSelected = mutableStateOf(false)

    private fun setValueState(value: PromptConfigValue) {
        valueState.value = value
    }

    fun expand() {
        // Hidden is terminal for expand(), and Expanded just stays Expanded.
        if (isHidden()) return

        setValueState(PromptConfigValue.Expanded)
    }

    fun getValueState() = valueState.value

    fun isRecurringSelected() = recurringSelected.value
    fun setRecurringSelected(selected: Boolean) {
        recurringSelected.value = selected
    }

    fun isHidden() = getValueState() == PromptConfigValue.Hidden

    companion object {
        /**
         * The save and restore keys must match exactly. A missing or mistyped entry makes the
         * casts throw on restore.
         */
        fun saver() = Saver<PromptConfigState, Map<String, Any>>(
            save = {
                mapOf(
                    "initial_state" to it.initialValue,
                    "recurring_selected" to it.isRecurringSelected()
                )
            },
            restore = {
                with(it) {
                    // The state is rebuilt from initialValue, so any change made by expand()
                    // before saving comes back as that initial value.
                    val promptConfigState = PromptConfigState(
                        initialValue = this["initial_state"] as PromptConfigValue
                    )
                        .apply {
                            setRecurringSelected(this@with["recurring_selected"] as Boolean)
                        }
                    promptConfigState
                }
            }
        )
    }
}
