/*
 * Dagger factory for GetSuggestedPeopleUseCase, built from a FetchExploreSectionUseCase, a
 * FetchExploreSectionPageUseCase and a UserRepository. create captures the three providers, and
 * get resolves them in order and forwards them through newInstance to the constructor, producing a
 * new use case per injection.
 */
package app.usecase.wiring;

import app.explore.di.FetchExploreSectionPageUseCase;

import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSuggestedPeopleUseCaseFactory implements Factory<GetSuggestedPeopleUseCase> {
  private final Provider<FetchExploreSectionUseCase> fetchExploreSectionProvider;

  /**
   * Yields a FetchExploreSectionPageUseCase, which goes in as the second constructor argument.
   */
  private final Provider<FetchExploreSectionPageUseCase> explorePreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetSuggestedPeopleUseCaseFactory(
      Provider<FetchExploreSectionUseCase> fetchExploreSectionProvider,
      Provider<FetchExploreSectionPageUseCase> explorePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fetchExploreSectionProvider = fetchExploreSectionProvider;
    this.explorePreferencesProvider = explorePreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSuggestedPeopleUseCase get() {
    // Resolves the section use case, then the page use case, then the user repository. This must
    // stay aligned with the newInstance and constructor parameters.
    return newInstance(fetchExploreSectionProvider.get(), explorePreferencesProvider.get(), userRepositoryProvider.get());
  }

  public static GetSuggestedPeopleUseCaseFactory create(
      Provider<FetchExploreSectionUseCase> fetchExploreSectionProvider,
      Provider<FetchExploreSectionPageUseCase> explorePreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetSuggestedPeopleUseCaseFactory(fetchExploreSectionProvider, explorePreferencesProvider, userRepositoryProvider);
  }

  /**
   * The parameter named userRepositoryProvider receives a UserRepository instance, not a Provider.
   * Callers pass the resolved repository, in third position.
   */
  public static GetSuggestedPeopleUseCase newInstance(
      FetchExploreSectionUseCase fetchExploreSectionUseCase,
      FetchExploreSectionPageUseCase explorePreferences, UserRepository userRepositoryProvider) {
    return new GetSuggestedPeopleUseCase(fetchExploreSectionUseCase, explorePreferences, userRepositoryProvider);
  }
}
