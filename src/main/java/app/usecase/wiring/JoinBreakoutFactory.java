package app.usecase.wiring;

import co.pridalor.android.domain.usecases.JoinBreakout;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for JoinBreakout. It holds the sources of the chat repository and the dispatcher, not
 * the values themselves.
 */
public final class JoinBreakoutFactory implements e_2<JoinBreakout> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public JoinBreakoutFactory(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static JoinBreakoutFactory create(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new JoinBreakoutFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static JoinBreakout newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new JoinBreakout(chatRepository, dispatcher);
  }

  @Override
  public JoinBreakout get() {
    // Each call fetches both dependencies again and constructs a new JoinBreakout. Nothing is
    // cached here.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
