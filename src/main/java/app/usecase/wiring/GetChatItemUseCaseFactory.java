package app.usecase.wiring;

import co.pridalor.android.domain.usecases.GetChatItemUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for GetChatItemUseCase. Unlike most chat factories here, it takes no dispatcher.
 */
public final class GetChatItemUseCaseFactory implements e_2<GetChatItemUseCase> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  public GetChatItemUseCaseFactory(a_2<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static GetChatItemUseCaseFactory create(
      a_2<ChatRepository> chatRepositoryProvider) {
    return new GetChatItemUseCaseFactory(chatRepositoryProvider);
  }

  public static GetChatItemUseCase newInstance(ChatRepository chatRepository) {
    return new GetChatItemUseCase(chatRepository);
  }

  @Override
  public GetChatItemUseCase get() {
    // Constructs a new use case around the repository on every call.
    return newInstance(chatRepositoryProvider.get());
  }
}
