package app.di2;

import app.coroutines.DispatcherProvider;
import app.data.MessageSearchDao;
import co.pridalor.android.network.repositories.PromptChatRepository;

/**
 * Wraps RepositoryModule.providePromptChatRepository; the module and both providers are fixed at
 * construction and never replaced.
 */
public final class PromptChatRepositoryFactory implements e30.e_2<PromptChatRepository> {
  private final RepositoryModule module;

  private final j40.a_2<MessageSearchDao> messageSearchDaoProvider;

  private final j40.a_2<DispatcherProvider> dispatcherProvider;

  public PromptChatRepositoryFactory(RepositoryModule module,
      j40.a_2<MessageSearchDao> messageSearchDaoProvider,
      j40.a_2<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.messageSearchDaoProvider = messageSearchDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call reads both providers again and calls the module method again, so whether callers
   * share one repository depends on the module and the providers.
   */
  @Override
  public PromptChatRepository get() {
    return provideRepository(module, messageSearchDaoProvider.get(), dispatcherProvider.get());
  }

  public static PromptChatRepositoryFactory create(RepositoryModule module,
      j40.a_2<MessageSearchDao> messageSearchDaoProvider,
      j40.a_2<DispatcherProvider> dispatcherProvider) {
    return new PromptChatRepositoryFactory(module, messageSearchDaoProvider, dispatcherProvider);
  }

  public static PromptChatRepository provideRepository(RepositoryModule instance,
      MessageSearchDao messageSearchDao, DispatcherProvider dispatcherProvider) {
    return e30.g_2.e(instance.providePromptChatRepository(messageSearchDao, dispatcherProvider));
  }
}
