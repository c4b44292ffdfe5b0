package app.usecase.wiring;

import android.content.Context;

import co.pridalor.android.network.repositories.GroupRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for GroupSearchPagingUseCase. It supplies the Context used by the query check, plus the
 * group repository.
 */
public final class GroupSearchPagingUseCaseFactory implements e_2<GroupSearchPagingUseCase> {
  private final a_2<Context> contextProvider;
  
  private final a_2<GroupRepository> groupRepositoryProvider;
  
  public GroupSearchPagingUseCaseFactory(a_2<Context> contextProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }
  
  public static GroupSearchPagingUseCaseFactory create(a_2<Context> contextProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
    return new GroupSearchPagingUseCaseFactory(contextProvider, groupRepositoryProvider);
  }
  
  public static GroupSearchPagingUseCase newInstance(Context context,
      GroupRepository groupRepository) {
    return new GroupSearchPagingUseCase(context, groupRepository);
  }
  
  @Override
  public GroupSearchPagingUseCase get() {
    // Context comes first and the repository second, as the use case constructor expects. Each
    // call builds a new instance.
    return newInstance(contextProvider.get(), groupRepositoryProvider.get());
  }
}
