package features.createinvite;

import app.people.UserDataSource;

import e30.e_2;

import j40.a_2;

/**
 * Every get() builds a new use case from the data source the provider returns then.
 */
public final class UserEventsPageUseCaseFactory implements e_2<UserEventsPageUseCase> {
    private final a_2<UserDataSource> dataSourceProvider;

    public UserEventsPageUseCaseFactory(a_2<UserDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    public static UserEventsPageUseCaseFactory create(a_2<UserDataSource> provider) {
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
