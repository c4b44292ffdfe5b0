/*
 * Holds three user lists for a thread (replied, subscribed and silenced), with value equality over
 * all three. The mask constructor, shaped like a Kotlin default-argument bridge, swaps in an empty
 * list for each list whose bit is set. The no-argument constructor passes mask 7, so all three
 * start empty. Only the replied list has a getter.
 */
package irl.thread.model;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUsers {
  /**
   * Stored exactly as passed in; nothing in the class reassigns these fields after construction.
   */
  private List<IRLUser> repliedUsers;
  private List<IRLUser> subscribedUsers;
  private List<IRLUser> silencedUsers;

  public ThreadUsers(List<IRLUser> repliedUsers, List<IRLUser> subscribedUsers, List<IRLUser> silencedUsers) {
    Intrinsics.checkNotNullParameter(repliedUsers, "repliedUsers");
    Intrinsics.checkNotNullParameter(subscribedUsers, "subscribedUsers");
    Intrinsics.checkNotNullParameter(silencedUsers, "silencedUsers");
    this.repliedUsers = repliedUsers;
    this.subscribedUsers = subscribedUsers;
    this.silencedUsers = silencedUsers;
  }

  /** Substitutes empty lists for the arguments whose bits are set in the mask. */
  public ThreadUsers(List list, List list2, List list3, int n, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 1 picks replied, 2 subscribed and 4 silenced; for example mask 5 empties replied and
    // silenced and keeps list2. A null list whose bit is unset reaches the main constructor's null
    // check and throws.
    this((n & 1) != 0 ? CollectionsKt.emptyList() : list, (n & 2) != 0 ? CollectionsKt.emptyList() : list2, (n & 4) != 0 ? CollectionsKt.emptyList() : list3);
  }

  public ThreadUsers() {
    // Mask 7 is 1|2|4, so all three nulls are replaced with empty lists and the null checks pass.
    this(null, null, null, 7, null);
  }

  public final List<IRLUser> getRepliedUsers() {
    return this.repliedUsers;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof ThreadUsers other))
      return false;
    if (!Intrinsics.areEqual(this.repliedUsers, other.repliedUsers))
      return false;
    if (!Intrinsics.areEqual(this.subscribedUsers, other.subscribedUsers))
      return false;
    if (!Intrinsics.areEqual(this.silencedUsers, other.silencedUsers))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Calls hashCode directly on each list, which the main constructor's non-null checks allow.
    int result = this.repliedUsers.hashCode();
    result = 31 * result + this.subscribedUsers.hashCode();
    result = 31 * result + this.silencedUsers.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ThreadUsers(repliedUsers=" + this.repliedUsers + ", subscribedUsers=" + this.subscribedUsers + ", silencedUsers=" + this.silencedUsers + ")";
  }
}
