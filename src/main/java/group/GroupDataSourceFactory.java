/*
 * Dagger factory for GroupDataSource. get() asks the provider for a GroupRepository at call time
 * and wraps it in a new GroupDataSource through newInstance.
 */
package group;

import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDataSourceFactory implements Factory<GroupDataSource> {
  private final Provider<GroupRepository> repositoryProvider;

  public GroupDataSourceFactory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GroupDataSourceFactory create(Provider<GroupRepository> repositoryProvider) {
    return new GroupDataSourceFactory(repositoryProvider);
  }

  public static GroupDataSource newInstance(GroupRepository repository) {
    return new GroupDataSource(repository);
  }

  @Override
  public GroupDataSource get() {
    // A null repository from the provider is rejected by the null check in GroupDataSource's
    // constructor.
    return newInstance(repositoryProvider.get());
  }
}
