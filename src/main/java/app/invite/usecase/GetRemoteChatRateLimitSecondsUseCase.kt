package app.invite.usecase

import com.pridalor.core.datasources.FirestoreDataSource
import kotlinx.coroutines.flow.Flow

/** The chat's slow-mode limit in seconds as the server changes it (null when the chat has no document). */
class GetRemoteChatRateLimitSecondsUseCase(private val firestoreDataSource: FirestoreDataSource) {
    suspend fun doWork(chatId: String): Flow<Int>? = firestoreDataSource.getChatRateLimitSeconds(chatId)
}
