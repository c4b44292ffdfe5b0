/*
 * Supplies CreatePoll from two providers, a ChatRepository and a CoroutineDispatcher. create and
 * the constructor only store the providers. Nothing is resolved until get, which fetches one value
 * from each and passes them to newInstance, so each get builds a new CreatePoll.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreatePoll;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreatePollFactory implements Factory<CreatePoll> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreatePollFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CreatePollFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreatePollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static CreatePoll newInstance(ChatRepository chatRepository, CoroutineDispatcher dispatcher) {
    return new CreatePoll(chatRepository, dispatcher);
  }

  /**
   * Java evaluates arguments left to right, so the repository provider is always asked before the
   * dispatcher provider. If the first throws, the second is never asked.
   */
  @Override
  public CreatePoll get() {
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
