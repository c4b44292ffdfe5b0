package app.usecase.wiring;

import co.pridalor.android.domain.usecases.DeleteChat;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for DeleteChat, backed by the chat repository and a dispatcher.
 */
public final class DeleteChatFactory implements e_2<DeleteChat> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public DeleteChatFactory(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DeleteChatFactory create(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteChatFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static DeleteChat newInstance(ChatRepository chatRepository, CoroutineDispatcher dispatcher) {
    return new DeleteChat(chatRepository, dispatcher);
  }

  @Override
  public DeleteChat get() {
    // Returns a fresh DeleteChat per call. Argument order follows the DeleteChat constructor:
    // repository, then dispatcher.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
