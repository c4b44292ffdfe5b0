/*
 * Hands a Gson from the graph to NetworkModule.provideConverterFactory and returns the resulting
 * GsonConverterFactory to consumers.
 */
package app.di4;

import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ConverterFactory. Nothing is cached, so every get() asks the module again
 * with a freshly resolved Gson.
 */
public final class ConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> provider;

  public ConverterFactoryFactory(NetworkModule module, Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConverterFactoryFactory create(NetworkModule module, Provider<Gson> provider) {
    return new ConverterFactoryFactory(module, provider);
  }

  /**
   * The parameter named dataSource is the Gson; a null result from the module throws
   * NullPointerException rather than being returned.
   */
  public static GsonConverterFactory provideConverterFactory(NetworkModule instance, Gson dataSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideConverterFactory(dataSource));
  }

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(module, provider.get());
  }
}
