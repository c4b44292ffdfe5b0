/*
 * Holds the state of a suspended repository.getSharingMessage call: two argument slots, the last
 * resumed value and flags. On resume it stores the value, sets the top bit of flags and calls
 * getSharingMessage again.
 */
package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SharingMessageContinuation (
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var firstArg: Any? = null
    var secondArg: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return repository.getSharingMessage(null, this)
    }

}
