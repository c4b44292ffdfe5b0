package co.pridalor.android.features.chat.threads.ui

import app.repository.UiError

/**
 * What the thread browser shows: the loader while the first page of messages loads, the
 * pull-to-refresh spinner while the threads are fetched again, and the latest error message.
 */
data class ThreadBrowserState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: UiError?,
)
