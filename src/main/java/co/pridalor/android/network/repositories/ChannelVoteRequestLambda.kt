/*
 * Wraps a votePoll call on the repository's chat API with the captured requestMap as a suspend
 * block. invoke makes a fresh copy through create and starts it with a success of Unit. Label 0
 * sends the request, and label 1 receives the resumed outcome. The block's value is votePoll's
 * result, or the suspend marker while the call is still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class ChannelVoteRequestLambda(
    private val repository: ChatRepository,
    private val requestMap: Map<String, Any>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * Step marker: 0 means the request has not been sent, and 1 means it has; other values throw.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val api = ChatRepository.getChatApi(repository)
                val map = requestMap
                // Must advance before votePoll runs, so that if it suspends, the resume goes to
                // branch 1 rather than sending the request again.
                this.label = 1
                val out = api.votePoll(map, this)
                // The suspend marker tells the caller to wait; anything else is the immediate
                // response, passed straight through.
                val unboxed = if (out === suspended) suspended else out
                return@invokeSuspend unboxed
            }
            1 -> {
                // Raises a failure from votePoll as an exception; otherwise the resumed value is
                // returned.
                result.throwOnFailure()
                return@invokeSuspend result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Builds an independent copy at label 0 from the same repository and requestMap for every
     * invoke.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val instance: Continuation<Unit> =
            ChannelVoteRequestLambda(repository, requestMap, completion as Continuation<Any?>?) as Continuation<Unit>
        return instance
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as ChannelVoteRequestLambda).invokeSuspend(Result.success(Unit))
    }
}
