/*
 * Wraps Firestore access for chat and notification data. A chat key or channel name is resolved
 * through ChatDataSource to a channel type and object id, and that pair is mapped to a document
 * under invites, groups or dms. Queries are then built over that document's messages, metadata,
 * polls, typing and read subcollections. Every Firestore lookup goes through getFirestore, which
 * first tries to sign in with a custom token, so no query runs before that attempt. Results come
 * back as one-shot reads bounded by a 30-second timeout, or as Flows backed by snapshot listeners
 * that are removed when collection stops. The top-level extensions turn documents and changes into
 * snapshot model types, logging mapping errors to TrackerLogger instead of throwing them.
 */
package com.pridalor.core.datasources

import api.UserApi
import app.chat.model.ChatDataSnapshot
import app.chat.model.DataChanged
import app.chat.model.DataSnapshot
import app.chat.model.TimestampSnapshot
import app.chat.model.TimestampSnapshotChanged
import app.chat.model2.VisibleRange
import app.prefs.AppPreferences
import app.util.LogUtils
import app.chat.model.ChatDataSnapshotChanged
import app.chat.model.DataRefresh
import app.chat.model.FirestoreChangeTypesKt
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestoreSettings
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.android.core.data.entities.json.chat.TimestampJson
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.DataChangedType
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import pv.ChatConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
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

    /**
     * Signs in, then fetches the instance and applies FirestoreSettingsConfigurator on each call.
     * A null firebaseApp gives null without logging. Any exception from sign-in or setup is caught
     * by runCatching, logged under logTag and turned into null, so every caller must treat null as
     * "Firestore unavailable".
     */
    private suspend fun getFirestore(): FirebaseFirestore? {
        return firebaseApp?.runCatching {
            signInFirebase(this)
            FirebaseFirestore.getInstance(this).apply {
                setFirestoreSettings(firestoreSettings(FirestoreSettingsConfigurator))
            }
        }
            ?.onFailure { throwable -> LogUtils.error(logTag, "getFirestore", throwable) }
            ?.getOrNull()
    }

    /**
     * Reads one document named by metadata from the channel's metadata collection, once. It
     * returns null when the chat key has no channel item, the channel type has no path, or
     * Firestore is unavailable.
     */
    suspend fun getChatMetadata(
        channel: String, metadata: String
    ) = getChatMetadataCollectionQuery(channel)
        ?.path
        ?.let { id -> getFirestore()?.document("$id/$metadata") }
        ?.let { reference -> reference.execute() }

    /**
     * Gives null when findChannelItem knows no channel for chatKey.
     */
    private suspend fun getChatMetadataCollectionQuery(chatKey: String) =
        chatDataSource.findChannelItem(chatKey)?.run { getChatMetadataReference(channelType, objectId) }

    /**
     * Listens to {chat document}/public/info and maps each emission to its rate limit. A missing
     * document arrives as null and a missing field as null; both map to 0. For example, a document
     * without chat_rate_limit_seconds yields 0.
     */
    suspend fun getChatRateLimitSeconds(chatId: String): Flow<Int>? {
        val reference = getObjectReference(chatId) ?: return null
        return getFirestore()?.document("${reference.path}/public/info")
            ?.let { document -> document.listenChatDataSnapshot(developerTracker) }
            ?.map { snapshot -> snapshot?.data?.chat_rate_limit_seconds ?: 0 }
    }

    /**
     * Emits one TimestampSnapshotChanged per mappable change in chat_metadata_read, then
     * DataRefresh after each batch (see listenTimestampSnapshot).
     */
    suspend fun getChatRead(chatId: String) =
        getObjectReference(chatId)?.collection("chat_metadata_read")?.run {
            listenTimestampSnapshot(dispatcher, developerTracker)
        }

    /**
     * objectType is used as the channel type, so only 0, 1 and 2 give a path. For user 7 in group
     * 42 the listened document is groups/42/threads_seen_v2/7. It emits null while that document
     * does not exist.
     */
    suspend fun getChatThreadsSeen(objectType: Int, objectId: Long) =
        cacheManager.getCurrentUserId().let { userId ->
            getChatReference(objectType, objectId)?.path?.let { id ->
                getFirestore()?.document("$id/threads_seen_v2/$userId")?.run {
                    listen()
                }
            }
        }

    /**
     * Returns null when the chat key is unknown or the channel type has no path. Otherwise it
     * returns a Flow of typing timestamp changes, each batch ending with DataRefresh.
     */
    suspend fun getChatTyping(
        chatKey: String
    ) = chatDataSource.findChannelItem(chatKey)?.run {
        // No typing listener for channels of public events
        if (isTypeZeroChannel && eventDao.getEvent(objectId)?.irlEvent?.isPublic == true) null
        else getObjectReference(channelType, objectId)?.collection("chat_metadata_typing")?.run {
            listenTimestampSnapshot(dispatcher, developerTracker)
        }
    }

    /**
     * Sorts the channel's metadata collection by ascending timestamp. The sort order is what gives
     * endAt in getMediaCollectionPage its meaning.
     */
    private suspend fun getMediaCollectionQuery(
        chatKey: String
    ) = chatDataSource.findChannelItem(chatKey)
        ?.run { getChatMetadataReference(channelType, objectId) }
        ?.orderBy("timestamp")

    /**
     * With lastTimestamp, endAt caps the ascending range at that value, inclusive, and limit then
     * keeps the first items of that range. For timestamps 1 to 10, lastTimestamp 6 and limit 3,
     * the result is 1, 2 and 3. Without lastTimestamp, the first limit items overall are returned.
     */
    suspend fun getMediaCollectionPage(
        chatKey: String, limit: Long, lastTimestamp: Double?
    ) = getMediaCollectionQuery(chatKey)
        ?.run {
            lastTimestamp?.run {
                endAt(this)
            } ?: this
        }
        ?.limit(limit)
        ?.run { execute() }

    /**
     * Sorts newest first and keeps only messages whose parent_message equals the channel's
     * threadId. With typing true, it skips the is_deleted step. Callers that add cursors (startAt,
     * startAfter, endAt) rely on this descending timestamp order.
     */
    private suspend fun getMessagesCollectionQuery(
        chatKey: String, typing: Boolean = false
    ) = chatDataSource.findChannelItemById(chatKey).run {
        // A null threadId is replaced by an empty string for the parent_message filter.
        val parentPk = threadId ?: ""
        getMessagesReference(channelType, objectId)
            ?.orderBy(
                "timestamp", Query.Direction.DESCENDING
            )
            ?.whereEqualTo("parent_message", parentPk)
            ?.apply { if (!typing) whereEqualTo("is_deleted", false) }
    }

    /**
     * Resolves a chat key to its chat document. It gives null for an unknown key or an unmapped
     * channel type.
     */
    private suspend fun getObjectReference(chatKey: String) =
        chatDataSource.findChannelItem(chatKey)?.run { getObjectReference(channelType, objectId) }

    /**
     * Maps the channel type to a top-level collection, so type 1 with object id 42 gives
     * groups/42. Any type other than 0, 1 or 2 returns null before Firestore is touched.
     */
    private suspend fun getChatReference(
        channelType: Int, objectId: Long
    ): DocumentReference? {
        val base = when (channelType) {
            0 -> "invites"
            1 -> "groups"
            2 -> "dms"
            else -> return null
        }
        return getFirestore()?.document("$base/$objectId")
    }

    /**
     * Builds {chat document}/messages. The path comes from one getFirestore call and the
     * collection from a second one, so sign-in is attempted twice.
     */
    private suspend fun getMessagesReference(
        channelType: Int, objectId: Long
    ) = getChatReference(channelType, objectId)?.path?.let { id ->
        getFirestore()?.collection("$id/messages")
    }

    /**
     * Uses the same mapping as getChatReference and yields the same path. This variant is the one
     * used for polls, typing, read state and public info.
     */
    private suspend fun getObjectReference(
        channelType: Int, objectId: Long
    ): DocumentReference? {
        val base = when (channelType) {
            0 -> "invites"
            1 -> "groups"
            2 -> "dms"
            else -> return null
        }
        return getFirestore()?.document("$base/$objectId")
    }

    /**
     * The polls subcollection under the chat document, or null for unmapped channel types.
     */
    private suspend fun getPollsCollectionQuery(
        channelType: Int, objectId: Long
    ) = getObjectReference(channelType, objectId)?.collection("polls")

    /**
     * The metadata subcollection under the chat document, shared by getChatMetadata and the media
     * queries.
     */
    private suspend fun getChatMetadataReference(
        channelType: Int, objectId: Long
    ) = getChatReference(channelType, objectId)?.path?.let { id -> getFirestore()?.collection("$id/metadata") }

    /**
     * getChannelCounts returns a pair. Its second value is passed as the channel type and its
     * first as the object id. The poll document is then read once, with a timeout.
     */
    suspend fun getPollQuery(
        chatKey: String, pollId: String
    ) = chatDataSource.getChannelCounts(chatKey).run {
        getPollsCollectionQuery(second, first)?.path?.let { id ->
            getFirestore()?.document("$id/$pollId")
        }
    }?.run { execute() }

    /**
     * Builds a live query over the stored range firstPk to lastPk. It returns null when the
     * channel name is unknown, when the end index falls before the start index, or when neither
     * boundary message has a valid chatKey.
     */
    suspend fun getRangeChat(
        channel: String, chatKey: String, visibleRange: VisibleRange
    ) = chatDataSource.findChannelByName(channel)?.run {
        val messages = chatDataSource.getMessagesByChannel(channel)
        // The index of the first stored message whose chatKey matches, or -1 when none matches.
        val start = messages.indexOfFirst { m -> m.irlMessage.chatKey == chatKey }
        // When lastPk is not stored locally, the end becomes the last index only if lastPk equals
        // parentPk; otherwise it becomes -1. For example, with start 2 and lastPk missing and
        // different from parentPk, end -1 < 2 gives null. With both indexes at -1 the check
        // passes.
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
                        // The query is sorted newest first, so startAt to endAt covers documents
                        // only when the first message's timestamp is not lower than the last's.
                        // With one boundary known, the range starts at its timestamp and
                        // limitToLast keeps the final chatLoadMorePageSize documents of that
                        // range.
                        when {
                            startMessage != null && endMessage != null -> startAt(
                                startMessage.irlMessage.timestamp
                            ).endAt(
                                endMessage.irlMessage.timestamp
                            )
                            startMessage != null -> startAt(
                                startMessage.irlMessage.timestamp
                            ).limitToLast(
                                chatConfig.chatLoadMorePageSize()
                            )
                            endMessage != null -> startAt(
                                endMessage.irlMessage.timestamp
                            ).limitToLast(
                                chatConfig.chatLoadMorePageSize()
                            )
                            else -> this
                        }
                    }
                }
            }
        }
    }?.run {
        // Applies to the built Query, or to null, so the whole call is null whenever any step
        // above gave null.
        listenChatDataSnapshot(dispatcher, developerTracker)
    }

    /**
     * Each trigger is a document under notifications/{userId}/triggers. The Flow emits its current
     * content on every change and null while it does not exist.
     */
    suspend fun triggerCalanedarUpdated(userId: Long) =
        getTriggersReference(userId)?.document("refresh_plans_trigger")
            ?.run { listenChatDataSnapshot(developerTracker) }

    suspend fun triggerNewActivity(userId: Long) = getTriggersReference(userId)?.document("missed")
        ?.run { listenChatDataSnapshot(developerTracker) }

    /**
     * Unlike the other triggers, this one emits raw DataSnapshot maps through listen() rather than
     * ChatDataSnapshot.
     */
    suspend fun triggerNewFriendRequests(userId: Long) =
        getTriggersReference(userId)?.document("new_friend_requests_trigger")?.run { listen() }

    suspend fun triggerNewGroup(userId: Long) = getTriggersReference(userId)?.document("new_groups_trigger")
            ?.run { listenChatDataSnapshot(developerTracker) }

    suspend fun triggerRefreshChatTab(userId: Long) =
        getTriggersReference(userId)?.document("refresh_chat_tab_trigger")?.run {
            listenChatDataSnapshot(developerTracker)
        }

    /** Deletes one of the user's trigger documents, so that it does not fire again. */
    suspend fun removeTrigger(userId: Long, name: String) {
        // Suspends until the delete finishes, with no timeout. A failed delete throws from await,
        // and a missing Firestore instance makes this a no-op.
        getTriggersReference(userId)?.document(name)?.delete()?.await()
    }

    private suspend fun getTriggersReference(userId: Long) =
        getFirestore()?.collection("notifications/$userId/triggers/")

    /**
     * Matches the message whose primaryKey field equals chatKey and that is not marked deleted.
     */
    private suspend fun getSingleMessageQuery(channel: String, chatKey: String) =
        chatDataSource.findChannelItem(channel)
            ?.run { getMessagesReference(channelType, objectId) }
            ?.whereEqualTo("is_deleted", false)
            ?.whereEqualTo("primaryKey", chatKey)

    /**
     * Live changes for that single-message query, each batch followed by a REFRESH marker.
     */
    suspend fun getSingleMessage(
        channel: String, chatKey: String
    ) = getSingleMessageQuery(channel, chatKey)
        ?.run { listenChatDataSnapshot(dispatcher, developerTracker) }

    /**
     * limit(1) fetches at most one document. An empty result gives null through firstOrNull.
     */
    suspend fun getSingleMessageData(
        channel: String, chatKey: String
    ) = getSingleMessageQuery(channel, chatKey)
        ?.limit(1L)
        ?.let { it.executeChatSnapshot(developerTracker = developerTracker) }
        ?.firstOrNull()

    /**
     * Reads the message document by its Firestore id, once. findChannelItemById is used without a
     * null check here.
     */
    suspend fun getMessageWithId(
        channel: String, messageId: String
    ) = chatDataSource.findChannelItemById(channel)
        .run { getMessagesReference(channelType, objectId) }
        ?.document(messageId)
        ?.run { executeChatSnapshot(developerTracker = developerTracker) }

    /**
     * Replies in one thread: not deleted, parent_message equal to threadPk, newest first.
     */
    private suspend fun getThreadMessagesQuery(channel: String, threadPk: String) =
        chatDataSource.findChannelItem(channel)
            ?.run { getMessagesReference(channelType, objectId) }
            ?.orderBy("timestamp", Query.Direction.DESCENDING)
            ?.whereEqualTo("is_deleted", false)
            ?.whereEqualTo("parent_message", threadPk)

    suspend fun getThreadMessages(
        channel: String, threadPk: String, limit: Long
    ) = getThreadMessagesQuery(channel, threadPk)
        ?.limit(limit)
        ?.let { it.executeChatSnapshot(developerTracker = developerTracker) }

    /**
     * Messages the user is subscribed to, ordered by modified_at with the newest first. The paging
     * cursor compares against modified_at, not timestamp.
     */
    private suspend fun getThreadParentMessagesStartingAtMostRecentQuery(
        channel: String, userId: Long
    ) = chatDataSource.findChannelItem(channel)
        ?.run { getMessagesReference(channelType, objectId) }
        ?.whereEqualTo("is_deleted", false)
        ?.whereArrayContains("users_subscribed", userId)
        ?.orderBy("modified_at", Query.Direction.DESCENDING)

    /**
     * With lastTimestamp, startAfter skips values at or above it in this descending order. For
     * example, a cursor of 500 returns entries with modified_at below 500.
     */
    suspend fun getThreadParentMessagesPage(
        chatKey: String, userId: Long, limit: Long, lastTimestamp: Double?
    ) = getThreadParentMessagesStartingAtMostRecentQuery(chatKey, userId)
        ?.run {
            lastTimestamp?.run {
                startAfter(this)
            } ?: this
        }?.limit(limit)?.run {
            executeChatSnapshot(developerTracker = developerTracker)
        }

    /**
     * Trending, non-deleted messages ordered by descending modified_at. The cursor in
     * getTrendingMessagesPage works the same way as in getThreadParentMessagesPage.
     */
    private suspend fun getTrendingMessagesStartingAtMostRecentQuery(
        chatKey: String
    ) = chatDataSource.findChannelItemById(chatKey).run { getMessagesReference(channelType, objectId) }
        ?.whereEqualTo("is_deleted", false)
        ?.whereEqualTo("is_trending_chat", true)
        ?.orderBy("modified_at", Query.Direction.DESCENDING)

    suspend fun getTrendingMessagesPage(
        chatKey: String, limit: Long, lastTimestamp: Double?
    ) = getTrendingMessagesStartingAtMostRecentQuery(chatKey)
        ?.run { lastTimestamp?.let { startAfter(it) } ?: this }
        ?.limit(limit)
        ?.run { executeChatSnapshot(developerTracker = developerTracker) }

    /**
     * The query is sorted newest first, so limitToLast(1) returns the oldest matching message. For
     * timestamps 5, 4 and 3, it yields the message at 3.
     */
    suspend fun getFirstMessageQuery(
        chatKey: String
    ) = getMessagesCollectionQuery(chatKey, typing = false)
        ?.limitToLast(1L)
        ?.run { executeChatSnapshot(developerTracker = developerTracker) }
        ?.firstOrNull()

    /**
     * The newest chatFirstPageSize messages of the channel, or thread, in descending order.
     */
    suspend fun getFirstPageChatQuery(chatKey: String): List<ChatDataSnapshot>? =
        getMessagesCollectionQuery(chatKey, typing = false)?.limit(chatConfig.chatFirstPageSize())?.run {
            executeChatSnapshot(developerTracker = developerTracker)
        }

    /**
     * The paging cursor is lastTimestamp when given, else the timestamp of the last locally stored
     * message. It returns null when neither exists.
     */
    suspend fun getMoreMessages(
        channel: String, lastTimestamp: Double?
    ): List<ChatDataSnapshot>? {
        val messages = chatDataSource.getMessagesByChannel(channel)
        val timestamp = lastTimestamp ?: messages.lastOrNull()?.irlMessage?.timestamp
        return timestamp?.run {
            // startAfter on a descending order moves to older messages. For a cursor of 100, the
            // page holds up to chatLoadMorePageSize messages with timestamps below 100.
            getMessagesCollectionQuery(channel, typing = false)?.startAfter(
                this@run
            )?.limit(chatConfig.chatLoadMorePageSize())?.run {
                executeChatSnapshot(developerTracker = developerTracker)
            }
        }
    }

    /**
     * When chatKeyPk matches a stored message, endAt limits the live query to messages from the
     * newest down to that message's timestamp, inclusive. Otherwise the whole ordered query is
     * listened to.
     */
    suspend fun getNewChat(
        srcChatKey: String, chatKeyPk: String?
    ): Flow<DataChanged>? = getMessagesCollectionQuery(srcChatKey, typing = false)?.run {
        chatKeyPk?.run {
            chatDataSource.findMessageByKey(this)
        }?.let {
            endAt(it.irlMessage.timestamp)
        } ?: this
    }?.run { listenChatDataSnapshot(dispatcher, developerTracker) }

    /**
     * Filters by the label of each requested type. lastTimestamp moves the cursor to older
     * messages, and a limit of 0 or less means no limit.
     */
    suspend fun getMessagesOfTypeReference(
        channel: String, limit: Long, lastTimestamp: Double?,
        types: Array<IRLMessageMetadata.MetaDataType>
    ) = getMessagesCollectionQuery(channel, typing = false)?.whereIn(
        "message_type", types.map { it.label }.toList()
    )?.run {
        lastTimestamp?.run {
            startAfter(this)
        } ?: this
    }?.run {
        when {
            limit > 0 -> limit(limit)
            else -> this
        }
    }?.run { executeChatSnapshot(developerTracker = developerTracker) }

    /**
     * Returns null when there is no FirebaseApp.
     */
    fun signOut() = firebaseApp?.run { FirebaseAuth.getInstance(this).signOut() }

    /**
     * The signed-in user's cohort document (cohorts/{userId}), read once so later reads come from the cache.
     * A failed read (offline, no backend) gives null: UserRepository's init starts it and catches nothing.
     */
    suspend fun checkForCohortUpdates() = withContext(dispatcher) {
        // runCatching also absorbs the 30-second timeout thrown from execute, so a slow read
        // yields null as well.
        runCatching { getFirestore()?.document("cohorts/${cacheManager.currentUserId}")?.execute() }.getOrNull()
    }

    /** The client's settings document (config/client), read the same way. */
    suspend fun updateClientConfigCache() = withContext(dispatcher) {
        runCatching { getFirestore()?.document("config/client")?.execute() }.getOrNull()
    }

    /**
     * Returns at once if a Firebase user is already signed in. Otherwise it takes the cached
     * custom token, or fetches one from UserApi and caches it. It signs in only when the token
     * passes isValidCharSequence. Exceptions propagate, which getFirestore turns into null.
     */
    suspend fun signInFirebase(firebaseApp: FirebaseApp) {
        val firebaseAuth = FirebaseAuth.getInstance(firebaseApp)
        if (firebaseAuth.currentUser != null) return
        var token: String? = cacheManager.getFirebaseAuth()
        if (token.isNullOrEmpty()) {
            userApi.fetchSelf().body()?.data?.token?.let {
                token = it
                cacheManager.setFirebaseAuth(it)
            }
        }
        if (token.isValidCharSequence()) {
            firebaseAuth.signInWithCustomToken(token!!).await()
        }
    }

    companion object {
        /**
         * Tag for getFirestore's error log.
         */
        private val logTag = FirestoreDataSource::class.java.simpleName
    }
}

/**
 * A document that fails to map to ChatMessageJson is logged under the listenChatDataSnapshot
 * label. It still yields a snapshot with its id and null data, so callers must handle null data
 * instead of an exception.
 */
fun DocumentSnapshot.toChatDataSnapshot(developerTracker: TrackerLogger): ChatDataSnapshot {
    return try {
        val data = this.toObject(ChatMessageJson::class.java)

        ChatDataSnapshot(this.id, data)
    } catch (throwable: Throwable) {
        developerTracker.logDebug(
            "listenChatDataSnapshot",
            mapOf(
                "reason" to "error: ${throwable.message ?: "Unknown exception"}"
            )
        )

        ChatDataSnapshot(this.id, null)
    }
}

/**
 * Pairs the mapped document with the change type converted by FirestoreChangeTypesKt.
 */
fun DocumentChange.toChatDataChange(developerTracker: TrackerLogger): ChatDataSnapshotChanged {
    return ChatDataSnapshotChanged(
        document.toChatDataSnapshot(developerTracker),
        FirestoreChangeTypesKt.toDataChangedType(type),
    )
}

/**
 * Keeps the raw field map. For a document that does not exist, Firestore gives null data.
 */
fun DocumentSnapshot.toDocumentData(): DataSnapshot {
    return DataSnapshot(this.id, this.data)
}

/**
 * Null when the document does not exist. A mapping failure throws, which toTimestampChange
 * catches.
 */
fun DocumentSnapshot.toTimestampJson(): TimestampJson? {
    return this.toObject(TimestampJson::class.java)
}

/**
 * Returns null for a missing document or a mapping error; callers simply drop it. Errors are
 * logged under the getTimestampSnapshot label.
 */
fun DocumentChange.toTimestampChange(developerTracker: TrackerLogger): TimestampSnapshotChanged? {
    return try {
        val data = document.toTimestampJson()

        data?.let {
            val snapshot =
                TimestampSnapshot(document.id, data)

            TimestampSnapshotChanged(snapshot, FirestoreChangeTypesKt.toDataChangedType(type))
        }
    } catch (throwable: Throwable) {
        developerTracker.logDebug(
            "getTimestampSnapshot",
            mapOf(
                "reason" to "error: ${throwable.message ?: "Unknown exception"}"
            )
        )

        null
    }
}

/**
 * A listener error cancels the producer scope, which stops the flow; awaitClose then removes the
 * listener. trySend does not suspend, so a value is dropped when the flow's buffer is full.
 */
fun DocumentReference.listen(): Flow<DataSnapshot?> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshot, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    trySend(snapshot.toDocumentData())
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }
}

/**
 * Same lifecycle as listen, but it maps existing documents through toChatDataSnapshot and emits
 * null for missing ones.
 */
fun DocumentReference.listenChatDataSnapshot(
    developerTracker: TrackerLogger
): Flow<ChatDataSnapshot?> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshot, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    trySend(
                        snapshot.toChatDataSnapshot(developerTracker)
                    )
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }
}

/**
 * Each listener batch is handled in its own coroutine on dispatcher. These coroutines are not
 * guaranteed to keep listener order on a multi-threaded dispatcher. send suspends, so a slow
 * collector holds back that batch's coroutine.
 */
fun Query.listenChatDataSnapshot(
    dispatcher: CoroutineDispatcher,
    developerTracker: TrackerLogger
): Flow<ChatDataSnapshotChanged> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshots, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshots != null) {
                    launch(dispatcher) {
                        val ids = mutableListOf<String>()

                        // For a batch changing documents a and b, this emits change(a), then
                        // change(b), then one REFRESH with ids [a, b].
                        snapshots.documentChanges.forEach { change ->
                            val changed =
                                change.toChatDataChange(developerTracker)
                                    .also {
                                        send(it)
                                    }

                            ids.add(changed.snapshot.id)
                        }

                        // Refresh marker carrying the ids of every document changed in this batch
                        val snapshot = ChatDataSnapshot("", ChatMessageJson(ids = ids))

                        // Sent even for a batch with no changes, in which case ids is empty.
                        send(
                            ChatDataSnapshotChanged(snapshot, DataChangedType.REFRESH)
                        )
                    }
                }
            }
        awaitClose { listener.remove() }
    }
}

/**
 * Same per-batch structure as the chat listener. Unmappable changes are skipped, and
 * DataRefresh.INSTANCE closes every batch.
 */
fun Query.listenTimestampSnapshot(
    dispatcher: CoroutineDispatcher,
    developerTracker: TrackerLogger
): Flow<DataChanged> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshots, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshots != null) {
                    launch(dispatcher) {
                        snapshots.documentChanges
                            .forEach { change ->
                                change.toTimestampChange(developerTracker)
                                    ?.let { send(it) }
                            }
                        send(
                            DataRefresh.INSTANCE
                        )
                    }
                }
            }
        awaitClose { listener.remove() }
    }
}

/**
 * Maps each document of the query result, keeping result order.
 */
fun QuerySnapshot.toDocumentDataList(): List<DataSnapshot> {
    return map { it.toDocumentData() }
}

/**
 * Throws TimeoutCancellationException if the read takes longer than timeout milliseconds (30
 * seconds by default).
 */
suspend fun DocumentReference.execute(timeout: Long = 30_000L): DataSnapshot =
    withTimeout(timeout) {
        get().await().toDocumentData()
    }

suspend fun Query.execute(timeout: Long = 30_000L): List<DataSnapshot> =
    withTimeout(timeout) {
        get().await().toDocumentDataList()
    }

/**
 * Awaits any Task with the same default 30-second bound.
 */
suspend fun <T> Task<T>.executeChatSnapshot(timeout: Long = 30_000L): T =
    withTimeout(timeout) {
        await()
    }

/**
 * A one-shot read of the document, mapped like listener emissions, so a missing or unmappable
 * document gives null data.
 */
suspend fun DocumentReference.executeChatSnapshot(
    timeout: Long = 30_000L, developerTracker: TrackerLogger
): ChatDataSnapshot =
    withTimeout(timeout) {
        get().await().toChatDataSnapshot(developerTracker)
    }

/**
 * A one-shot query read, mapped document by document in result order, with the same timeout.
 */
suspend fun Query.executeChatSnapshot(
    timeout: Long = 30_000L, developerTracker: TrackerLogger
): List<ChatDataSnapshot> =
    withTimeout(timeout) {
        get().await().map { it.toChatDataSnapshot(developerTracker) }
    }
