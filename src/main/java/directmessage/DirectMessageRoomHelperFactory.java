/*
 * Dagger factory for DirectMessageRoomHelper that holds providers for the database, the
 * common-groups DAO and app preferences. Each get call pulls one value from each provider and
 * builds a new helper through newInstance. create wraps providers in a factory; newInstance builds
 * a helper directly from dependencies already in hand.
 */
package directmessage;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper;
import com.pridalor.core.db.group.common.CommonGroupsDao;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectMessageRoomHelperFactory implements Factory<DirectMessageRoomHelper> {
    private final Provider<IRLDatabase> databaseProvider;
    private final Provider<CommonGroupsDao> commonGroupsDaoProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public DirectMessageRoomHelperFactory(Provider<IRLDatabase> databaseProvider, Provider<CommonGroupsDao> commonGroupsDaoProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.databaseProvider = databaseProvider;
        this.commonGroupsDaoProvider = commonGroupsDaoProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override public DirectMessageRoomHelper get() {
        // Each provider is asked once per call, so whether helpers share a database or preferences
        // object is up to those providers.
        return newInstance(databaseProvider.get(), commonGroupsDaoProvider.get(), appPreferencesProvider.get());
    }

    public static DirectMessageRoomHelperFactory create(Provider<IRLDatabase> databaseProvider, Provider<CommonGroupsDao> commonGroupsDaoProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new DirectMessageRoomHelperFactory(databaseProvider, commonGroupsDaoProvider, appPreferencesProvider);
    }

    /**
     * Argument order follows the helper's constructor: database, common-groups DAO, preferences.
     */
    public static DirectMessageRoomHelper newInstance(IRLDatabase database, CommonGroupsDao commonGroupsDao, AppPreferences appPreferences) {
        return new DirectMessageRoomHelper(database, commonGroupsDao, appPreferences);
    }
}
