/*
 * Builds CreateGroupViewModel objects for a Dagger graph. The constructor stores four providers,
 * and get() pulls one value from each and hands them to newInstance, which calls the view model
 * constructor. create is a static way to build the factory from the same four providers. Nothing
 * is cached, so every get() call yields a new view model. Whether the context and use cases are
 * shared between view models depends on how their providers are scoped.
 */
package app.group.factory;

import android.content.Context;

import co.pridalor.android.domain.usecases.CreateGroupUseCase;
import co.pridalor.android.domain.usecases.LoadContactsLocalUseCase;
import co.pridalor.android.domain.usecases.LoadUsersLocalUseCase;
import co.pridalor.android.features.group.creategroup.CreateGroupViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupViewModelFactory implements Factory<CreateGroupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CreateGroupUseCase> createGroupUseCaseProvider;

  private final Provider<LoadUsersLocalUseCase> loadUsersLocalUseCaseProvider;

  private final Provider<LoadContactsLocalUseCase> loadContactsLocalUseCaseProvider;

  public CreateGroupViewModelFactory(Provider<Context> contextProvider,
      Provider<CreateGroupUseCase> createGroupUseCaseProvider,
      Provider<LoadUsersLocalUseCase> loadUsersLocalUseCaseProvider,
      Provider<LoadContactsLocalUseCase> loadContactsLocalUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.createGroupUseCaseProvider = createGroupUseCaseProvider;
    this.loadUsersLocalUseCaseProvider = loadUsersLocalUseCaseProvider;
    this.loadContactsLocalUseCaseProvider = loadContactsLocalUseCaseProvider;
  }

  public static CreateGroupViewModelFactory create(Provider<Context> contextProvider,
      Provider<CreateGroupUseCase> createGroupUseCaseProvider,
      Provider<LoadUsersLocalUseCase> loadUsersLocalUseCaseProvider,
      Provider<LoadContactsLocalUseCase> loadContactsLocalUseCaseProvider) {
    return new CreateGroupViewModelFactory(contextProvider, createGroupUseCaseProvider, loadUsersLocalUseCaseProvider, loadContactsLocalUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready values and skips the providers. The argument order
   * here must match the CreateGroupViewModel constructor.
   */
  public static CreateGroupViewModel newInstance(Context context,
      CreateGroupUseCase createGroupUseCase, LoadUsersLocalUseCase loadUsersLocalUseCase,
      LoadContactsLocalUseCase loadContactsLocalUseCase) {
    return new CreateGroupViewModel(context, createGroupUseCase, loadUsersLocalUseCase, loadContactsLocalUseCase);
  }

  @Override
  public CreateGroupViewModel get() {
    // The providers are resolved in parameter order, context first, each time get() runs.
    return newInstance(contextProvider.get(), createGroupUseCaseProvider.get(), loadUsersLocalUseCaseProvider.get(), loadContactsLocalUseCaseProvider.get());
  }
}
