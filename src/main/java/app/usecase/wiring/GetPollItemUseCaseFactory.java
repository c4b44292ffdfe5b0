/*
 * Dagger factory for GetPollItemUseCase, holding only a ChatRepository provider. get resolves the
 * repository and constructs a new use case through newInstance.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPollItemUseCaseFactory implements Factory<GetPollItemUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetPollItemUseCaseFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetPollItemUseCase get() {
    // Each injection gets its own GetPollItemUseCase. Whether the repository is shared is decided
    // by the provider.
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetPollItemUseCaseFactory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetPollItemUseCaseFactory(chatRepositoryProvider);
  }

  /**
   * Creates the use case from an existing repository, without a provider.
   */
  public static GetPollItemUseCase newInstance(ChatRepository chatRepository) {
    return new GetPollItemUseCase(chatRepository);
  }
}
