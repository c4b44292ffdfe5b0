package features.createinvite;

import app.people.UserRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new use case from the data source the provider returns then.
 */
public final class UserEventsPageUseCaseFactory implements Factory<UserEventsPageUseCase> {
    private final Provider<UserRepository2> dataSourceProvider;

    public UserEventsPageUseCaseFactory(Provider<UserRepository2> provider) {
        this.dataSourceProvider = provider;
    }

    public static UserEventsPageUseCaseFactory create(Provider<UserRepository2> provider) {
        return new UserEventsPageUseCaseFactory(provider);
    }

    public static UserEventsPageUseCase newInstance(UserRepository2 userDataSource) {
        return new UserEventsPageUseCase(userDataSource);
    }

    @Override
    public UserEventsPageUseCase get() {
        return newInstance(this.dataSourceProvider.get());
    }
}
