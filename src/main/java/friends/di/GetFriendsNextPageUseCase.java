/*
 * Defines a suspending use case that returns the next-page marker for a user's friends list by
 * forwarding the key in its Params to FriendsRepository.loadNextPageMarker. Params is a value
 * holder whose equals, hashCode and toString all derive from its single userKey field.
 */
package friends.di;

import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.model.NextPageMarker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class GetFriendsNextPageUseCase
    extends SuspendingWorkUseCase<GetFriendsNextPageUseCase.Params, NextPageMarker> {
  private final FriendsRepository repository;

  public GetFriendsNextPageUseCase(FriendsRepository friendsRepository) {
    super();
    this.repository = friendsRepository;
  }

  @Override
  public Object doWork(Params params, Continuation<? super NextPageMarker> completion) {
    // The repository's result is returned as is, so it may be the coroutine suspension marker
    // rather than a NextPageMarker; in that case the continuation receives the value later.
    return this.repository.loadNextPageMarker(params.getUserKey(), completion);
  }

  public static final class Params {
    private final String userKey;

    public final String getUserKey() {
      return this.userKey;
    }

    public Params(String userKey) {
      this.userKey = userKey;
    }

    @Override
    public String toString() {
      return "Params(userKey=" + this.userKey + ")";
    }

    @Override
    public int hashCode() {
      // Calls hashCode on userKey without a null check, so a Params built with a null key throws
      // here.
      return this.userKey.hashCode();
    }

    @Override
    public boolean equals(Object other) {
      // The same instance is equal; otherwise only another Params whose userKey passes Intrinsics.f is
      // equal.
      if(this != other) {
        if(other instanceof GetFriendsNextPageUseCase.Params) {
          GetFriendsNextPageUseCase.Params that = (GetFriendsNextPageUseCase.Params)other;
          if(Intrinsics.areEqual(this.userKey, that.userKey)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }
}
