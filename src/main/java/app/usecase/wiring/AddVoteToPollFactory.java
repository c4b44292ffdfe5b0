/*
 * Dagger factory building AddVoteToPoll from a ChatRepository and a CoroutineDispatcher. The graph
 * calls create with both providers, and each get resolves them and forwards the values through
 * newInstance.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.AddVoteToPoll;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AddVoteToPollFactory implements Factory<AddVoteToPoll> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddVoteToPollFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddVoteToPoll get() {
    // Returns a new AddVoteToPoll on every call, resolving the repository and then the dispatcher.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddVoteToPollFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddVoteToPollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  /**
   * Constructs the use case from plain instances. The argument order must mirror the AddVoteToPoll
   * constructor.
   */
  public static AddVoteToPoll newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new AddVoteToPoll(chatRepository, dispatcher);
  }
}
