/*
 * Dependency-injection factory that builds a HomeConfigImpl around a job scheduler taken from its
 * provider.
 */
package app.home.config;

import app.jobs.JobScheduler;

import com.pridalor.core.di.home.HomeConfigImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeConfigFactory implements Factory<HomeConfigImpl> {
    private final Provider<JobScheduler> jobSchedulerProvider;

    public HomeConfigFactory(Provider<JobScheduler> jobSchedulerProvider) {
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    public static HomeConfigFactory create(Provider<JobScheduler> jobSchedulerProvider) {
        return new HomeConfigFactory(jobSchedulerProvider);
    }

    public static HomeConfigImpl newInstance(JobScheduler jobScheduler) {
        return new HomeConfigImpl(jobScheduler);
    }

    /**
     * Builds a new HomeConfigImpl on every call, resolving the scheduler provider each time.
     */
    @Override
    public HomeConfigImpl get() {
        return newInstance(this.jobSchedulerProvider.get());
    }
}
