/*
 * Builds FetchGroupsPageUseCase for Dagger. get asks the provider for the group data source on
 * every call and builds a new use case through newInstance. create is a static shorthand for the
 * constructor.
 */
package profile;

import com.pridalor.core.datasources.group.GroupDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGroupsPageUseCaseFactory implements Factory<FetchGroupsPageUseCase> {
  private final Provider<GroupDataSource> groupDataSource;

  public FetchGroupsPageUseCaseFactory(Provider<GroupDataSource> groupDataSource) {
    this.groupDataSource = groupDataSource;
  }

  @Override
  public FetchGroupsPageUseCase get() {
    return newInstance(groupDataSource.get());
  }

  public static FetchGroupsPageUseCaseFactory create(Provider<GroupDataSource> groupDataSource) {
    return new FetchGroupsPageUseCaseFactory(groupDataSource);
  }

  public static FetchGroupsPageUseCase newInstance(GroupDataSource groupDataSource) {
    return new FetchGroupsPageUseCase(groupDataSource);
  }
}
