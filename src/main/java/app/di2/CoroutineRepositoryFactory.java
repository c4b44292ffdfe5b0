package app.di2;

import api.PollsApi;
import api.PromptsApi;
import app.data.PromptTemplateDao;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a PromptTemplateDao from RepositoryModule.providePromptTemplateDao; the dispatcher
 * provider feeds the module's ioDispatcher parameter.
 */
public final class CoroutineRepositoryFactory implements e30.e_2<PromptTemplateDao> {
  private final RepositoryModule module;

  private final j40.a_2<PollsApi> pollsApiProvider;

  private final j40.a_2<PromptsApi> promptsApiProvider;

  private final j40.a_2<CoroutineDispatcher> dispatcherProvider;

  public CoroutineRepositoryFactory(RepositoryModule module,
      j40.a_2<PollsApi> pollsApiProvider, j40.a_2<PromptsApi> promptsApiProvider,
      j40.a_2<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.pollsApiProvider = pollsApiProvider;
    this.promptsApiProvider = promptsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The module method runs on every call; providers are read in the order polls, prompts,
   * dispatcher, matching the module method's parameters.
   */
  @Override
  public PromptTemplateDao get() {
    return provideRepository(module, pollsApiProvider.get(), promptsApiProvider.get(), dispatcherProvider.get());
  }

  public static CoroutineRepositoryFactory create(RepositoryModule module,
      j40.a_2<PollsApi> pollsApiProvider, j40.a_2<PromptsApi> promptsApiProvider,
      j40.a_2<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineRepositoryFactory(module, pollsApiProvider, promptsApiProvider, dispatcherProvider);
  }

  public static PromptTemplateDao provideRepository(RepositoryModule instance,
      PollsApi pollsApi, PromptsApi promptsApi, CoroutineDispatcher ioDispatcher) {
    return e30.g_2.e(instance.providePromptTemplateDao(pollsApi, promptsApi, ioDispatcher));
  }
}
