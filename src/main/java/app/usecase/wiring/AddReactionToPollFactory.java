/*
 * Dagger factory for AddReactionToPoll, with the same shape as the other poll factories here. It
 * holds a ChatRepository provider and a CoroutineDispatcher provider, and get resolves both and
 * passes them through newInstance into the constructor.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.AddReactionToPoll;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AddReactionToPollFactory implements Factory<AddReactionToPoll> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddReactionToPollFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddReactionToPoll get() {
    // Each invocation constructs a new AddReactionToPoll. The lifetime of its dependencies is set
    // by the providers' scopes, not here.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddReactionToPollFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddReactionToPollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path with no providers. The arguments must stay in constructor order:
   * repository first, dispatcher second.
   */
  public static AddReactionToPoll newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new AddReactionToPoll(chatRepository, dispatcher);
  }
}
