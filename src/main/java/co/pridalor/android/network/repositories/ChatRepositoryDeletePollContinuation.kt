@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @details Keeps the suspended state of [ChatRepository.deletePoll] and resumes it
 */
internal class ChatRepositoryDeletePollContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * There is one field for each local of deletePoll that must survive a suspension.
     */
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Without the sign bit, deletePoll would treat this as a fresh call and wrap it in another
        // continuation.
        state = state or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation to resume it
        return (ChatRepository::deletePoll as (ChatRepository, Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, null, this)
    }
}
