/*
 * Declares blocking save, lookup and delete of drafts per channel and user.
 */
package app.user.db;

import com.pridalor.core.model.chat.MessageDraft;

public interface MessageDraftDao {
  void deleteDraft(String channelId, long userId);

  void insert(MessageDraft draft);

  MessageDraft getDraft(String channelId, long userId);
}
