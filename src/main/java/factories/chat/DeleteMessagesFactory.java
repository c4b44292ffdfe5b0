package factories.chat;

import co.pridalor.android.features.chat.threads.usecase.DeleteMessagesIfNoParentWithThreadMessagesUseCase;
import co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase;

import chat.repository.MessageRepository;

import e30.e_2;

import j40.a_2;

/**
 * Each get() builds a new DeleteMessagesIfNoParentWithThreadMessagesUseCase. The
 * LoadThreadsUseCase goes first and the MessageRepository second, matching its constructor.
 */
public final class DeleteMessagesFactory implements e_2<DeleteMessagesIfNoParentWithThreadMessagesUseCase> {
  /**
   * Typed LoadThreadsUseCase, though named parentThreadUseCase.
   */
  private final a_2<LoadThreadsUseCase> parentThreadUseCase;

  private final a_2<MessageRepository> messageLocalSource;

  public DeleteMessagesFactory(a_2<LoadThreadsUseCase> parentThreadUseCase,
      a_2<MessageRepository> messageLocalSource) {
    this.parentThreadUseCase = parentThreadUseCase;
    this.messageLocalSource = messageLocalSource;
  }

  @Override
  public DeleteMessagesIfNoParentWithThreadMessagesUseCase get() {
    return newInstance(parentThreadUseCase.get(), messageLocalSource.get());
  }

  public static DeleteMessagesFactory create(a_2<LoadThreadsUseCase> parentThreadUseCase,
      a_2<MessageRepository> messageLocalSource) {
    return new DeleteMessagesFactory(parentThreadUseCase, messageLocalSource);
  }

  public static DeleteMessagesIfNoParentWithThreadMessagesUseCase newInstance(
      LoadThreadsUseCase parentThreadUseCase, MessageRepository messageLocalSource) {
    return new DeleteMessagesIfNoParentWithThreadMessagesUseCase(parentThreadUseCase, messageLocalSource);
  }
}
