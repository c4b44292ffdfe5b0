/*
 * Dagger factory that builds AddEmojiViewModel. Each get() call asks every provider once and
 * creates a new view model from four of the values. It then sets the analytics wrapper and
 * current-user DAO through the shared member-injection helpers. create only stores the providers,
 * while newInstance handles construction alone.
 */
package emoji.di;

import co.pridalor.android.features.chat.emoji.AddEmojiViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class AddEmojiViewModelFactory implements Factory<AddEmojiViewModel> {
  private final Provider<ChatRepository> chatRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<FriendActionRepository> friendActionRepository;

  /**
   * The coroutine dispatcher passed as the fourth constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  public AddEmojiViewModelFactory(Provider<ChatRepository> chatRepository,
      Provider<UserRepository> userRepository, Provider<FriendActionRepository> friendActionRepository,
      Provider<CoroutineDispatcher> dispatcher, Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.chatRepository = chatRepository;
    this.userRepository = userRepository;
    this.friendActionRepository = friendActionRepository;
    this.dispatcher = dispatcher;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public AddEmojiViewModel get() {
    // Construction comes first; the two injected members are still unset at this point.
    AddEmojiViewModel instance = newInstance(chatRepository.get(), userRepository.get(), friendActionRepository.get(), dispatcher.get());
    // These two setter calls must happen before the instance is returned, because the view model
    // has no other way to receive them here.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; dependencies are resolved later, on each
   * get().
   */
  public static AddEmojiViewModelFactory create(Provider<ChatRepository> chatRepository,
      Provider<UserRepository> userRepository, Provider<FriendActionRepository> friendActionRepository,
      Provider<CoroutineDispatcher> dispatcher, Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new AddEmojiViewModelFactory(chatRepository, userRepository, friendActionRepository, dispatcher, analyticsManager, currentUserDao);
  }

  /**
   * Constructs the view model without the analytics wrapper and DAO, so any caller using it
   * directly has to inject both afterwards.
   */
  public static AddEmojiViewModel newInstance(ChatRepository chatRepository,
      UserRepository userRepository, FriendActionRepository friendActionRepository,
      CoroutineDispatcher dispatcher) {
    return new AddEmojiViewModel(chatRepository, userRepository, friendActionRepository, dispatcher);
  }
}
