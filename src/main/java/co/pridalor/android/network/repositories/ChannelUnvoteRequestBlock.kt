/*
 * Calls the repository data source's updateChannelName with chatId and channelId inside a
 * coroutine scope and yields Unit. invoke builds a fresh instance through create and starts it
 * with a success of Unit. Label 0 makes the call. If the call completes at once, control falls
 * through to the final Unit return; if it suspends, the marker is returned and the next resume
 * lands in label 1. Whatever value updateChannelName produces is dropped; only its failure
 * matters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

internal class ChannelUnvoteRequestBlock(
    private val repository: ChatRepository,
    private val chatId: String,
    private val channelId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 before the data source call and 1 once it has been issued; other values throw.
     */
    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val dataSource = ChatRepository.getChatDataSource(repository)
                val s = chatId
                val s1 = channelId
                // Changed before the call so that, after a suspension, resume enters branch 1
                // instead of calling updateChannelName again.
                this.label = 1
                // Only the suspend marker stops this run here; an immediate result, whatever it
                // is, falls through to the Unit return.
                if (dataSource.updateChannelName(s, s1, this) === suspended) {
                    return@invokeSuspend suspended
                }
            }
            1 -> {
                // A failure from updateChannelName surfaces here as an exception; on success,
                // control falls through to return Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The scope argument is ignored, and the copy receives only the repository and the two ids,
     * since the body never uses a scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChannelUnvoteRequestBlock(
            repository, chatId, channelId, completion as Continuation<Any?>?
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as ChannelUnvoteRequestBlock).invokeSuspend(Result.success(Unit))
    }
}
