/*
 * Dagger factory for TopChatsViewModel that passes eight dependencies straight to the constructor
 * through newInstance, with no member injection. Several field and parameter names do not describe
 * the types they carry. userRepository holds a FetchExploreCategoriesPageUseCase, chatRepository a
 * ThreadRepository, blockRepository a DispatcherProvider and analyticsManager a ChatIdLookup. Go
 * by the declared types when changing the wiring.
 */
package topchat;

import app.chat.injection.ChatIdLookup;
import app.explore.di.FetchExploreCategoriesPageUseCase;
import co.pridalor.android.features.explore.action.ExploreGroupActionFacade;
import co.pridalor.android.features.explore.topchat.ui.TopChatsViewModel;
import co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase;
import co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import brarerio.ThreadRepository;

import dispatchers.DispatcherProvider;

public final class TopChatsViewModelFactory implements Factory<TopChatsViewModel> {
  /**
   * Each field holds a Provider. get() reads all eight in declaration order, which is also the
   * TopChatsViewModel constructor order.
   */
  private final Provider<TopChatPagingSourceUseCase> pagingSourceUseCase;
  private final Provider<SnackbarManager> snackbarManager;
  private final Provider<FetchExploreCategoriesPageUseCase> userRepository;
  private final Provider<FetchTopChatUseCase> fetchTopChatUseCase;
  private final Provider<ThreadRepository> chatRepository;
  private final Provider<DispatcherProvider> blockRepository;
  private final Provider<ChatIdLookup> analyticsManager;
  private final Provider<ExploreGroupActionFacade> exploreGroupActionFacade;

  public TopChatsViewModelFactory(Provider<TopChatPagingSourceUseCase> pagingSourceUseCase,
      Provider<SnackbarManager> snackbarManager,
      Provider<FetchExploreCategoriesPageUseCase> userRepository,
      Provider<FetchTopChatUseCase> fetchTopChatUseCase,
      Provider<ThreadRepository> chatRepository,
      Provider<DispatcherProvider> blockRepository,
      Provider<ChatIdLookup> analyticsManager, Provider<ExploreGroupActionFacade> exploreGroupActionFacade) {

    this.pagingSourceUseCase = pagingSourceUseCase;
    this.snackbarManager = snackbarManager;
    this.userRepository = userRepository;
    this.fetchTopChatUseCase = fetchTopChatUseCase;
    this.chatRepository = chatRepository;
    this.blockRepository = blockRepository;
    this.analyticsManager = analyticsManager;
    this.exploreGroupActionFacade = exploreGroupActionFacade;
  }

  public static TopChatsViewModelFactory create(Provider<TopChatPagingSourceUseCase> pagingSourceUseCase,
      Provider<SnackbarManager> snackbarManager,
      Provider<FetchExploreCategoriesPageUseCase> userRepository,
      Provider<FetchTopChatUseCase> fetchTopChatUseCase,
      Provider<ThreadRepository> chatRepository,
      Provider<DispatcherProvider> blockRepository,
      Provider<ChatIdLookup> analyticsManager, Provider<ExploreGroupActionFacade> exploreGroupActionFacade) {

    return new TopChatsViewModelFactory(pagingSourceUseCase, snackbarManager, userRepository,
        fetchTopChatUseCase, chatRepository, blockRepository, analyticsManager,
        exploreGroupActionFacade);
  }

  /**
   * The parameter order here fixes the argument order into TopChatsViewModel. All eight types are
   * distinct, so moving an argument into another type's slot is caught at compile time.
   */
  public static TopChatsViewModel newInstance(TopChatPagingSourceUseCase pagingSourceUseCase,
      SnackbarManager snackbarManager,
      FetchExploreCategoriesPageUseCase userRepository, FetchTopChatUseCase fetchTopChatUseCase,
      ThreadRepository chatRepository, DispatcherProvider blockRepository,
      ChatIdLookup analyticsManager, ExploreGroupActionFacade exploreGroupActionFacade) {

    return new TopChatsViewModel(pagingSourceUseCase, snackbarManager, userRepository,
        fetchTopChatUseCase, chatRepository, blockRepository, analyticsManager,
        exploreGroupActionFacade);
  }

  @Override
  public TopChatsViewModel get() {
    // Every get() calls all eight providers and builds a new view model, so nothing is shared
    // between calls except what the providers themselves return.
    return newInstance(pagingSourceUseCase.get(), snackbarManager.get(), userRepository.get(),
        fetchTopChatUseCase.get(), chatRepository.get(), blockRepository.get(),
        analyticsManager.get(), exploreGroupActionFacade.get());
  }
}
