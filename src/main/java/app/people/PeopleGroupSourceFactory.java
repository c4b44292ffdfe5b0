/*
 * Dagger factory for ComplianceApi, built from a PeopleGroupDao, an AppFacade and AppPreferences,
 * in that order. The providers are stored as given and only read when get() runs.
 */
package app.people;

import com.pridalor.core.db.group.PeopleGroupDao;

import app.core.AppFacade;
import app.prefs.AppPreferences;

public final class PeopleGroupSourceFactory implements dagger.internal.Factory<ComplianceApi> {

    private final javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider;

    /**
     * Supplies the AppFacade, which is passed second.
     */
    private final javax.inject.Provider<AppFacade> sessionProvider;

    private final javax.inject.Provider<AppPreferences> prefsProvider;

    public PeopleGroupSourceFactory(final javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider, final javax.inject.Provider<AppFacade> sessionProvider, final javax.inject.Provider<AppPreferences> prefsProvider) {
        this.peopleGroupDaoProvider = peopleGroupDaoProvider;
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
    }

    public static PeopleGroupSourceFactory create(javax.inject.Provider<PeopleGroupDao> peopleGroupDaoProvider, javax.inject.Provider<AppFacade> sessionProvider, javax.inject.Provider<AppPreferences> prefsProvider) {
        return new PeopleGroupSourceFactory(peopleGroupDaoProvider, sessionProvider, prefsProvider);
    }

    public static ComplianceApi newInstance(PeopleGroupDao peopleGroupDao, AppFacade appFacade, AppPreferences appPreferences) {
        // Lets callers that already hold the three values build a ComplianceApi without any
        // providers.
        return new ComplianceApi(peopleGroupDao, appFacade, appPreferences);
    }

    @Override
    public ComplianceApi get() {
        // Each call builds a new ComplianceApi. The providers are asked left to right, so a throw
        // from the DAO provider leaves the other two uncalled.
        return newInstance(this.peopleGroupDaoProvider.get(), this.sessionProvider.get(), this.prefsProvider.get());
    }
}
