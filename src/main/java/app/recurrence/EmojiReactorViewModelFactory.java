/*
 * Dagger factory for EmojiReactorViewModel that follows the same two-stage pattern as the chat
 * reaction factory. Five dependencies go to the constructor through newInstance: the chat, user
 * and friend action repositories, the dispatcher and the LocalBroadcastManager. The analytics
 * wrapper and current-user DAO are then written into the finished instance through
 * InviteActionViewModelInjector. Every get() pulls a value from each of the seven providers and
 * constructs a new EmojiReactorViewModel.
 */
package app.recurrence;

import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.fragments.invite.tools.EmojiReactorViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class EmojiReactorViewModelFactory implements Factory<EmojiReactorViewModel> {
  /**
   * One provider per dependency. The first five feed the constructor, and the last two feed the
   * member injections in get().
   */
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<FriendActionRepository> friendActionRepositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * localBroadcastManagerProvider supplies a LocalBroadcastManager; keep the argument order in step with
   * newInstance.
   */
  public EmojiReactorViewModelFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public EmojiReactorViewModel get() {
    // Providers are read in constructor-parameter order. Because none of the five types repeat,
    // swapping two arguments fails to compile rather than silently mixing values.
    EmojiReactorViewModel instance = newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get(), localBroadcastManagerProvider.get());
    // Injected after construction, so the EmojiReactorViewModel constructor cannot rely on the
    // analytics wrapper or DAO being present.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; its seven parameters are passed through unchanged and in
   * the same order.
   */
  public static EmojiReactorViewModelFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new EmojiReactorViewModelFactory(chatRepositoryProvider, userRepositoryProvider, friendActionRepositoryProvider, dispatcherProvider, localBroadcastManagerProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Constructs the view model without the two member injections; only get() adds the analytics
   * wrapper and DAO.
   */
  public static EmojiReactorViewModel newInstance(ChatRepository chatRepository,
      UserRepository userRepository, FriendActionRepository friendActionRepository,
      CoroutineDispatcher coroutineDispatcher, LocalBroadcastManager localBroadcastManager) {
    return new EmojiReactorViewModel(chatRepository, userRepository, friendActionRepository, coroutineDispatcher, localBroadcastManager);
  }
}
