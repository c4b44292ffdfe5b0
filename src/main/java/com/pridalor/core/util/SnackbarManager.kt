package com.pridalor.core.util

import app.repository.UiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The message that a screen's view model shows in its snackbar: show() (and the other names its
 * callers use) sets it, and the view state reads the latest one.
 */
class SnackbarManager {

    private val message = MutableStateFlow<UiError?>(null)

    fun show(error: UiError) {
        message.value = error
    }

    fun showError(error: UiError) = show(error)

    fun showMessage(error: UiError) = show(error)

    fun addMessage(error: UiError) = show(error)

    fun observe(): Flow<UiError?> = message

    fun observeMessages(): Flow<UiError?> = message

    fun observeErrors(): Flow<UiError?> = message

    val errors: Flow<UiError?> get() = message

    val events: Flow<UiError> get() = message.filterNotNull()
}
