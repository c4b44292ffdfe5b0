@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @details Keeps the suspended state of [ChatRepository.createPollOptions] and resumes it
 */
internal class ChatRepositoryCreatePollOptionsContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The spill fields keep the locals of createPollOptions across a suspension, so on resume the
     * function reads them here instead of from the nulls passed below.
     */
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var fourthSpill: Any? = null
    var fifthSpill: Any? = null
    var sixthSpill: Any? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so createPollOptions reuses this object instead of wrapping
        // it in a new continuation.
        state = state or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation to resume it
        return (ChatRepository::createPollOptions as (ChatRepository, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, null, null, null, null, this)
    }
}
