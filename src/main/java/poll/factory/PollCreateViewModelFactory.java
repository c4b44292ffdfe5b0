/*
 * Dagger factory for PollCreateViewModel. It stores providers for the CreatePoll use case and the
 * SnackbarManager. On each get it resolves both and builds a new view model through the static
 * newInstance. Nothing is cached, so every get yields a distinct PollCreateViewModel.
 */
package poll.factory;

import co.pridalor.android.domain.usecases.CreatePoll;
import co.pridalor.android.features.polls.create.PollCreateViewModel;

import com.pridalor.core.util.SnackbarManager;

public final class PollCreateViewModelFactory implements dagger.internal.Factory<PollCreateViewModel> {
  private final javax.inject.Provider<CreatePoll> createPollProvider;

  private final javax.inject.Provider<SnackbarManager> snackbarManagerProvider;

  public PollCreateViewModelFactory(javax.inject.Provider<CreatePoll> createPollProvider,
      javax.inject.Provider<SnackbarManager> snackbarManagerProvider) {
    this.createPollProvider = createPollProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  public static PollCreateViewModelFactory create(javax.inject.Provider<CreatePoll> createPollProvider,
      javax.inject.Provider<SnackbarManager> snackbarManagerProvider) {
    return new PollCreateViewModelFactory(createPollProvider, snackbarManagerProvider);
  }

  public static PollCreateViewModel newInstance(CreatePoll createPoll,
      SnackbarManager snackbarManager) {
    return new PollCreateViewModel(createPoll, snackbarManager);
  }

  @Override
  public PollCreateViewModel get() {
    // CreatePoll is resolved before SnackbarManager, matching the constructor's parameter order.
    return newInstance(createPollProvider.get(), snackbarManagerProvider.get());
  }
}
