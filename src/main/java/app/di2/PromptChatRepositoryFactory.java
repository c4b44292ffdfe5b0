/*
 * Dagger Factory for PromptChatRepository. Each get() resolves the MessageSearchDao and
 * DispatcherProvider providers and passes them, with the module, to the static provideRepository.
 * That helper calls SessionModule.providePromptChatRepository and rejects a null result.
 */
package app.di2;

import dispatchers.DispatcherProvider;
import app.data.MessageSearchDao;
import co.pridalor.android.network.repositories.PromptChatRepository;

/**
 * Wraps SessionModule.providePromptChatRepository; the module and both providers are fixed at
 * construction and never replaced.
 */
public final class PromptChatRepositoryFactory implements dagger.internal.Factory<PromptChatRepository> {
  private final SessionModule module;

  private final javax.inject.Provider<MessageSearchDao> messageSearchDaoProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProvider;

  public PromptChatRepositoryFactory(SessionModule module,
      javax.inject.Provider<MessageSearchDao> messageSearchDaoProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.messageSearchDaoProvider = messageSearchDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are queried anew on every call, so any reuse of instances depends on those
   * providers, not on this factory.
   */
  @Override
  public PromptChatRepository get() {
    return provideRepository(module, messageSearchDaoProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static PromptChatRepositoryFactory create(SessionModule module,
      javax.inject.Provider<MessageSearchDao> messageSearchDaoProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new PromptChatRepositoryFactory(module, messageSearchDaoProvider, dispatcherProvider);
  }

  /**
   * Usable without a factory instance, given the module and dependencies that are already
   * resolved.
   */
  public static PromptChatRepository provideRepository(SessionModule instance,
      MessageSearchDao messageSearchDao, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePromptChatRepository(messageSearchDao, dispatcherProvider));
  }
}
