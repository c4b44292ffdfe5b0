package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreatePoll;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for CreatePoll. The chat repository and dispatcher are requested only when get() runs.
 */
public final class CreatePollFactory implements e_2<CreatePoll> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public CreatePollFactory(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CreatePollFactory create(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new CreatePollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static CreatePoll newInstance(ChatRepository chatRepository, CoroutineDispatcher dispatcher) {
    return new CreatePoll(chatRepository, dispatcher);
  }

  @Override
  public CreatePoll get() {
    // Returns a new CreatePoll on each call, with arguments in constructor order: repository
    // first, then dispatcher.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
