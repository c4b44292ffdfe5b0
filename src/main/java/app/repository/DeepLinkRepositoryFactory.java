package app.repository;

import com.pridalor.core.repository.DeepLinkRepository;

import api.AppEventApi;
import app.core.CoreParametersProvider;
import app.core.MediaInfo;
import app.deeplink.DeepLinkParser;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.TrackerLogger;

/**
 * Builds a DeepLinkRepository from six providers.
 */
public final class DeepLinkRepositoryFactory implements Factory<DeepLinkRepository> {
    private final Provider<AppEventApi> analyticsProvider;
    private final Provider<CoreParametersProvider> deepLinkHandlerProvider;
    private final Provider<MediaInfo> deepLinkParserProvider;
    private final Provider<DeepLinkParser> preferencesProvider;
    private final Provider<TrackerLogger> sessionProvider;
    private final Provider<AppPreferences> userDataSourceProvider;

    /**
     * Providers are stored in order of their types: AppEventApi, CoreParametersProvider,
     * MediaInfo, DeepLinkParser, TrackerLogger, AppPreferences. The field names do not follow that
     * order, so go by the types.
     */
    public DeepLinkRepositoryFactory(Provider<AppEventApi> analyticsProvider2, Provider<CoreParametersProvider> deepLinkHandlerProvider2, Provider<MediaInfo> deepLinkParserProvider2, Provider<DeepLinkParser> preferencesProvider2, Provider<TrackerLogger> sessionProvider2, Provider<AppPreferences> userDataSourceProvider2) {
        this.analyticsProvider = analyticsProvider2;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider2;
        this.deepLinkParserProvider = deepLinkParserProvider2;
        this.preferencesProvider = preferencesProvider2;
        this.sessionProvider = sessionProvider2;
        this.userDataSourceProvider = userDataSourceProvider2;
    }

    public static DeepLinkRepositoryFactory create(Provider<AppEventApi> analyticsProvider2, Provider<CoreParametersProvider> deepLinkHandlerProvider2, Provider<MediaInfo> deepLinkParserProvider2, Provider<DeepLinkParser> preferencesProvider2, Provider<TrackerLogger> sessionProvider2, Provider<AppPreferences> userDataSourceProvider2) {
        return new DeepLinkRepositoryFactory(analyticsProvider2, deepLinkHandlerProvider2, deepLinkParserProvider2, preferencesProvider2, sessionProvider2, userDataSourceProvider2);
    }

    /**
     * Parameters match the repository constructor by position and type, not by name.
     */
    public static DeepLinkRepository newInstance(AppEventApi analyticsApi, CoreParametersProvider deepLinkParser, MediaInfo preferences, DeepLinkParser deepLinkHandler, TrackerLogger dataStore, AppPreferences handler) {
        return new DeepLinkRepository(analyticsApi, deepLinkParser, preferences, deepLinkHandler, dataStore, handler);
    }

    /**
     * Every call pulls a value from each provider, in the same type order as newInstance.
     */
    public DeepLinkRepository get() {
        return newInstance(analyticsProvider.get(), deepLinkHandlerProvider.get(), deepLinkParserProvider.get(), preferencesProvider.get(), sessionProvider.get(), userDataSourceProvider.get());
    }
}
