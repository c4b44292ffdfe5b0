/*
 * Builds FirebasePromptChatTabSource instances for Dagger from five providers: a Firestore data
 * source, a message DAO, a chat data source, a user-fetching use case and a chat message mapper.
 * The constructor and create only keep the providers. get() resolves all five at call time and
 * hands them to newInstance, which calls the source's constructor. No fields are set after
 * construction, unlike factories that add member injection.
 */
package app.prompts.injection;

import co.pridalor.android.features.prompts.domain.FirebasePromptChatTabSource;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.usecase.FetchUsersUseCase;

import dagger.internal.Factory;

import irl.chat.mapping.ChatMessageMapper;

import javax.inject.Provider;

public final class FirebasePromptChatTabSourceFactory implements Factory<FirebasePromptChatTabSource> {
  private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatDataSource> chatDataSourceProvider;

  private final Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;

  private final Provider<ChatMessageMapper> chatMessageMapperProvider;

  public FirebasePromptChatTabSourceFactory(
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDataSource> chatDataSourceProvider,
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider) {
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
    this.chatMessageMapperProvider = chatMessageMapperProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the provider order is the same.
   */
  public static FirebasePromptChatTabSourceFactory create(
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MessageDao> messageDaoProvider, Provider<ChatDataSource> chatDataSourceProvider,
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider) {
    return new FirebasePromptChatTabSourceFactory(firestoreDataSourceProvider, messageDaoProvider, chatDataSourceProvider, fetchUsersUseCaseProvider, chatMessageMapperProvider);
  }

  /**
   * Used by get(), and usable on its own when the five dependencies are already at hand.
   */
  public static FirebasePromptChatTabSource newInstance(FirestoreDataSource firestoreDataSource,
      MessageDao messageDao, ChatDataSource chatDataSource, FetchUsersUseCase fetchUsersUseCase,
      ChatMessageMapper chatMessageMapper) {
    return new FirebasePromptChatTabSource(firestoreDataSource, messageDao, chatDataSource, fetchUsersUseCase, chatMessageMapper);
  }

  @Override
  public FirebasePromptChatTabSource get() {
    // Each call builds a new source and asks every provider again, so two sources share objects
    // only if the providers return shared ones.
    return newInstance(firestoreDataSourceProvider.get(), messageDaoProvider.get(), chatDataSourceProvider.get(), fetchUsersUseCaseProvider.get(), chatMessageMapperProvider.get());
  }
}
