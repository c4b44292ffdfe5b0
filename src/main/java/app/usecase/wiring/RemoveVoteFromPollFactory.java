/*
 * Supplies RemoveVoteFromPoll, built from a ChatRepository and a CoroutineDispatcher in that
 * order. Construction and create only keep the two providers. get resolves them left to right and
 * passes the values to newInstance, which returns a new RemoveVoteFromPoll on each call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.RemoveVoteFromPoll;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveVoteFromPollFactory implements Factory<RemoveVoteFromPoll> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RemoveVoteFromPollFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RemoveVoteFromPollFactory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RemoveVoteFromPollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  /**
   * Public and static, so code that already holds a repository and dispatcher can build the use
   * case without the providers.
   */
  public static RemoveVoteFromPoll newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new RemoveVoteFromPoll(chatRepository, dispatcher);
  }

  @Override
  public RemoveVoteFromPoll get() {
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
