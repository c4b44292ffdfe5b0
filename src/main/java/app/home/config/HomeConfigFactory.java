package app.home.config;

import app.jobs.JobScheduler;

import com.pridalor.core.di.home.HomeConfigImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new HomeConfigImpl.
 */
public final class HomeConfigFactory implements Factory<HomeConfigImpl> {
    private final Provider<JobScheduler> configProvider;

    public HomeConfigFactory(Provider<JobScheduler> configProvider) {
        this.configProvider = configProvider;
    }

    public static HomeConfigFactory create(Provider<JobScheduler> configProvider) {
        return new HomeConfigFactory(configProvider);
    }

    public static HomeConfigImpl newInstance(JobScheduler jobScheduler) {
        return new HomeConfigImpl(jobScheduler);
    }

    @Override
    public HomeConfigImpl get() {
        // The JobScheduler is resolved from its provider on every call.
        return newInstance(this.configProvider.get());
    }
}
