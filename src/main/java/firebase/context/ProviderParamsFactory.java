package firebase.context;

import android.content.Context;

import j40.a_2;

import java.util.concurrent.Executor;

/**
 * Holds five providers without resolving any of them; this class builds no instance itself.
 */
public final class ProviderParamsFactory {

  private final a_2<Context> contextProvider;

  private final a_2<String> appNameProvider;

  private final a_2<Object> optionalProvider;

  private final a_2<Executor> backgroundExecutor;

  private final a_2<Executor> blockingExecutor;

  public ProviderParamsFactory(
      a_2<Context> contextProvider,
      a_2<String> appNameProvider,
      a_2<Object> optionalProvider,
      a_2<Executor> backgroundExecutor,
      a_2<Executor> blockingExecutor) {
    this.contextProvider = contextProvider;
    this.appNameProvider = appNameProvider;
    this.optionalProvider = optionalProvider;
    this.backgroundExecutor = backgroundExecutor;
    this.blockingExecutor = blockingExecutor;
  }

  /**
   * Argument order matters: the two Executor providers share a type and would swap without a
   * compile error.
   */
  public static ProviderParamsFactory create(
      a_2<Context> contextProvider,
      a_2<String> appNameProvider,
      a_2<Object> optionalProvider,
      a_2<Executor> backgroundExecutor,
      a_2<Executor> blockingExecutor) {
    return new ProviderParamsFactory(
        contextProvider, appNameProvider, optionalProvider, backgroundExecutor, blockingExecutor);
  }
}
