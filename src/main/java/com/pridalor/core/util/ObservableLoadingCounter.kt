package com.pridalor.core.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Counts the loads a view model has running; observeLoading() is true while one is. */
class ObservableLoadingCounter {

    private val count = MutableStateFlow(0)

    fun beginLoading() {
        count.update { it + 1 }
    }

    fun endLoading() {
        count.update { it - 1 }
    }

    fun finish() = endLoading()

    fun decrement() = endLoading()

    fun observeLoading(): Flow<Boolean> = count.map { it > 0 }.distinctUntilChanged()
}
