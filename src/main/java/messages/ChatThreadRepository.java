/*
 * Declares per-chat thread access keyed by chatId: Flow streams of paged UserMedia, of paged
 * ChatMetadata and of an unread flag. It also declares suspend calls, completing through their
 * Continuation, for cached, pinned and searched threads, mute state, and a delete that yields a
 * Boolean.
 */
package messages;

import androidx.paging.PagingData;

import java.util.List;

import app.social.ChatMetadata;
import app.social.UserMedia;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ChatThreadRepository {
   Flow<PagingData<UserMedia>> observeThreadsPaged(String chatId);

   Object getCachedThreads(String chatId, Continuation<? super List<ChatMetadata>> continuation);

   Flow<PagingData<ChatMetadata>> observeThreads(String chatId);

   Object searchThreads(String chatId, String query, Continuation<? super List<UserMedia>> continuation);

   public Object isThreadMuted(String chatId, Continuation<? super Boolean> continuation);

   public Object getPinnedThreads(String chatId, Continuation<? super List<ChatMetadata>> continuation);

   Object deleteThread(String chatId, Continuation<? super Boolean> continuation);

   Flow<Boolean> observeHasUnread(String chatId);
}
