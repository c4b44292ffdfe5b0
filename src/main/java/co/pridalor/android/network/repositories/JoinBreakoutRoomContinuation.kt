/*
 * Holds the state of a suspended repository.joinBreakoutRoom call in three argument slots, a
 * result slot and flags.
 */
package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class JoinBreakoutRoomContinuation (
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        // Stores the resumed value and sets the top bit of flags before calling joinBreakoutRoom
        // with both arguments null.
        return repository.joinBreakoutRoom(null, null, this)
    }

}
