/*
 * Dagger factory that produces a UserEventsPageUseCase around a UserDataSource. get fetches the
 * data source from its provider on every call and passes it to newInstance, which builds a new use
 * case each time.
 */
package features.createinvite;

import app.people.UserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEventsPageUseCaseFactory implements Factory<UserEventsPageUseCase> {
    private final Provider<UserDataSource> dataSourceProvider;

    public UserEventsPageUseCaseFactory(Provider<UserDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    public static UserEventsPageUseCaseFactory create(Provider<UserDataSource> provider) {
        return new UserEventsPageUseCaseFactory(provider);
    }

    public static UserEventsPageUseCase newInstance(UserDataSource userDataSource) {
        return new UserEventsPageUseCase(userDataSource);
    }

    @Override
    public UserEventsPageUseCase get() {
        return newInstance(this.dataSourceProvider.get());
    }
}
