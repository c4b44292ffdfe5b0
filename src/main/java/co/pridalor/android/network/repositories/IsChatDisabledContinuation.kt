/*
 * Holds the state of a suspended repository.isChatDisabled call. On resume the value goes into
 * firstArg rather than a result field, flags gets its top bit set, and isChatDisabled is called
 * again with this object.
 */
package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class IsChatDisabledContinuation (
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var firstArg: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.firstArg = result
        flags = flags or Int.MIN_VALUE
        return repository.isChatDisabled(null, this)
    }

}
