package app.members.ui;

import co.pridalor.android.features.group.members.parent.MembersTabViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import membercount.MembersCountUseCase;

/**
 * Creates a new MembersTabViewModel on every get(), reading both providers each time.
 */
public final class MembersTabViewModelFactory implements Factory<MembersTabViewModel> {
  /**
   * Despite its name, this provider supplies the MembersCountUseCase, which is passed first.
   */
  private final Provider<MembersCountUseCase> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MembersTabViewModelFactory(Provider<MembersCountUseCase> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersTabViewModelFactory create(Provider<MembersCountUseCase> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MembersTabViewModelFactory(repositoryProvider, dispatcherProvider);
  }

  public static MembersTabViewModel newInstance(MembersCountUseCase repository,
      CoroutineDispatcher dispatcher) {
    return new MembersTabViewModel(repository, dispatcher);
  }

  @Override
  public MembersTabViewModel get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }
}
