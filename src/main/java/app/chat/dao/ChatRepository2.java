/*
 * Declares the chat message store: writing, updating, deleting and counting messages by string id,
 * storing uploading and link metadata, and reading messages through paging sources, one-shot
 * lookups and a Flow of message text. Methods that take a Continuation are Kotlin suspend
 * functions seen from Java.
 */
package app.chat.dao;

import androidx.paging.PagingSource;

import app.chat.model2.ChatMetadata;
import app.chat.model2.UserMediaRelation;

import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.IRLUploadingChatMetadata;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ChatRepository2 {

    /**
     * Suspending call: the Integer arrives through the continuation, and the Object return is
     * either that value or the coroutine suspension marker.
     */
    Object getMessageCount(String id, Continuation<? super Integer> continuation);

    Object insertMessages(List<ChatMetadata> messages, Continuation<? super Unit> continuation);

    PagingSource<Integer, ChatMetadata> getChatPagingSource(String messengerId);

    Object insertUploadingMetadata(IRLUploadingChatMetadata uploadingMetadata, Continuation<? super Unit> continuation);

    Object insertLinkMetadata(IRLLinkMetadata linkMetadata, Continuation<? super Unit> continuation);

    Object getUploadingMetadata(String id, Continuation<? super IRLUploadingChatMetadata> continuation);

    /**
     * Unlike getUploadingMetadata, this lookup and getMessage return their result directly,
     * without a continuation.
     */
    IRLLinkMetadata getLinkMetadata(String id);

    Object deleteMessage(String id, Continuation<? super Unit> continuation);

    Object getMessages(String id, Continuation<? super List<UserMediaRelation>> continuation);

    Object getThumbnailUrl(String id, Continuation<? super String> continuation);

    UserMediaRelation getMessage(String id);

    PagingSource<Integer, UserMediaRelation> getMessagesPagingSource(String id);

    Object fetchMessageText(String id, Continuation<? super String> continuation);

    Flow<String> observeMessageText(String id);

    Object updateMessage(ChatMetadata message, Continuation<? super Unit> continuation);
}
