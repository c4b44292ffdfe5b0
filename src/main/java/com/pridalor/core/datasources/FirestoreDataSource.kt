package com.pridalor.core.datasources

import api.UserApi
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestoreSettings
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import config.ChatConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util.LogUtils
import model.ChatDataChange
import app.chat.model.ChatDataSnapshot
import app.prefs.AppPreferences
import app.chat.model2.VisibleRange
import tracking.TrackerLogger

/**
 * Data source for Firestore.
 */
class FirestoreDataSource(
    private val firebaseApp: FirebaseApp?,
    private val chatDataSource: ChatDataSource,
    private val userApi: UserApi,
    private val cacheManager: AppPreferences,
    private val dispatcher: CoroutineDispatcher,
    private val eventDao: EventDao,
    private val chatConfig: ChatConfig,
    private val developerTracker: TrackerLogger
) {

    private suspend fun getFirestore(): FirebaseFirestore? {
        return firebaseApp?.runCatching {
            signInFirebase(this)
            FirebaseFirestore.getInstance(this).apply {
                setFirestoreSettings(firestoreSettings { })
            }
        }
            ?.onFailure { throwable -> LogUtils.error(logTag, "getFirestore", throwable) }
            ?.getOrNull()
    }

    suspend fun getChatMetadata(
        channel: String, metadata: String
    ) = getChatMetadataCollectionQuery(channel)
        ?.Q()
        ?.let { id -> getFirestore()?.document("$id/$metadata") }
        ?.let { reference -> reference.executeDocumentSnapshot() }

    private suspend fun getChatMetadataCollectionQuery(chatKey: String) =
        chatDataSource.findChannelItem(chatKey)?.run { getChatMetadataReference(channelType, objectId) }

    suspend fun getChatRateLimitSeconds(chatId: String): Flow<Int>? {
        val reference = getObjectReference(chatId) ?: return null
        return getFirestore()?.document("${reference.p()}/public/info")
            ?.let { document -> listenChatDocument(document, developerTracker) }
            ?.map { snapshot -> snapshot.rateLimitSeconds }
    }

    suspend fun getChatRead(chatId: String) =
        getObjectReference(chatId)?.collection("chat_metadata_read")?.run {
            listenTimestampQuery(this, dispatcher, developerTracker)
        }

    suspend fun getChatThreadsSeen(objectType: Int, objectId: Long) =
        cacheManager.getCurrentUserId().let { userId ->
            getChatReference(objectType, objectId)?.p()?.let { id ->
                getFirestore()?.document("$id/threads_seen_v2/$userId")?.run {
                    listenDocument(this)
                }
            }
        }

    suspend fun getChatTyping(
        chatKey: String
    ) = chatDataSource.findChannelItem(chatKey)?.run {
        // No typing listener for channels of public events
        if (isTypeZeroChannel && eventDao.getEvent(objectId)?.irlEvent?.isPublic == true) null
        else getObjectReference(channelType, objectId)?.collection("chat_metadata_typing")?.run {
            listenTimestampQuery(this, dispatcher, developerTracker)
        }
    }

    private suspend fun getMediaCollectionQuery(
        chatKey: String
    ) = chatDataSource.findChannelItem(chatKey)
        ?.run { getChatMetadataReference(channelType, objectId) }
        ?.x("timestamp")

    suspend fun getMediaCollectionPage(
        chatKey: String, limit: Long, lastTimestamp: Double?
    ) = getMediaCollectionQuery(chatKey)
        ?.run {
            lastTimestamp?.run {
                j(this)
            } ?: this
        }
        ?.t(limit)
        ?.run { executeDataQuery() }

    private suspend fun getMessagesCollectionQuery(
        chatKey: String, typing: Boolean = false
    ) = chatDataSource.findChannelItemById(chatKey).run {
        val parentPk = threadId ?: ""
        getMessagesReference(channelType, objectId)
            ?.orderBy(
                "timestamp", Query.Direction.DESCENDING
            )
            ?.N("parent_message", parentPk)
            ?.apply { if (!typing) N("is_deleted", false) }
    }

    private suspend fun getObjectReference(chatKey: String) =
        chatDataSource.findChannelItem(chatKey)?.run { getObjectReference(channelType, objectId) }

    private suspend fun getChatReference(
        channelType: Int, objectId: Long
    ): DocumentReference? {
        val base = when (channelType) {
            in 0..2 -> ""
            else -> return null
        }
        return getFirestore()?.document("$base/$objectId")
    }

    private suspend fun getMessagesReference(
        channelType: Int, objectId: Long
    ) = getChatReference(channelType, objectId)?.p()?.let { id ->
        getFirestore()?.collection("$id/messages")
    }

    private suspend fun getObjectReference(
        channelType: Int, objectId: Long
    ): DocumentReference? {
        val base = when (channelType) {
            in 0..2 -> ""
            else -> return null
        }
        return getFirestore()?.document("$base/$objectId")
    }

    private suspend fun getPollsCollectionQuery(
        channelType: Int, objectId: Long
    ) = getObjectReference(channelType, objectId)?.collection("polls")

    private suspend fun getChatMetadataReference(
        channelType: Int, objectId: Long
    ) = getChatReference(channelType, objectId)?.p()?.let { id -> getFirestore()?.collection("$id/metadata") }

    suspend fun getPollQuery(
        chatKey: String, pollId: String
    ) = chatDataSource.getChannelCounts(chatKey).run {
        getPollsCollectionQuery(second, first)?.Q()?.let { id ->
            getFirestore()?.document("$id/$pollId")
        }
    }?.run { executeDocumentSnapshot() }

    suspend fun getRangeChat(
        channel: String, chatKey: String, visibleRange: VisibleRange
    ) = chatDataSource.findChannelByName(channel)?.run {
        val messages = chatDataSource.getMessagesByChannel(channel)
        val start = messages.indexOfFirst { m -> m.irlMessage.chatKey == chatKey }
        val end = messages.indexOfFirst { m -> m.primaryKey == visibleRange.lastPk }
            .takeIf { end -> end >= 0 } ?: when (visibleRange.lastPk == visibleRange.parentPk) {
            true -> messages.lastIndex
            else -> -1
        }
        when (end >= start) {
            false -> null
            else -> {
                val startMessage = messages.firstOrNull { m ->
                    m.primaryKey == visibleRange.firstPk
                }
                val endMessage = messages.firstOrNull { m ->
                    m.primaryKey == visibleRange.lastPk
                }
                when (startMessage?.irlMessage?.chatKey.isValidCharSequence()
                        || endMessage?.irlMessage?.chatKey.isValidCharSequence()) {
                    false -> null
                    else -> getMessagesCollectionQuery(channel, true)?.run {
                        when {
                            startMessage != null && endMessage != null -> E(
                                startMessage.irlMessage.timestamp
                            ).j(
                                endMessage.irlMessage.timestamp
                            )
                            startMessage != null -> E(
                                startMessage.irlMessage.timestamp
                            ).u(
                                chatConfig.rangeLimit()
                            )
                            endMessage != null -> E(
                                endMessage.irlMessage.timestamp
                            ).u(
                                chatConfig.rangeLimit()
                            )
                            else -> this
                        }
                    }
                }
            }
        }
    }?.run {
        listenChatQuery(this, dispatcher, developerTracker)
    }

    suspend fun triggerCalanedarUpdated(userId: Long) =
        getTriggersReference(userId)?.document("refresh_plans_trigger")
            ?.run { listenChatDocument(this, developerTracker) }

    suspend fun triggerNewActivity(userId: Long) = getTriggersReference(userId)?.document("missed")
        ?.run { listenChatDocument(this, developerTracker) }

    suspend fun triggerNewFriendRequests(userId: Long) =
        getTriggersReference(userId)?.document("new_friend_requests_trigger")?.run { listenDocument(this) }

    suspend fun triggerNewGroup(userId: Long) = getTriggersReference(userId)?.document("new_groups_trigger")
            ?.run { listenChatDocument(this, developerTracker) }

    suspend fun triggerRefreshChatTab(userId: Long) =
        getTriggersReference(userId)?.document("refresh_chat_tab_trigger")?.run {
            listenChatDocument(this, developerTracker)
        }

    private suspend fun getTriggersReference(userId: Long) =
        getFirestore()?.collection("notifications/$userId/triggers/")

    private suspend fun getSingleMessageQuery(channel: String, chatKey: String) =
        chatDataSource.findChannelItem(channel)
            ?.run { getMessagesReference(channelType, objectId) }
            ?.N("is_deleted", false)
            ?.N("primaryKey", chatKey)

    suspend fun getSingleMessage(
        channel: String, chatKey: String
    ) = getSingleMessageQuery(channel, chatKey)
        ?.run { listenChatQuery(this, dispatcher, developerTracker) }

    suspend fun getSingleMessageData(
        channel: String, chatKey: String
    ) = getSingleMessageQuery(channel, chatKey)
        ?.t(1L)
        ?.let { it.executeChatDataQuery(developerTracker = developerTracker) }
        ?.firstOrNull()

    suspend fun getMessageWithId(
        channel: String, messageId: String
    ) = chatDataSource.findChannelItemById(channel)
        .run { getMessagesReference(channelType, objectId) }
        ?.document(messageId)
        ?.run { executeChatDocumentSnapshot(developerTracker = developerTracker) }

    private suspend fun getThreadMessagesQuery(channel: String, threadPk: String) =
        chatDataSource.findChannelItem(channel)
            ?.run { getMessagesReference(channelType, objectId) }
            ?.orderBy("timestamp", Query.Direction.DESCENDING)
            ?.N("is_deleted", false)
            ?.N("parent_message", threadPk)

    suspend fun getThreadMessages(
        channel: String, threadPk: String, limit: Long
    ) = getThreadMessagesQuery(channel, threadPk)
        ?.t(limit)
        ?.let { it.executeChatDataQuery(developerTracker = developerTracker) }

    private suspend fun getThreadParentMessagesStartingAtMostRecentQuery(
        channel: String, userId: Long
    ) = chatDataSource.findChannelItem(channel)
        ?.run { getMessagesReference(channelType, objectId) }
        ?.N("is_deleted", false)
        ?.M("users_subscribed", userId)
        ?.orderBy("modified_at", Query.Direction.DESCENDING)

    suspend fun getThreadParentMessagesPage(
        chatKey: String, userId: Long, limit: Long, lastTimestamp: Double?
    ) = getThreadParentMessagesStartingAtMostRecentQuery(chatKey, userId)
        ?.run {
            lastTimestamp?.run {
                D(this)
            } ?: this
        }?.t(limit)?.run {
            executeChatDataQuery(developerTracker = developerTracker)
        }

    private suspend fun getTrendingMessagesStartingAtMostRecentQuery(
        chatKey: String
    ) = chatDataSource.findChannelItemById(chatKey).run { getMessagesReference(channelType, objectId) }
        ?.N("is_deleted", false)
        ?.N("is_trending_chat", true)
        ?.orderBy("modified_at", Query.Direction.DESCENDING)

    suspend fun getTrendingMessagesPage(
        chatKey: String, limit: Long, lastTimestamp: Double?
    ) = getTrendingMessagesStartingAtMostRecentQuery(chatKey)
        ?.run { lastTimestamp?.let { D(it) } ?: this }
        ?.t(limit)
        ?.run { executeChatDataQuery(developerTracker = developerTracker) }

    suspend fun getFirstMessageQuery(
        chatKey: String
    ) = getMessagesCollectionQuery(chatKey, typing = false)
        ?.u(1L)
        ?.run { executeChatDataQuery(developerTracker = developerTracker) }
        ?.firstOrNull()

    suspend fun getFirstPageChatQuery(chatKey: String): List<ChatDataSnapshot>? =
        getMessagesCollectionQuery(chatKey, typing = false)?.t(chatConfig.firstPageLimit())?.run {
            executeChatDataQuery(developerTracker = developerTracker)
        }

    suspend fun getMoreMessages(
        channel: String, lastTimestamp: Double?
    ): List<ChatDataSnapshot>? {
        val messages = chatDataSource.getMessagesByChannel(channel)
        val timestamp = lastTimestamp ?: messages.lastOrNull()?.irlMessage?.timestamp
        return timestamp?.run {
            getMessagesCollectionQuery(channel, typing = false)?.D(
                this@run
            )?.t(chatConfig.rangeLimit())?.run {
                executeChatDataQuery(developerTracker = developerTracker)
            }
        }
    }

    suspend fun getNewChat(
        srcChatKey: String, chatKeyPk: String?
    ): Flow<ChatDataChange>? = getMessagesCollectionQuery(srcChatKey, typing = false)?.run {
        chatKeyPk?.run {
            chatDataSource.findMessageByKey(this)
        }?.let {
            j(it.irlMessage.timestamp)
        } ?: this
    }?.run { listenChatQuery(this, dispatcher, developerTracker) }

    suspend fun getMessagesOfTypeReference(
        channel: String, limit: Long, lastTimestamp: Double?,
        types: Array<IRLMessageMetadata.MetaDataType>
    ) = getMessagesCollectionQuery(channel, typing = false)?.O(
        "message_type", types.map { it.label }.toList()
    )?.run {
        lastTimestamp?.run {
            D(this)
        } ?: this
    }?.run {
        when {
            limit > 0 -> t(limit)
            else -> this
        }
    }?.run { executeChatDataQuery(developerTracker = developerTracker) }

    fun signOut() = firebaseApp?.run { FirebaseAuth.getInstance(this).j() }

    suspend fun signInFirebase(firebaseApp: FirebaseApp) {
        val firebaseAuth = FirebaseAuth.getInstance(firebaseApp)
        if (firebaseAuth.e() != null) return
        var token: String? = cacheManager.getFirebaseAuth()
        if (token.isNullOrEmpty()) {
            userApi.fetchSelf().data?.data?.token?.let {
                token = it
                cacheManager.setFirebaseAuth(token = it)
            }
        }
        if (token.isValidCharSequence()) {
            firebaseAuth.signInWithCustomToken(token!!).await()
        }
    }

    companion object {
        private val logTag = FirestoreDataSource::class.java.simpleName
    }
}
