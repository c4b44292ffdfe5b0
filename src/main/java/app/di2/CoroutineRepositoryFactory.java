/*
 * Dagger Factory around a SessionModule method that holds the module and three providers. Each
 * get() resolves the polls API, the prompts API and the dispatcher in that order and passes them
 * to the static provideRepository. That helper calls the module and turns a null result into an
 * exception, so callers never receive null.
 */
package app.di2;

import api.PollsApi;
import api.PromptsApi;
import app.data.PromptTemplateDao;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces a PromptTemplateDao from SessionModule.providePromptDiscoverySource; the dispatcher
 * provider feeds the module's ioDispatcher parameter.
 */
public final class CoroutineRepositoryFactory implements dagger.internal.Factory<PromptTemplateDao> {
  private final SessionModule module;

  private final javax.inject.Provider<PollsApi> pollsApiProvider;

  private final javax.inject.Provider<PromptsApi> promptsApiProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public CoroutineRepositoryFactory(SessionModule module,
      javax.inject.Provider<PollsApi> pollsApiProvider, javax.inject.Provider<PromptsApi> promptsApiProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.pollsApiProvider = pollsApiProvider;
    this.promptsApiProvider = promptsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached: every call asks all three providers again and calls the module again.
   */
  @Override
  public PromptTemplateDao get() {
    return provideRepository(module, pollsApiProvider.get(), promptsApiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical argument order.
   */
  public static CoroutineRepositoryFactory create(SessionModule module,
      javax.inject.Provider<PollsApi> pollsApiProvider, javax.inject.Provider<PromptsApi> promptsApiProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineRepositoryFactory(module, pollsApiProvider, promptsApiProvider, dispatcherProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PromptTemplateDao provideRepository(SessionModule instance,
      PollsApi pollsApi, PromptsApi promptsApi, CoroutineDispatcher ioDispatcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePromptDiscoverySource(pollsApi, promptsApi, ioDispatcher));
  }
}
