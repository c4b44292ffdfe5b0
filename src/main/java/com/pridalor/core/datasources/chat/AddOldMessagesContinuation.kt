/*
 * Resumes the suspended forwardUpdateChannelList call of ChatDataSourceImpl by holding the data
 * source and the caller's completion, and subclasses Kotlin's internal ContinuationImpl under the
 * file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pridalor.core.datasources.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AddOldMessagesContinuation(private val dataSourceImpl: ChatDataSourceImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // Re-enters the suspending method with this continuation to resume it.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sends null, null and false as the value arguments and returns the call's result
        // unchanged.
        return dataSourceImpl.forwardUpdateChannelList(null, null, false, this)
    }
}
