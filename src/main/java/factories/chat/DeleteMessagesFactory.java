/*
 * Supplies DeleteMessagesIfNoParentWithThreadMessagesUseCase instances built from a
 * LoadThreadsUseCase and a MessageRepository. get() resolves both Providers on each call and
 * passes them to newInstance, so no instance is cached here.
 */
package factories.chat;

import co.pridalor.android.features.chat.threads.usecase.DeleteMessagesIfNoParentWithThreadMessagesUseCase;
import co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase;

import chat.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessagesFactory implements Factory<DeleteMessagesIfNoParentWithThreadMessagesUseCase> {
  private final Provider<LoadThreadsUseCase> parentThreadUseCase;

  private final Provider<MessageRepository> messageLocalSource;

  public DeleteMessagesFactory(Provider<LoadThreadsUseCase> parentThreadUseCase,
      Provider<MessageRepository> messageLocalSource) {
    this.parentThreadUseCase = parentThreadUseCase;
    this.messageLocalSource = messageLocalSource;
  }

  @Override
  public DeleteMessagesIfNoParentWithThreadMessagesUseCase get() {
    // The LoadThreadsUseCase is resolved before the MessageRepository. Each call builds a separate
    // use case around whatever those Providers return.
    return newInstance(parentThreadUseCase.get(), messageLocalSource.get());
  }

  public static DeleteMessagesFactory create(Provider<LoadThreadsUseCase> parentThreadUseCase,
      Provider<MessageRepository> messageLocalSource) {
    return new DeleteMessagesFactory(parentThreadUseCase, messageLocalSource);
  }

  public static DeleteMessagesIfNoParentWithThreadMessagesUseCase newInstance(
      LoadThreadsUseCase parentThreadUseCase, MessageRepository messageLocalSource) {
    return new DeleteMessagesIfNoParentWithThreadMessagesUseCase(parentThreadUseCase, messageLocalSource);
  }
}
