/*
 * A Dagger Factory that builds ReportRepository from three providers. get resolves each one and
 * passes the values by position to newInstance, which calls the repository constructor.
 */
package app.repository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.repository.ReportRepository;

import api.ReportsApi;
import app.report.ReportReasonDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportRepositoryFactory implements Factory<ReportRepository> {
    /**
     * The fields are declared in a different order from the one the constructor takes: ReportsApi,
     * ReportReasonDao, CoreAnalyticsManagerWrapper.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final Provider<ReportsApi> reportApiProvider;
    private final Provider<ReportReasonDao> reportLocalProvider;

    public ReportRepositoryFactory(Provider<ReportsApi> reportApiProvider2, Provider<ReportReasonDao> reportLocalProvider2, Provider<CoreAnalyticsManagerWrapper> analyticsProvider2) {
        this.reportApiProvider = reportApiProvider2;
        this.reportLocalProvider = reportLocalProvider2;
        this.analyticsProvider = analyticsProvider2;
    }

    /**
     * A static entry point whose arguments follow the constructor order.
     */
    public static ReportRepositoryFactory create(Provider<ReportsApi> reportApiProvider2, Provider<ReportReasonDao> reportLocalProvider2, Provider<CoreAnalyticsManagerWrapper> analyticsProvider2) {
        return new ReportRepositoryFactory(reportApiProvider2, reportLocalProvider2, analyticsProvider2);
    }

    /**
     * The third parameter, named reportRemoteDataSource, receives the CoreAnalyticsManagerWrapper
     * from analyticsProvider.
     */
    public static ReportRepository newInstance(ReportsApi reportApi, ReportReasonDao reportLocalDataSource, CoreAnalyticsManagerWrapper reportRemoteDataSource) {
        return new ReportRepository(reportApi, reportLocalDataSource, reportRemoteDataSource);
    }

    public ReportRepository get() {
        // The providers are called in constructor order. If one throws, the ones after it are
        // skipped.
        return newInstance(reportApiProvider.get(), reportLocalProvider.get(), analyticsProvider.get());
    }
}
