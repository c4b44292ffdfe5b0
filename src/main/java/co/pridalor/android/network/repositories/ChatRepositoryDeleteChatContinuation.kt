@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @details Keeps the suspended state of [ChatRepository.deleteChat] and resumes it
 */
internal class ChatRepositoryDeleteChatContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var fourthSpill: Any? = null
    /**
     * Keeps the Boolean argument of deleteChat across a suspension, which is why false is passed
     * below.
     */
    var spillFlag = false
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells deleteChat to read its state from these fields, not from its
        // arguments.
        state = state or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation to resume it
        return (ChatRepository::deleteChat as (ChatRepository, Any?, Any?, Any?, Boolean, Continuation<Any?>) -> Any?)
            .invoke(repository, null, null, null, false, this)
    }
}
