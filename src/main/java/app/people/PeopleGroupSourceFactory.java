package app.people;

import com.pridalor.core.db.group.PeopleGroupDao;

import app.core.AppFacade;
import app.prefs.AppPreferences;

/**
 * Yields a ComplianceApi built from the people-group DAO, the session and the preferences. Each
 * get() creates a new one.
 */
public final class PeopleGroupSourceFactory implements e30.e_2<ComplianceApi> {

    private final j40.a_2<PeopleGroupDao> peopleGroupDaoProvider;

    private final j40.a_2<AppFacade> sessionProvider;

    private final j40.a_2<AppPreferences> prefsProvider;

    public PeopleGroupSourceFactory(final j40.a_2<PeopleGroupDao> peopleGroupDaoProvider, final j40.a_2<AppFacade> sessionProvider, final j40.a_2<AppPreferences> prefsProvider) {
        this.peopleGroupDaoProvider = peopleGroupDaoProvider;
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
    }

    public static PeopleGroupSourceFactory create(j40.a_2<PeopleGroupDao> peopleGroupDaoProvider, j40.a_2<AppFacade> sessionProvider, j40.a_2<AppPreferences> prefsProvider) {
        return new PeopleGroupSourceFactory(peopleGroupDaoProvider, sessionProvider, prefsProvider);
    }

    public static ComplianceApi newInstance(PeopleGroupDao peopleGroupDao, AppFacade appFacade, AppPreferences appPreferences) {
        return new ComplianceApi(peopleGroupDao, appFacade, appPreferences);
    }

    @Override
    public ComplianceApi get() {
        // The providers are read left to right on every call. Whether the DAO, session and
        // preferences are shared across instances depends on the providers, not on this factory.
        return newInstance(this.peopleGroupDaoProvider.get(), this.sessionProvider.get(), this.prefsProvider.get());
    }
}
