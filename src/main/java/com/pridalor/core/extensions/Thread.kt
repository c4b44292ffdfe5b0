/*
 * Delivers a result to a ResultCallback on the main dispatcher, optionally after a delay.
 */
package com.pridalor.core.extensions

import appsupport.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ResultCallback.runDelayedOnMainThread(delayMillis: Long, result: Any?) {
    GlobalScope.launch(Dispatchers.Main) {
        kotlinx.coroutines.delay(delayMillis)
        onResult(result)
    }
}

/**
 * A zero delay still dispatches, so onResult runs later, not inline in the caller.
 */
fun ResultCallback.runOnMainThread(result: Any? = null) =
    runDelayedOnMainThread(0, result)
