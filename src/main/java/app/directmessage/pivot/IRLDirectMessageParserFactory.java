/*
 * Supplies IRLDirectMessageParser objects for dependency injection. create builds the factory from
 * two providers. newInstance builds a parser from values already resolved. get resolves both
 * providers on every call, so the parser receives whatever instances those providers return at
 * that moment.
 */
package app.directmessage.pivot;

import app.core.AppFacade;

import com.pridalor.core.model.directmessages.IRLDirectMessageParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new IRLDirectMessageParser on each get(). appFacadeProvider
 * supplies an AppFacade, which becomes the parser's second constructor argument.
 */
public final class IRLDirectMessageParserFactory implements Factory<IRLDirectMessageParser> {
    /**
     * Resolved on each get, so whether the mapper is shared depends on how this provider is
     * scoped.
     */
    private final Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider;
    private final Provider<AppFacade> appFacadeProvider;

    public IRLDirectMessageParserFactory(Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider, Provider<AppFacade> appFacadeProvider) {
        this.pivotMapperProvider = pivotMapperProvider;
        this.appFacadeProvider = appFacadeProvider;
    }

    public static IRLDirectMessageParserFactory create(Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider, Provider<AppFacade> appFacadeProvider) {
        return new IRLDirectMessageParserFactory(pivotMapperProvider, appFacadeProvider);
    }

    public static IRLDirectMessageParser newInstance(CurrentUserDirectMessagePivotMapper pivotMapper, AppFacade appFacade) {
        return new IRLDirectMessageParser(pivotMapper, appFacade);
    }

    @Override
    public IRLDirectMessageParser get() {
        // The mapper provider is queried before the app facade provider, and the results fill the
        // first and second constructor arguments.
        return newInstance(this.pivotMapperProvider.get(), this.appFacadeProvider.get());
    }
}
