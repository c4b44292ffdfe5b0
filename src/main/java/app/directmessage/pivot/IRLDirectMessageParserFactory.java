package app.directmessage.pivot;

import app.core.AppFacade;

import com.pridalor.core.model.directmessages.IRLDirectMessageParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new IRLDirectMessageParser on each get(). userParserProvider
 * supplies an AppFacade, which becomes the parser's second constructor argument.
 */
public final class IRLDirectMessageParserFactory implements Factory<IRLDirectMessageParser> {
    private final Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider;
    private final Provider<AppFacade> userParserProvider;

    public IRLDirectMessageParserFactory(Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider, Provider<AppFacade> userParserProvider) {
        this.pivotMapperProvider = pivotMapperProvider;
        this.userParserProvider = userParserProvider;
    }

    public static IRLDirectMessageParserFactory create(Provider<CurrentUserDirectMessagePivotMapper> pivotMapperProvider, Provider<AppFacade> userParserProvider) {
        return new IRLDirectMessageParserFactory(pivotMapperProvider, userParserProvider);
    }

    public static IRLDirectMessageParser newInstance(CurrentUserDirectMessagePivotMapper pivotMapper, AppFacade userParser) {
        return new IRLDirectMessageParser(pivotMapper, userParser);
    }

    @Override
    public IRLDirectMessageParser get() {
        // Both dependencies are resolved from their providers on every call, in constructor order:
        // the pivot mapper first, then the AppFacade.
        return newInstance(this.pivotMapperProvider.get(), this.userParserProvider.get());
    }
}
