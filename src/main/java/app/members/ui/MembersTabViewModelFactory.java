package app.members.ui;

import co.pridalor.android.features.group.members.parent.MembersTabViewModel;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import membercount.MembersCountUseCase;

/**
 * Creates a new MembersTabViewModel on every get(), reading both providers each time.
 */
public final class MembersTabViewModelFactory implements e_2<MembersTabViewModel> {
  /**
   * Despite its name, this provider supplies the MembersCountUseCase, which is passed first.
   */
  private final a_2<MembersCountUseCase> repositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public MembersTabViewModelFactory(a_2<MembersCountUseCase> repositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersTabViewModelFactory create(a_2<MembersCountUseCase> repositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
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
