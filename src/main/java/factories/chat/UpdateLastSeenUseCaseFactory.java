/*
 * Creates UpdateLastSeenUseCase from a ChatRepository and a ThreadMessagesRepository. get()
 * resolves both Providers each time, the chat repository first, and passes them to newInstance,
 * while create only stores the Providers.
 */
package factories.chat;

import threads.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLastSeenUseCaseFactory implements Factory<UpdateLastSeenUseCase> {
  private final Provider<ChatRepository> chatRepository;

  private final Provider<ThreadMessagesRepository> threadMessagesRepository;

  public UpdateLastSeenUseCaseFactory(Provider<ChatRepository> chatRepository,
      Provider<ThreadMessagesRepository> threadMessagesRepository) {
    this.chatRepository = chatRepository;
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public UpdateLastSeenUseCase get() {
    return newInstance(chatRepository.get(), threadMessagesRepository.get());
  }

  public static UpdateLastSeenUseCaseFactory create(Provider<ChatRepository> chatRepository,
      Provider<ThreadMessagesRepository> threadMessagesRepository) {
    return new UpdateLastSeenUseCaseFactory(chatRepository, threadMessagesRepository);
  }

  public static UpdateLastSeenUseCase newInstance(ChatRepository chatRepository,
      ThreadMessagesRepository threadMessagesRepository) {
    // Each call builds a separate use case. Any sharing of repositories comes only from what the
    // caller passes in.
    return new UpdateLastSeenUseCase(chatRepository, threadMessagesRepository);
  }
}
