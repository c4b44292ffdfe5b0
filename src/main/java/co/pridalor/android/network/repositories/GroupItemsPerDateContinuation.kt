/*
 * Holds the state of a suspended repository.groupItemsPerDate call: six object slots, two int
 * slots, the last resumed value and a flags word. On resume it stores that value, sets the top bit
 * of flags and calls groupItemsPerDate again with nulls and this object.
 */
package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GroupItemsPerDateContinuation (
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    var fifthArg: Any? = null
    var sixthArg: Any? = null
    var firstIntArg: Int = 0
    var secondIntArg: Int = 0
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return repository.groupItemsPerDate(null, null, null, this)
    }

}
