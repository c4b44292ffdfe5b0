/*
 * A Dagger Factory that builds DeepLinkRepository from six providers. create is a static wrapper
 * around the constructor. get asks each provider for a value at call time and passes the six
 * values to newInstance, which calls the repository constructor. Each get returns a new
 * repository. The providers decide whether the dependencies inside it are shared or freshly built.
 */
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

public final class DeepLinkRepositoryFactory implements Factory<DeepLinkRepository> {
    private final Provider<AppEventApi> appEventApiProvider;
    /**
     * Holds a Provider of CoreParametersProvider. Calling get on it returns a
     * CoreParametersProvider object, not another Dagger Provider.
     */
    private final Provider<CoreParametersProvider> coreParametersProvider;
    private final Provider<MediaInfo> mediaInfoProvider;
    private final Provider<DeepLinkParser> deepLinkParserProvider;
    private final Provider<TrackerLogger> trackerLoggerProvider;
    /**
     * This is the last slot in both the constructor and the newInstance order. Every field is
     * final and set once in the constructor.
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Providers are stored in order of their types: AppEventApi, CoreParametersProvider,
     * MediaInfo, DeepLinkParser, TrackerLogger, AppPreferences.
     */
    public DeepLinkRepositoryFactory(Provider<AppEventApi> appEventApiProvider, Provider<CoreParametersProvider> coreParametersProvider, Provider<MediaInfo> mediaInfoProvider, Provider<DeepLinkParser> deepLinkParserProvider, Provider<TrackerLogger> trackerLoggerProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.appEventApiProvider = appEventApiProvider;
        this.coreParametersProvider = coreParametersProvider;
        this.mediaInfoProvider = mediaInfoProvider;
        this.deepLinkParserProvider = deepLinkParserProvider;
        this.trackerLoggerProvider = trackerLoggerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    /**
     * A static entry point with the constructor's exact arguments. Callers may use either one.
     */
    public static DeepLinkRepositoryFactory create(Provider<AppEventApi> appEventApiProvider, Provider<CoreParametersProvider> coreParametersProvider, Provider<MediaInfo> mediaInfoProvider, Provider<DeepLinkParser> deepLinkParserProvider, Provider<TrackerLogger> trackerLoggerProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new DeepLinkRepositoryFactory(appEventApiProvider, coreParametersProvider, mediaInfoProvider, deepLinkParserProvider, trackerLoggerProvider, appPreferencesProvider);
    }

    /**
     * Parameters match the repository constructor by position and type.
     */
    public static DeepLinkRepository newInstance(AppEventApi appEventApi, CoreParametersProvider coreParametersProvider, MediaInfo mediaInfo, DeepLinkParser deepLinkParser, TrackerLogger trackerLogger, AppPreferences appPreferences) {
        // Only the types of the six values are fixed here. Which concrete objects they are comes
        // from the providers or from the direct caller.
        return new DeepLinkRepository(appEventApi, coreParametersProvider, mediaInfo, deepLinkParser, trackerLogger, appPreferences);
    }

    public DeepLinkRepository get() {
        // The providers are called left to right. If one throws, the ones after it are skipped and
        // no repository is built.
        return newInstance(appEventApiProvider.get(), coreParametersProvider.get(), mediaInfoProvider.get(), deepLinkParserProvider.get(), trackerLoggerProvider.get(), appPreferencesProvider.get());
    }
}
