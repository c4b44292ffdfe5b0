/*
 * Dagger factory that assembles a FetchUserEventsUseCase from a UserRepository and a
 * TrackerLogger. create wraps the two providers. get pulls a fresh value from each provider on
 * every call and passes them to newInstance, which calls the constructor with the repository first
 * and the logger second.
 */
package features.createinvite;

import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

public final class FetchUserEventsUseCaseFactory implements Factory<FetchUserEventsUseCase> {
    private final Provider<TrackerLogger> trackerLoggerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The constructor takes the repository provider before the logger provider, the reverse of the
     * field declaration order; create and newInstance keep this same argument order.
     */
    public FetchUserEventsUseCaseFactory(Provider<UserRepository> userRepositoryProvider, Provider<TrackerLogger> trackerLoggerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.trackerLoggerProvider = trackerLoggerProvider;
    }

    public static FetchUserEventsUseCaseFactory create(Provider<UserRepository> userRepositoryProvider, Provider<TrackerLogger> trackerLoggerProvider) {
        return new FetchUserEventsUseCaseFactory(userRepositoryProvider, trackerLoggerProvider);
    }

    public static FetchUserEventsUseCase newInstance(UserRepository userRepository, TrackerLogger trackerLogger) {
        return new FetchUserEventsUseCase(userRepository, trackerLogger);
    }

    @Override
    public FetchUserEventsUseCase get() {
        return newInstance(this.userRepositoryProvider.get(), this.trackerLoggerProvider.get());
    }
}
