/*
 * Dagger factory that produces a ReportReasonDao. An IRLDatabase from the provider goes to
 * DatabaseModule.INSTANCE.provideReportReasonDao, and a null result throws a NullPointerException.
 */
package app.di4;

import app.report.ReportReasonDao;

import com.pridalor.core.cache.IRLDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReactionStoreFactory implements dagger.internal.Factory<ReportReasonDao> {
    /**
     * Queried on every get call; the factory caches neither the database nor the DAO.
     */
    private final Provider<IRLDatabase> provider;

    public ReactionStoreFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static ReactionStoreFactory create(Provider<IRLDatabase> databaseProvider) {
        return new ReactionStoreFactory(databaseProvider);
    }

    public static ReportReasonDao proxyProvideReportReasonDao(IRLDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReportReasonDao(database));
    }

    @Override
    public ReportReasonDao get() {
        return proxyProvideReportReasonDao(this.provider.get());
    }
}
