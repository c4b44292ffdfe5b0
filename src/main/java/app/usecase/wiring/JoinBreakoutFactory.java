/*
 * Supplies JoinBreakout from a ChatRepository provider and a CoroutineDispatcher provider. Neither
 * is resolved at construction. get asks the repository provider and then the dispatcher provider,
 * in Java's left-to-right argument order, and passes both to newInstance, so each get produces a
 * new JoinBreakout.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.JoinBreakout;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JoinBreakoutFactory implements Factory<JoinBreakout> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public JoinBreakoutFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static JoinBreakoutFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JoinBreakoutFactory(chatRepositoryProvider, dispatcherProvider);
  }

  /**
   * Public and static, so a caller holding both values can build the use case without going
   * through the providers.
   */
  public static JoinBreakout newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new JoinBreakout(chatRepository, dispatcher);
  }

  @Override
  public JoinBreakout get() {
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
