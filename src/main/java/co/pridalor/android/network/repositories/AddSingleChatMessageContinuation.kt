/*
 * Keeps the state of addSingleChatMessage across a suspension: two slots for saved values, the
 * resumed result and a flag word. On resume it passes itself back to the repository's instance
 * method, so the call picks up from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AddSingleChatMessageContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillB: Any? = null
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit so the suspend method reuses this continuation.
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.addSingleChatMessage(null, null, this)
    }
}
