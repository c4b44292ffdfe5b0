/*
 * Supplies MutualFriendsPagingSource to a Dagger graph with no dependencies: create returns one
 * shared factory, and get builds a new source each call.
 */
package friends.di;

import dagger.internal.Factory;

public final class MutualFriendsPagingSourceFactory implements Factory<MutualFriendsPagingSource> {
  public static MutualFriendsPagingSourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MutualFriendsPagingSource newInstance() {
    return new MutualFriendsPagingSource();
  }

  @Override
  public MutualFriendsPagingSource get() {
    return newInstance();
  }

  /**
   * Java initializes this holder on first use of create, giving a lazily built single instance
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MutualFriendsPagingSourceFactory INSTANCE = new MutualFriendsPagingSourceFactory();

    static MutualFriendsPagingSourceFactory getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
