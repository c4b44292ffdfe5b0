package app.usecase.wiring;

import co.pridalor.android.domain.usecases.RemoveVoteFromPoll;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for RemoveVoteFromPoll. Like CreatePoll, it is wired with the chat repository and a
 * dispatcher.
 */
public final class RemoveVoteFromPollFactory implements e_2<RemoveVoteFromPoll> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public RemoveVoteFromPollFactory(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RemoveVoteFromPollFactory create(
      a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new RemoveVoteFromPollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static RemoveVoteFromPoll newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new RemoveVoteFromPoll(chatRepository, dispatcher);
  }

  @Override
  public RemoveVoteFromPoll get() {
    // Builds a new RemoveVoteFromPoll per call, with arguments in constructor order.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
