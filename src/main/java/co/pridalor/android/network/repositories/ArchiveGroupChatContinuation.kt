/*
 * Keeps the suspended state of archiveGroupChat: one object slot and one Long slot, the kinds of
 * its two parameters, plus the resumed result and flags. invokeSuspend stores the result and
 * re-enters archiveGroupChat with this object, so work resumes from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ArchiveGroupChatContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillLongB: Long = 0
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit so the suspend method reuses this continuation.
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.archiveGroupChat(null, 0L, this)
    }
}
