/*
 * Turns one chat snapshot into a PromptSimpleData summary. It returns null when the snapshot has
 * no message or the message type is null or empty. The first value of the metadata map is taken as
 * the nested map, and the title is read from it for prompt types and the key for poll types.
 */
package irl.chat.mapping;

import app.chat.JsonMaps;
import app.chat.model.ChatDataSnapshot;
import app.prompt.PromptSimpleData;

import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ChatMessageMapper {
  /**
   * Has the Java signature of a suspend function but finishes synchronously, never touching the
   * continuation.
   */
  public Object mapMessage(ChatDataSnapshot chatDataSnapshot, Continuation<? super PromptSimpleData> continuation) {
    {
      String chatKey = chatDataSnapshot.getId();
      ChatMessageJson message = chatDataSnapshot.getData();
      PromptSimpleData sessionData = null;
      if (message != null) {
        String type = message.getMessage_type();
        {
          // The comparison is true only for a non-null, non-empty type; for example an empty
          // string gives 1, so no data is built.
          if ((type == null || type.length() == 0 ? 1 : 0) == 0) {
            Map<String, Object> metadata;
            // CollectionsKt.first throws when the metadata map exists but is empty; only a null
            // map yields null here.
            Map<String, ?> metadataMap = (metadata = message.getMetadata()) != null ? (Map<String, ?>) CollectionsKt.first(metadata.values()) : null;
            // A missing primary key becomes an empty id instead of null.
            String id = (id = message.getPrimaryKey()) == null ? "" : id;
            // A message that is neither a prompt nor a poll still yields data, with both title and
            // key null.
            sessionData = new PromptSimpleData(
                    id,
                    chatKey,
                    message.getTimestamp(),
                    message.getModified_at(),
                    IRLMessageMetadata.Companion.isPrompt(type) && metadataMap != null ? JsonMaps.getStringOrDefault((Map<String, ? extends Object>) metadataMap, "title", null, null) : null,
                    IRLMessageMetadata.Companion.isPoll(type) && metadataMap != null ? JsonMaps.getStringOrDefault((Map<String, ? extends Object>) metadataMap, "key", null, null) : null
            );
          }
        }
      }
      return sessionData;
    }
  }
}
