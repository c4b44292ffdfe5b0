/*
 * Dagger factory that builds a ChatReactionViewModel in two stages. First, newInstance passes the
 * chat repository and coroutine dispatcher to the constructor. Then get() writes the analytics
 * wrapper and current-user DAO into the finished object through InviteActionViewModelInjector.
 * Each get() asks every provider for a value at the moment of the call, so the view model receives
 * whatever those providers return then. The static create and the public constructor build the
 * factory the same way.
 */
package app.recurrence;

import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.fragments.invite.tools.ChatReactionViewModel;
import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatReactionViewModelFactory implements Factory<ChatReactionViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public ChatReactionViewModelFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public ChatReactionViewModel get() {
    ChatReactionViewModel instance = newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
    // Member injection can only happen after construction, so the analytics wrapper and DAO are
    // not yet set while the ChatReactionViewModel constructor runs.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static ChatReactionViewModelFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new ChatReactionViewModelFactory(chatRepositoryProvider, dispatcherProvider,
        analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Builds the view model with its constructor dependencies only. A caller that uses this directly
   * gets an instance without the analytics wrapper or DAO that get() adds.
   */
  public static ChatReactionViewModel newInstance(ChatRepository chatRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new ChatReactionViewModel(chatRepository, coroutineDispatcher);
  }
}
