/*
 * Supplies GetChatItemUseCase, which needs only a ChatRepository. get resolves the stored provider
 * on each call, and newInstance builds a new use case from the result. newInstance also serves
 * callers who already hold a repository and want to bypass the provider.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.GetChatItemUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatItemUseCaseFactory implements Factory<GetChatItemUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetChatItemUseCaseFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static GetChatItemUseCaseFactory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetChatItemUseCaseFactory(chatRepositoryProvider);
  }

  public static GetChatItemUseCase newInstance(ChatRepository chatRepository) {
    return new GetChatItemUseCase(chatRepository);
  }

  @Override
  public GetChatItemUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }
}
