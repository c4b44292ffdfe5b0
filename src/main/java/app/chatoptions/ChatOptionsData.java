/*
 * Immutable value describing the message an options sheet acts on: the channel, an owner flag, a
 * nested Chat snapshot of the message state, an optional poll key, optional share text and the
 * message info. equals, hashCode and toString cover every field, so instances built from the same
 * values compare equal and hash alike. Chat follows the same pattern for the message's own flags
 * and keys, but checks nothing for null.
 */
package app.chatoptions;

import co.pridalor.android.features.chat.ChatMessageOptionsSheet;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOptionsData {
  private final String channelId;

  private final boolean channelOwner;

  private final ChatOptionsData.Chat chat;

  private final String pollKey;

  private final String dataToShare;

  private final ChatMessageOptionsSheet.MessageInfo messageInfo;

  public ChatOptionsData(String channelId, boolean channelOwner,
      ChatOptionsData.Chat chat, String pollKey, String dataToShare,
      ChatMessageOptionsSheet.MessageInfo messageInfo) {
    // Only these three are checked, and a null for any of them throws NullPointerException before
    // any field is assigned. pollKey and dataToShare may be null.
    Intrinsics.checkNotNullParameter(channelId, "channelId");
    Intrinsics.checkNotNullParameter(chat, "chat");
    Intrinsics.checkNotNullParameter(messageInfo, "messageInfo");
    this.channelId = channelId;
    this.channelOwner = channelOwner;
    this.chat = chat;
    this.pollKey = pollKey;
    this.dataToShare = dataToShare;
    this.messageInfo = messageInfo;
  }

  public final String getChannelId() {
    return channelId;
  }

  public final Chat getChat() {
    return chat;
  }

  public final String getDataToShare() {
    return dataToShare;
  }

  public final ChatMessageOptionsSheet.MessageInfo getMessageInfo() {
    return messageInfo;
  }

  public final String getPollKey() {
    return pollKey;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof ChatOptionsData)) {
      return false;
    }
    ChatOptionsData data = (ChatOptionsData)other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; this matters for
    // the nullable pollKey and dataToShare.
    if(!Intrinsics.areEqual(channelId, data.channelId)) {
      return false;
    }
    if(channelOwner != data.channelOwner) {
      return false;
    }
    if(!Intrinsics.areEqual(chat, data.chat)) {
      return false;
    }
    if(!Intrinsics.areEqual(pollKey, data.pollKey)) {
      return false;
    }
    if(!Intrinsics.areEqual(dataToShare, data.dataToShare)) {
      return false;
    }
    if(!Intrinsics.areEqual(messageInfo, data.messageInfo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // channelId, chat and messageInfo are hashed directly because the constructor rejects null for
    // them, while pollKey and dataToShare add 0 when null. Each step multiplies by 31 before
    // adding the next field, in the order equals compares them. For example, with owner true the
    // second step is channelId.hashCode() * 31 + 1.
    int result = channelId.hashCode();
    int ownerHash = channelOwner ? 1 : 0;
    result = ((result * 31 + ownerHash) * 31 + chat.hashCode()) * 31;
    result = (result + (pollKey == null ? 0 : pollKey.hashCode())) * 31;
    return (result + (dataToShare != null ? dataToShare.hashCode() : 0)) * 31 + messageInfo.hashCode();
  }

  @Override
  public String toString() {
    return "ChatOptionsData(channelId=" + channelId + ", channelOwner=" + channelOwner + ", chat=" + chat + ", pollKey=" + pollKey + ", dataToShare=" + dataToShare + ", messageInfo=" + messageInfo + ')';
  }

  /**
   * Snapshot of one chat message's state flags and identifying keys.
   */
  public static final class Chat {
    private final String key;

    private final String primaryKey;

    private final boolean isDeleted;

    private final boolean isCompleted;

    private final boolean isSendFailed;

    private final boolean owner;

    private final String messageType;

    private final boolean hasThreadMessages;

    /**
     * Unlike the outer constructor this checks nothing, so key, primaryKey and messageType may all
     * be null.
     */
    public Chat(String key, String primaryKey, boolean isDeleted,
        boolean isCompleted, boolean isSendFailed, boolean owner, String messageType,
        boolean hasThreadMessages) {
      this.key = key;
      this.primaryKey = primaryKey;
      this.isDeleted = isDeleted;
      this.isCompleted = isCompleted;
      this.isSendFailed = isSendFailed;
      this.owner = owner;
      this.messageType = messageType;
      this.hasThreadMessages = hasThreadMessages;
    }

    public final boolean getHasThreadMessages() {
      return hasThreadMessages;
    }

    public final String getKey() {
      return key;
    }

    public final boolean getOwner() {
      return owner;
    }

    public final String getPrimaryKey() {
      return primaryKey;
    }

    @Override
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof ChatOptionsData.Chat)) {
        return false;
      }
      ChatOptionsData.Chat otherChat = (ChatOptionsData.Chat)other;
      if(!Intrinsics.areEqual(key, otherChat.key)) {
        return false;
      }
      if(!Intrinsics.areEqual(primaryKey, otherChat.primaryKey)) {
        return false;
      }
      if(isDeleted != otherChat.isDeleted) {
        return false;
      }
      if(isCompleted != otherChat.isCompleted) {
        return false;
      }
      if(isSendFailed != otherChat.isSendFailed) {
        return false;
      }
      if(owner != otherChat.owner) {
        return false;
      }
      if(!Intrinsics.areEqual(messageType, otherChat.messageType)) {
        return false;
      }
      if(hasThreadMessages != otherChat.hasThreadMessages) {
        return false;
      }
      return true;
    }

    public final boolean isCompleted() {
      return isCompleted;
    }

    public final boolean isDeleted() {
      return isDeleted;
    }

    public final boolean isSendFailed() {
      return isSendFailed;
    }

    @Override
    public int hashCode() {
      // Every reference field adds 0 when null and each boolean adds 1 or 0, with a multiply by 31
      // between steps. With all fields null or false every step stays 0, so the hash is 0.
      int result = (key == null ? 0 : key.hashCode()) * 31;
      result = (result + (primaryKey == null ? 0 : primaryKey.hashCode())) * 31;
      result = (result + (isDeleted ? 1 : 0)) * 31;
      result = (result + (isCompleted ? 1 : 0)) * 31;
      result = (result + (isSendFailed ? 1 : 0)) * 31;
      result = (result + (owner ? 1 : 0)) * 31;
      result = (result + (messageType != null ? messageType.hashCode() : 0)) * 31;
      return result + (hasThreadMessages ? 1 : 0);
    }

    @Override
    public String toString() {
      return "Chat(key=" + key + ", primaryKey=" + primaryKey + ", isDeleted=" + isDeleted + ", isCompleted=" + isCompleted + ", isSendFailed=" + isSendFailed + ", owner=" + owner + ", messageType=" + messageType + ", hasThreadMessages=" + hasThreadMessages + ')';
    }
  }
}
