/*
 * Dagger factory for FetchUserUseCase that holds a provider for the user repository and one for
 * the dispatchers. Each get call asks both providers for values and builds a new use case from
 * them.
 */
package app.user;

import com.pridalor.core.repository.UserBaseRepository;
import com.pridalor.core.user.FetchUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class FetchUserUseCaseFactory implements Factory<FetchUserUseCase> {
   private final Provider<UserBaseRepository> userRepositoryProvider;
   private final Provider<DispatcherProvider> dispatcherProvider;

   public FetchUserUseCaseFactory(Provider<UserBaseRepository> userRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public FetchUserUseCase get() {
      // The providers are asked on each call, so scoping of their bindings decides whether the
      // dependencies are shared.
      return newInstance(this.userRepositoryProvider.get(), this.dispatcherProvider.get());
   }

   public static FetchUserUseCaseFactory create(Provider<UserBaseRepository> userRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider) {
      return new FetchUserUseCaseFactory(userRepositoryProvider, dispatcherProvider);
   }

   /**
    * Builds the use case straight from ready values, skipping the providers.
    */
   public static FetchUserUseCase newInstance(UserBaseRepository userRepository, DispatcherProvider dispatcherProvider) {
      return new FetchUserUseCase(userRepository, dispatcherProvider);
   }
}
