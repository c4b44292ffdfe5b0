/*
 * Starts a background job from a coroutine scope. create stores the scope passed in, and invoke
 * starts the block with a success of Unit. Label 0 calls launch on that scope with the
 * repository's dispatcher and a ChannelUnvoteRequestBlock built from chatId and channelId. It
 * returns the Job right away without suspending or waiting for the job to finish, so the launched
 * work runs on its own and its failures do not reach this block's caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.pridalor.android.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ChannelUnvoteLaunchBlock(
    private val repository: ChatRepository,
    private val chatId: String,
    private val channelId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Job>) -> Any? {
    private var label: Int = 0
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must hold a scope before
     * the first run.
     */
    private var scope: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val coroutineScope = this.scope as CoroutineScope
                // launch returns as soon as the child is scheduled; the child's context combines
                // this scope with the dispatcher from the repository.
                val unboxed = coroutineScope.launch(
                    ChatRepository.getDispatcher(repository),
                    block = ChannelUnvoteRequestBlock(repository, chatId, channelId, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // The Job is the block's result, which lets the caller cancel or join the
                // background work.
                return unboxed
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * The receiver value becomes this copy's scope, so the copy launches into whatever scope the
     * caller supplies.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance =
            ChannelUnvoteLaunchBlock(repository, chatId, channelId, completion as Continuation<Any?>?)
        instance.scope = value
        return instance as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Job>): Any? {
        return (create(scope, completion) as ChannelUnvoteLaunchBlock).invokeSuspend(Result.success(Unit))
    }
}
