/*
 * Supplies DeleteChat from a ChatRepository provider and a CoroutineDispatcher provider. The
 * constructor and create only keep the providers. get resolves the repository first and then the
 * dispatcher, and newInstance builds a new DeleteChat from them on every call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.DeleteChat;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteChatFactory implements Factory<DeleteChat> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteChatFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DeleteChatFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteChatFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static DeleteChat newInstance(ChatRepository chatRepository, CoroutineDispatcher dispatcher) {
    return new DeleteChat(chatRepository, dispatcher);
  }

  /**
   * Both providers are asked again on each get, so any caching of the repository or dispatcher
   * lies in their bindings, not here.
   */
  @Override
  public DeleteChat get() {
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
