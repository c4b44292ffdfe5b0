/*
 * Immutable value holding a thread's message count, the id and type of the entity it belongs to,
 * and its users. equals, hashCode and toString all use the same four fields. Two instances with
 * equal values therefore behave as the same key in hashed collections.
 */
package irl.thread.model;

import com.pridalor.core.model.items.thread.ThreadType;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadMessageData {
  private final int messagesCount;
  private final long entityId;
  private final ThreadType entityType;
  private final ThreadUsers threadUsers;

  public ThreadMessageData(int messagesCount, long entityId, ThreadType entityType, ThreadUsers threadUsers) {
    // Type and users must be non-null, which lets hashCode call their hashCode without null
    // checks.
    Intrinsics.checkNotNullParameter(entityType, "entityType");
    Intrinsics.checkNotNullParameter(threadUsers, "threadUsers");
    this.messagesCount = messagesCount;
    this.entityId = entityId;
    this.entityType = entityType;
    this.threadUsers = threadUsers;
  }

  public final int getMessagesCount() {
    return this.messagesCount;
  }

  public final long getEntityId() {
    return this.entityId;
  }

  public final ThreadType getEntityType() {
    return this.entityType;
  }

  public final ThreadUsers getThreadUsers() {
    return this.threadUsers;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Pattern-matching instanceof rejects null and other types, and the class is final, so no
    // subclass can break symmetry.
    if (!(o instanceof ThreadMessageData other))
      return false;
    if (this.messagesCount != other.messagesCount)
      return false;
    if (this.entityId != other.entityId)
      return false;
    if (this.entityType != other.entityType)
      return false;
    if (!Intrinsics.areEqual(this.threadUsers, other.threadUsers))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four fields equals compares, in field order with multiplier 31, so equal
    // objects always give equal hashes.
    int result = Integer.hashCode(this.messagesCount);
    result = 31 * result + Long.hashCode(this.entityId);
    result = 31 * result + this.entityType.hashCode();
    result = 31 * result + this.threadUsers.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ThreadMessageData(messagesCount=" + this.messagesCount + ", entityId=" + this.entityId + ", entityType=" + this.entityType + ", threadUsers=" + this.threadUsers + ")";
  }
}
