package factories.chat;

import chat.repository.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

/**
 * Each get() builds a new UpdateLastSeenUseCase, calling get() on the chat field before the thread
 * field.
 */
public final class UpdateLastSeenUseCaseFactory implements e_2<UpdateLastSeenUseCase> {
  private final a_2<ChatRepository> chatRepository;

  private final a_2<ThreadMessagesRepository> threadMessagesRepository;

  public UpdateLastSeenUseCaseFactory(a_2<ChatRepository> chatRepository,
      a_2<ThreadMessagesRepository> threadMessagesRepository) {
    this.chatRepository = chatRepository;
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public UpdateLastSeenUseCase get() {
    return newInstance(chatRepository.get(), threadMessagesRepository.get());
  }

  public static UpdateLastSeenUseCaseFactory create(a_2<ChatRepository> chatRepository,
      a_2<ThreadMessagesRepository> threadMessagesRepository) {
    return new UpdateLastSeenUseCaseFactory(chatRepository, threadMessagesRepository);
  }

  /**
   * ChatRepository goes first and ThreadMessagesRepository second. Their types differ, so a swap
   * fails to compile rather than miswiring.
   */
  public static UpdateLastSeenUseCase newInstance(ChatRepository chatRepository,
      ThreadMessagesRepository threadMessagesRepository) {
    return new UpdateLastSeenUseCase(chatRepository, threadMessagesRepository);
  }
}
