/*
 * Holds the paused state of channelVote: six spill slots for saved values, more than the four
 * object parameters the method takes, plus the resumed result and a flag word. On resume,
 * invokeSuspend records the result and calls channelVote again with this object, so the method
 * resumes from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChannelVoteContinuation(
    private val repository: ChatRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillB: Any? = null
    var spillC: Any? = null
    var spillD: Any? = null
    var spillE: Any? = null
    var spillG: Any? = null
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Set the sign bit so the suspend method reuses this continuation.
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.channelVote(null, null, null, null, this)
    }
}
