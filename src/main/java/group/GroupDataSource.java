/*
 * Thin wrapper that forwards group name lookups to GroupRepository. It rejects a null repository
 * at construction. getGroupName takes a Kotlin Continuation and returns Object, as compiled
 * suspend calls do, passing the repository's result through unchanged.
 */
package group;

import co.pridalor.android.network.repositories.GroupRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDataSource {
  private final GroupRepository repository;

  public GroupDataSource(GroupRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  public final Object getGroupName(long groupId, Continuation<? super String> continuation) {
    return this.repository.getGroupName(groupId, continuation);
  }
}
