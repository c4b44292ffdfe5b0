/*
 * Runs a background chat refresh: it reads a channel's identity from the work input, builds a
 * channel key, and asks the chat repository whether that chat is active, also making sure a parent
 * message is present locally or fetched. doWork fills the private fields first, and updateChat and
 * checkForParentMessage then read them. Dependencies are injected in the init block, so they are
 * set before doWork runs. When started from a notification, the update runs under a configured
 * timeout, and a timeout is reported as success with a flag instead of an error.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import af.ChatAnalytics
import app.di2.AppInjector
import app.invite.usecase.InviteCountUseCase
import app.util.LogUtils
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.chat.channel.IRLChatChannel
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import pv.ChatConfig

class ChatWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object

    @Inject
    lateinit var chatRepository: ChatRepository
    @Inject
    lateinit var getMembersCountUseCase: InviteCountUseCase
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var chatConfig: ChatConfig
    @Inject
    lateinit var chatAnalytics: ChatAnalytics
    /**
     * These fields hold their defaults until doWork sets them, and updateChat reads them, so
     * updateChat must only run after doWork has filled them.
     */
    private var channelType: Int = -1
    private var channelObjectId: Long = -1
    private var parentMessageId: String? = null
    private var parentMessagePrimaryKey: String? = null
    private var channelId: String = ""


    init {
        AppInjector.injectChatWorker(this)
    }

    override suspend fun doWork(): Result {
        channelType = inputData.getInt("CHANNEL_TYPE", -1)
        channelObjectId = inputData.getLong("CHANNEL_OBJECT_ID", -1)
        parentMessageId = inputData.getString("CHANNEL_PARENT_MESSAGE_ID")
        parentMessagePrimaryKey =
            inputData.getString("CHANNEL_PARENT_MESSAGE_PRIMARY_KEY")
        // A null key becomes an empty string, which the check below treats as no usable channel.
        channelId =
            IRLChatChannel.keyForType(channelType, channelObjectId, parentMessageId) ?: ""

        val isStartedFromNotification =
            inputData.getBoolean("IS_STARTED_FROM_NOTIFICATION", false)

        // With no channel key there is nothing to refresh, so a notification start still ends in
        // success while any other start fails.
        if (channelId.isEmpty()) {
            return if (isStartedFromNotification) Result.success() else Result.failure()
        }

        // Not started from a notification: we just try to update chat once and finish
        if (!isStartedFromNotification) {
            // Passing false means an error ends in failure carrying error_message, never a retry.
            return updateChat(false)
        }

        // If worker is started from notification, we retry
        try {
            val timeout = chatConfig.chatWorkerTimeout()
            // withTimeout throws TimeoutCancellationException when the configured limit passes,
            // and updateChat rethrows it so that it reaches the catch below.
            return withTimeout(timeout) {
                updateChat(true)
            }
        } catch (e: TimeoutCancellationException) {
            // ignored
        }

        // This is reached only after a timeout, and it records the channel's member count for
        // analytics before reporting.
        val getMembersCountUseCaseParams =
            InviteCountUseCase.Params(channelType, channelObjectId)
        val membersCountResult = getMembersCountUseCase.doWork(getMembersCountUseCaseParams)
        chatAnalytics.trackMembersCount(membersCountResult)

        val output = Data.Builder()
            .putBoolean("com.pridalor.irl.CHAT_UPDATE_TIMED_OUT", true)
            .build()

        // A timeout still ends in success, and the caller can read the timed-out flag from the
        // output.
        return Result.success(output)
    }

    private suspend fun updateChat(isFirst: Boolean): Result {
        try {
            val channelUpdated = chatRepository.isChatActive(channelId)
            // With no parent key, messageMissing defaults to true, so CHAT_UPDATED then depends
            // only on isChatActive.
            val messageMissing = parentMessagePrimaryKey?.let {
                checkForParentMessage(channelType, channelObjectId, it)
            } ?: true

            val output = Data.Builder()
                .putBoolean("com.pridalor.irl.CHAT_UPDATED", channelUpdated && messageMissing)
                .build()
            return Result.success(output)
        } catch (e: Throwable) {
            // Catching the timeout here would turn it into a retry and hide it from doWork's
            // withTimeout.
            if (e is TimeoutCancellationException) {
                throw e
            }
            LogUtils.error("ChatWorker", e.message, e)

            val output = Data.Builder().putString("error_message", e.message).build()
            // On the notification path an error asks WorkManager to reschedule the work, and
            // otherwise it fails with the message attached.
            return if (isFirst) Result.retry() else Result.failure(output)
        }
    }

    private suspend fun checkForParentMessage(
        channelType: Int,
        channelObjectId: Long,
        parentMessagePrimaryKey: String
    ): Boolean {
        // Unlike the key in doWork, this one is built without parentMessageId, so it is the
        // channel's own key.
        val channelKey = IRLChatChannel.keyForType(channelType, channelObjectId) ?: ""
        val foundParent =
            chatRepository.hasParentMessage(parentMessagePrimaryKey, channelKey)
        // The result is true if the parent is stored locally, and otherwise it is whatever the
        // remote fetch returns.
        return if (foundParent) {
            // parent message found
            true
        } else {
            // parent message not found locally
            chatRepository.fetchParentMessage(channelKey, parentMessagePrimaryKey)
        }
    }

}
