package editgroup;

import android.content.Context;

import co.pridalor.android.domain.usecases.CreateGroupUseCase;
import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase;
import co.pridalor.android.domain.usecases.LoadGroupUseCase;
import co.pridalor.android.features.group.editgroup.EditGroupViewModel;

import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

import app.group3.Navigator;

import userdata.PreferencesStore;
import userdata.UserSession;

/**
 * Holds one source per constructor argument of EditGroupViewModel. Each get() resolves all eight
 * and builds a new view model, so nothing is cached at this level.
 */
public final class EditGroupViewModelFactory implements e_2<EditGroupViewModel> {
    private final a_2<Context> context;

    private final a_2<LoadGroupLocalUseCase> loadGroupLocalUseCase;

    private final a_2<LoadGroupUseCase> loadGroupUseCase;

    private final a_2<UserSession> userSession;

    private final a_2<PreferencesStore> preferences;

    private final a_2<CreateGroupUseCase> createGroupUseCase;

    private final a_2<DispatcherProvider> dispatcher;

    private final a_2<Navigator> navigator;

    public EditGroupViewModelFactory(a_2<Context> context,
            a_2<LoadGroupLocalUseCase> loadGroupLocalUseCase,
            a_2<LoadGroupUseCase> loadGroupUseCase,
            a_2<UserSession> userSession,
            a_2<PreferencesStore> preferences,
            a_2<CreateGroupUseCase> createGroupUseCase,
            a_2<DispatcherProvider> dispatcher,
            a_2<Navigator> navigator) {
        this.context = context;
        this.loadGroupLocalUseCase = loadGroupLocalUseCase;
        this.loadGroupUseCase = loadGroupUseCase;
        this.userSession = userSession;
        this.preferences = preferences;
        this.createGroupUseCase = createGroupUseCase;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
    }

    @Override
    public EditGroupViewModel get() {
        // Java evaluates arguments left to right, so the sources are resolved in declared order.
        // That order matters only if resolving one of them has side effects.
        return newInstance(context.get(), loadGroupLocalUseCase.get(), loadGroupUseCase.get(), userSession.get(), preferences.get(), createGroupUseCase.get(), dispatcher.get(), navigator.get());
    }

    public static EditGroupViewModelFactory create(a_2<Context> context,
            a_2<LoadGroupLocalUseCase> loadGroupLocalUseCase,
            a_2<LoadGroupUseCase> loadGroupUseCase,
            a_2<UserSession> userSession,
            a_2<PreferencesStore> preferences,
            a_2<CreateGroupUseCase> createGroupUseCase,
            a_2<DispatcherProvider> dispatcher,
            a_2<Navigator> navigator) {
        return new EditGroupViewModelFactory(context, loadGroupLocalUseCase, loadGroupUseCase, userSession, preferences, createGroupUseCase, dispatcher, navigator);
    }

    /**
     * For callers that already hold resolved dependencies. All eight parameter types differ, so a
     * swapped argument fails to compile rather than miswiring.
     */
    public static EditGroupViewModel newInstance(
            Context context,
            LoadGroupLocalUseCase loadGroupLocalUseCase,
            LoadGroupUseCase loadGroupUseCase,
            UserSession userSession,
            PreferencesStore preferences,
            CreateGroupUseCase createGroupUseCase,
            DispatcherProvider dispatcher,
            Navigator navigator) {
        return new EditGroupViewModel(context, loadGroupLocalUseCase, loadGroupUseCase, userSession, preferences, createGroupUseCase, dispatcher, navigator);
    }
}
