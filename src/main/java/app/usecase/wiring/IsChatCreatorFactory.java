/*
 * Dagger factory for IsChatCreator, which takes four dependencies: a ChatRepository, a
 * UserRepository, a GroupRepository and a CoroutineDispatcher. create stores all four providers,
 * and get resolves them in that fixed order and passes them through newInstance to the
 * constructor. A new IsChatCreator results from each call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.IsChatCreator;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IsChatCreatorFactory implements Factory<IsChatCreator> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher, which is the last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public IsChatCreatorFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IsChatCreator get() {
    // The three repositories are resolved in the order chat, user, group, and the dispatcher last.
    // Because they are distinct types, the order must match the constructor for the call to
    // compile.
    return newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static IsChatCreatorFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IsChatCreatorFactory(chatRepositoryProvider, userRepositoryProvider, groupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path taking the four resolved dependencies in constructor order.
   */
  public static IsChatCreator newInstance(ChatRepository chatRepository,
      UserRepository userRepository, GroupRepository groupRepository, CoroutineDispatcher dispatcher) {
    return new IsChatCreator(chatRepository, userRepository, groupRepository, dispatcher);
  }
}
