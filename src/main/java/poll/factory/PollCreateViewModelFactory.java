package poll.factory;

import co.pridalor.android.domain.usecases.CreatePoll;
import co.pridalor.android.features.polls.create.PollCreateViewModel;

import com.pridalor.core.util.SnackbarManager;

/**
 * Builds a new PollCreateViewModel on every get() call. CreatePoll and SnackbarManager are read
 * from their suppliers each time.
 */
public final class PollCreateViewModelFactory implements e30.e_2<PollCreateViewModel> {
  private final j40.a_2<CreatePoll> createPollProvider;

  private final j40.a_2<SnackbarManager> snackbarManagerProvider;

  public PollCreateViewModelFactory(j40.a_2<CreatePoll> createPollProvider,
      j40.a_2<SnackbarManager> snackbarManagerProvider) {
    this.createPollProvider = createPollProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  public static PollCreateViewModelFactory create(j40.a_2<CreatePoll> createPollProvider,
      j40.a_2<SnackbarManager> snackbarManagerProvider) {
    return new PollCreateViewModelFactory(createPollProvider, snackbarManagerProvider);
  }

  /**
   * Static path that skips the suppliers. Both arguments pass through unchanged.
   */
  public static PollCreateViewModel newInstance(CreatePoll createPoll,
      SnackbarManager snackbarManager) {
    return new PollCreateViewModel(createPoll, snackbarManager);
  }

  @Override
  public PollCreateViewModel get() {
    return newInstance(createPollProvider.get(), snackbarManagerProvider.get());
  }
}
