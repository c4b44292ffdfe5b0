/*
 * Provides MembersTabViewModel to Dagger from a MembersCountUseCase provider and a
 * CoroutineDispatcher provider. get() resolves both on each call, count use case first, and builds
 * a new view model through newInstance, which also accepts values that are already resolved. The
 * dispatcher is passed through untouched, so which dispatcher arrives depends on its binding.
 */
package app.members.ui;

import co.pridalor.android.features.group.members.parent.MembersTabViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import membercount.MembersCountUseCase;

public final class MembersTabViewModelFactory implements Factory<MembersTabViewModel> {
  private final Provider<MembersCountUseCase> membersCountUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MembersTabViewModelFactory(Provider<MembersCountUseCase> membersCountUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.membersCountUseCaseProvider = membersCountUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersTabViewModelFactory create(Provider<MembersCountUseCase> membersCountUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MembersTabViewModelFactory(membersCountUseCaseProvider, dispatcherProvider);
  }

  public static MembersTabViewModel newInstance(MembersCountUseCase membersCountUseCase,
      CoroutineDispatcher dispatcher) {
    // Argument order matches the view model constructor: the count use case, then the dispatcher.
    return new MembersTabViewModel(membersCountUseCase, dispatcher);
  }

  @Override
  public MembersTabViewModel get() {
    return newInstance(membersCountUseCaseProvider.get(), dispatcherProvider.get());
  }
}
