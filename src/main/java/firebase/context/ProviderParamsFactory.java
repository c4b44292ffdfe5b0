/*
 * Holds five javax.inject providers for later resolution: context, app name, an Object-typed
 * optional value, and background and blocking executors. create forwards them to the constructor
 * in the same order. No provider is resolved anywhere in the class, so building one has no effect
 * on the graph.
 */
package firebase.context;

import android.content.Context;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ProviderParamsFactory {

  private final Provider<Context> contextProvider;

  private final Provider<String> appNameProvider;

  private final Provider<Object> optionalProvider;

  /**
   * Both executor providers share one type, so swapping them in a create call would compile
   * without any warning.
   */
  private final Provider<Executor> backgroundExecutor;

  private final Provider<Executor> blockingExecutor;

  public ProviderParamsFactory(
      Provider<Context> contextProvider,
      Provider<String> appNameProvider,
      Provider<Object> optionalProvider,
      Provider<Executor> backgroundExecutor,
      Provider<Executor> blockingExecutor) {
    this.contextProvider = contextProvider;
    this.appNameProvider = appNameProvider;
    this.optionalProvider = optionalProvider;
    this.backgroundExecutor = backgroundExecutor;
    this.blockingExecutor = blockingExecutor;
  }

  public static ProviderParamsFactory create(
      Provider<Context> contextProvider,
      Provider<String> appNameProvider,
      Provider<Object> optionalProvider,
      Provider<Executor> backgroundExecutor,
      Provider<Executor> blockingExecutor) {
    // Arguments are positional and two pairs share a type, so their order must match the
    // constructor exactly.
    return new ProviderParamsFactory(
        contextProvider, appNameProvider, optionalProvider, backgroundExecutor, blockingExecutor);
  }
}
