package profile;

import com.pridalor.core.datasources.group.GroupDataSource;

import e30.e_2;

import j40.a_2;

/**
 * Each get() resolves the GroupDataSource and returns a new FetchGroupsPageUseCase.
 */
public final class FetchGroupsPageUseCaseFactory implements e_2<FetchGroupsPageUseCase> {
  private final a_2<GroupDataSource> groupDataSource;

  public FetchGroupsPageUseCaseFactory(a_2<GroupDataSource> groupDataSource) {
    this.groupDataSource = groupDataSource;
  }

  @Override
  public FetchGroupsPageUseCase get() {
    return newInstance(groupDataSource.get());
  }

  public static FetchGroupsPageUseCaseFactory create(a_2<GroupDataSource> groupDataSource) {
    return new FetchGroupsPageUseCaseFactory(groupDataSource);
  }

  public static FetchGroupsPageUseCase newInstance(GroupDataSource groupDataSource) {
    return new FetchGroupsPageUseCase(groupDataSource);
  }
}
