/*
 * Keeps the suspended state of createParentItemsIfNeeded: one slot for a saved value, the resumed
 * result and a flag word. invokeSuspend stores the result and calls the static
 * createParentItemsIfNeeded with this object, so the method picks up from that state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateParentItemsContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit so the suspend method reuses this continuation.
        resultFlags = resultFlags or Int.MIN_VALUE
        return ChatRepository.createParentItemsIfNeeded(repository, null, this)
    }
}
