@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @details Keeps the suspended state of [ChatRepository.deleteTypingIndicator] and resumes it
 */
internal class ChatRepositoryDeleteTypingIndicatorContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Keeps the argument of deleteTypingIndicator across a suspension, so on resume the function
     * reads it here rather than from the null below.
     */
    var spill: Any? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits hold the label and the sign bit marks a resume.
        state = state or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation to resume it
        return (ChatRepository::deleteTypingIndicator as (ChatRepository, Any?, Continuation<Any?>) -> Any?)
            .invoke(repository, null, this)
    }
}
