@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @details Keeps the suspended state of [ChatRepository.deleteErrorMessages] and resumes it
 */
internal class ChatRepositoryDeleteErrorMessagesContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * deleteErrorMessages takes no arguments, so these fields only keep its locals across
     * suspension points.
     */
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var fourthSpill: Any? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit makes deleteErrorMessages continue from the saved label instead of starting
        // over.
        state = state or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation to resume it
        return (ChatRepository::deleteErrorMessages as (ChatRepository, Continuation<Any?>) -> Any?)
            .invoke(repository, this)
    }
}
