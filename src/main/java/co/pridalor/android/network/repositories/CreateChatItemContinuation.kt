/*
 * Saves the suspended state of createChatItem between suspension points. It has six object slots
 * and five Boolean slots, one for each of the method's five Boolean parameters, plus the resumed
 * result and a flag word. On resume it records the result and re-enters createChatItem with itself
 * as the continuation, so the method continues from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateChatItemContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillB: Any? = null
    var spillC: Any? = null
    var spillD: Any? = null
    var spillE: Any? = null
    var spillG: Any? = null
    /**
     * The five flag fields are Booleans rather than object slots, so Boolean values kept across a
     * suspension are stored here without wrapping.
     */
    var flagR: Boolean = false
    var flagV: Boolean = false
    var flagW: Boolean = false
    var flagX: Boolean = false
    var flagY: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit so the suspend method reuses this continuation.
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.createChatItem(null, false, false, false, false, false, null, null, null, null, null, this)
    }
}
