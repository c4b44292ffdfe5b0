/*
 * Dagger factory producing AddOptionsToPoll from a ChatRepository and a CoroutineDispatcher.
 * create captures the providers, and get resolves them and forwards the values through newInstance
 * to the constructor.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.AddOptionsToPoll;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AddOptionsToPollFactory implements Factory<AddOptionsToPoll> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddOptionsToPollFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddOptionsToPoll get() {
    // A new AddOptionsToPoll comes back on each call. The repository is resolved before the
    // dispatcher, matching the order of the newInstance parameters.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddOptionsToPollFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddOptionsToPollFactory(chatRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the use case directly from instances. The parameter order is repository,
   * then dispatcher.
   */
  public static AddOptionsToPoll newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new AddOptionsToPoll(chatRepository, dispatcher);
  }
}
