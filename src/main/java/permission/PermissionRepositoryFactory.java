/*
 * Dagger factory that builds a PermissionRepositoryImpl from nine providers. create and the
 * constructor only store the providers. Each get call reads every provider once and passes the
 * values to newInstance, which calls the PermissionRepositoryImpl constructor, so every get
 * returns a new repository.
 */
package permission;

import app.permission.PermissionParser;
import app.permission2.EntityRolesApi;
import app.permission2.PermissionRepository;
import app.people.UserDataSource;
import api.UserProfileApi;
import co.pridalor.android.permission.data.PermissionRepositoryImpl;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;
import config.ChatConfig;
import dagger.internal.Factory;
import invite.EventRepository;
import javax.inject.Provider;

public final class PermissionRepositoryFactory implements Factory<PermissionRepositoryImpl> {
    /**
     * Holds the PermissionParser for the first constructor argument; the field names in this class
     * do not describe their types, so match each field by its generic type.
     */
    private final Provider<PermissionParser> storeProvider;
    private final Provider<PermissionRepository> preferencesProvider;
    private final Provider<UserDataSource> remoteSourceProvider;
    private final Provider<EventRepository> mapperProvider;
    private final Provider<GroupDataSource> groupSourceProvider;
    private final Provider<ChatDataSource> chatSourceProvider;
    private final Provider<UserProfileApi> notifierProvider;
    private final Provider<ChatConfig> loggerProvider;
    private final Provider<EntityRolesApi> checkerProvider;

    /**
     * Arguments are stored by position: provider supplies the PermissionParser, provider2 the
     * PermissionRepository, and so on through provider9 with the EntityRolesApi.
     */
    public PermissionRepositoryFactory(Provider<PermissionParser> provider, Provider<PermissionRepository> provider2, Provider<UserDataSource> provider3, Provider<EventRepository> provider4, Provider<GroupDataSource> provider5, Provider<ChatDataSource> provider6, Provider<UserProfileApi> provider7, Provider<ChatConfig> provider8, Provider<EntityRolesApi> provider9) {
        this.storeProvider = provider;
        this.preferencesProvider = provider2;
        this.remoteSourceProvider = provider3;
        this.mapperProvider = provider4;
        this.groupSourceProvider = provider5;
        this.chatSourceProvider = provider6;
        this.notifierProvider = provider7;
        this.loggerProvider = provider8;
        this.checkerProvider = provider9;
    }

    /**
     * Static counterpart to the constructor with the same parameter order, forwarding every
     * provider unchanged.
     */
    public static PermissionRepositoryFactory create(Provider<PermissionParser> storeProvider, Provider<PermissionRepository> preferencesProvider, Provider<UserDataSource> remoteSourceProvider, Provider<EventRepository> mapperProvider, Provider<GroupDataSource> groupSourceProvider, Provider<ChatDataSource> chatSourceProvider, Provider<UserProfileApi> notifierProvider, Provider<ChatConfig> loggerProvider, Provider<EntityRolesApi> checkerProvider) {
        return new PermissionRepositoryFactory(storeProvider, preferencesProvider, remoteSourceProvider, mapperProvider, groupSourceProvider, chatSourceProvider, notifierProvider, loggerProvider, checkerProvider);
    }

    /**
     * Lets a caller that already holds the nine values build the repository without providers; the
     * arguments must stay in the PermissionRepositoryImpl constructor's order, since the parameter
     * names do not follow their types.
     */
    public static PermissionRepositoryImpl newInstance(PermissionParser store, PermissionRepository preferences, UserDataSource remoteSource, EventRepository mapper, GroupDataSource groupSource, ChatDataSource chatSource, UserProfileApi notifier, ChatConfig logger, EntityRolesApi checker) {
        return new PermissionRepositoryImpl(store, preferences, remoteSource, mapper, groupSource, chatSource, notifier, logger, checker);
    }

    @Override
    public PermissionRepositoryImpl get() {
        // Java evaluates arguments left to right, so the providers are read in constructor order,
        // from the PermissionParser through the EntityRolesApi, and any side effects they have
        // happen in that order.
        return newInstance(storeProvider.get(), preferencesProvider.get(), remoteSourceProvider.get(), mapperProvider.get(), groupSourceProvider.get(), chatSourceProvider.get(), notifierProvider.get(), loggerProvider.get(), checkerProvider.get());
    }
}
