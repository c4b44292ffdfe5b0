/*
 * Supplies GroupSearchPagingUseCase from a Context provider and a GroupRepository provider. The
 * providers are held as given. get resolves the Context first and then the repository, and
 * newInstance passes them to the constructor. That constructor rejects null for either, so every
 * get builds a new paging use case or fails there.
 */
package app.usecase.wiring;

import android.content.Context;

import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSearchPagingUseCaseFactory implements Factory<GroupSearchPagingUseCase> {
  private final Provider<Context> contextProvider;
  
  private final Provider<GroupRepository> groupRepositoryProvider;
  
  public GroupSearchPagingUseCaseFactory(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }
  
  public static GroupSearchPagingUseCaseFactory create(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GroupSearchPagingUseCaseFactory(contextProvider, groupRepositoryProvider);
  }
  
  public static GroupSearchPagingUseCase newInstance(Context context,
      GroupRepository groupRepository) {
    return new GroupSearchPagingUseCase(context, groupRepository);
  }
  
  /**
   * Both providers are asked again on each call. Which Context is injected depends on how its
   * provider is bound.
   */
  @Override
  public GroupSearchPagingUseCase get() {
    return newInstance(contextProvider.get(), groupRepositoryProvider.get());
  }
}
