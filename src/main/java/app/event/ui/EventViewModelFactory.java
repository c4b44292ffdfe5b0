/*
 * Builds an EventViewModel from seventeen injected providers, implementing Dagger's Factory so the
 * graph can ask for one through get(). The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() resolves fifteen of them into the EventViewModel constructor
 * through createViewModel, then sets the analytics wrapper and current-user DAO through
 * InviteActionViewModelInjector. Every provider is resolved again on each get() call, so each call
 * makes a new view model unless a provider caches its own value. create is a static entry point
 * that passes the providers positionally to the constructor.
 */
package app.event.ui;

import android.content.Context;

import appsupport.ResourceProvider;

import co.pridalor.android.domain.usecases.GetEventInfoUseCase;
import co.pridalor.android.features.createinvite.EventViewModel;
import co.pridalor.android.features.createinvite.usecase.CreateEventMetadataUseCase;
import co.pridalor.android.features.welnovel.facades.WelnovelGenerationFacade;
import co.pridalor.android.features.welnovel.facades.WelnovelPickerFacade;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import app.pelratec.PelraTecView;

import javax.inject.Provider;

import permissions.PermissionRepository;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.viewmodel.InviteActionViewModelInjector;

public final class EventViewModelFactory implements Factory<EventViewModel> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ChatRepository> chatRepository;
    private final Provider<InviteRepository> inviteRepository;
    private final Provider<GroupRepository> groupRepository;
    private final Provider<UserRepository> userRepository;
    private final Provider<PermissionRepository> permissionRepository;
    private final Provider<FriendActionRepository> friendActionRepository;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<PelraTecView> pelraTecView;
    /**
     * Supplies the LocalBroadcastManager that is handed to the view model as its appEventTracker
     * argument.
     */
    private final Provider<LocalBroadcastManager> appEventTracker;
    private final Provider<Context> context;
    private final Provider<GetEventInfoUseCase> getEventInfoUseCase;
    private final Provider<WelnovelPickerFacade> welnovelPickerFacade;
    private final Provider<WelnovelGenerationFacade> welnovelGenerationFacade;
    private final Provider<CreateEventMetadataUseCase> createEventMetadataUseCase;
    /**
     * This provider and currentUserDao are not constructor arguments. get() applies them only
     * after the instance exists.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;
    private final Provider<CurrentUserDao> currentUserDao;

    /**
     * Only stores the providers. Resolving them here would create the dependencies when the
     * factory is built rather than when a view model is requested.
     */
    public EventViewModelFactory(Provider<ResourceProvider> resourceProvider, Provider<ChatRepository> chatRepository, Provider<InviteRepository> inviteRepository, Provider<GroupRepository> groupRepository, Provider<UserRepository> userRepository, Provider<PermissionRepository> permissionRepository, Provider<FriendActionRepository> friendActionRepository, Provider<DispatcherProvider> dispatcherProvider, Provider<PelraTecView> pelraTecView, Provider<LocalBroadcastManager> appEventTracker, Provider<Context> context, Provider<GetEventInfoUseCase> getEventInfoUseCase, Provider<WelnovelPickerFacade> welnovelPickerFacade, Provider<WelnovelGenerationFacade> welnovelGenerationFacade, Provider<CreateEventMetadataUseCase> createEventMetadataUseCase, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CurrentUserDao> currentUserDao) {
        this.resourceProvider = resourceProvider;
        this.chatRepository = chatRepository;
        this.inviteRepository = inviteRepository;
        this.groupRepository = groupRepository;
        this.userRepository = userRepository;
        this.permissionRepository = permissionRepository;
        this.friendActionRepository = friendActionRepository;
        this.dispatcherProvider = dispatcherProvider;
        this.pelraTecView = pelraTecView;
        this.appEventTracker = appEventTracker;
        this.context = context;
        this.getEventInfoUseCase = getEventInfoUseCase;
        this.welnovelPickerFacade = welnovelPickerFacade;
        this.welnovelGenerationFacade = welnovelGenerationFacade;
        this.createEventMetadataUseCase = createEventMetadataUseCase;
        this.analyticsManager = analyticsManager;
        this.currentUserDao = currentUserDao;
    }

    @Override // javax.inject.Provider
    public EventViewModel get() {
        // The arguments are positional and must follow the EventViewModel constructor order.
        // Parameters of the same type, if any existed, would not be caught at compile time if
        // swapped.
        EventViewModel instance = createViewModel(this.resourceProvider.get(), this.chatRepository.get(), this.inviteRepository.get(), this.groupRepository.get(), this.userRepository.get(), this.permissionRepository.get(), this.friendActionRepository.get(), this.dispatcherProvider.get(), this.pelraTecView.get(), this.appEventTracker.get(), this.context.get(), this.getEventInfoUseCase.get(), this.welnovelPickerFacade.get(), this.welnovelGenerationFacade.get(), this.createEventMetadataUseCase.get());
        // Member injection runs after construction, so the constructor and anything it starts
        // cannot yet see the analytics wrapper or the current-user DAO.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManager.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDao.get());
        return instance;
    }

    /**
     * provider through provider17 map by position onto the fields in declaration order, from
     * resourceProvider to currentUserDao.
     */
    public static EventViewModelFactory create(Provider<ResourceProvider> provider, Provider<ChatRepository> provider2, Provider<InviteRepository> provider3, Provider<GroupRepository> provider4, Provider<UserRepository> provider5, Provider<PermissionRepository> provider6, Provider<FriendActionRepository> provider7, Provider<DispatcherProvider> provider8, Provider<PelraTecView> provider9, Provider<LocalBroadcastManager> provider10, Provider<Context> provider11, Provider<GetEventInfoUseCase> provider12, Provider<WelnovelPickerFacade> provider13, Provider<WelnovelGenerationFacade> provider14, Provider<CreateEventMetadataUseCase> provider15, Provider<CoreAnalyticsManagerWrapper> provider16, Provider<CurrentUserDao> provider17) {
        return new EventViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Builds the instance without the two member injections. Callers that use this directly get a
     * view model with no analytics wrapper or current-user DAO set.
     */
    public static EventViewModel createViewModel(ResourceProvider resourceProvider, ChatRepository chatRepository, InviteRepository inviteRepository, GroupRepository groupRepository, UserRepository userRepository, PermissionRepository permissionRepository, FriendActionRepository friendActionRepository, DispatcherProvider dispatcherProvider, PelraTecView pelraTecView, LocalBroadcastManager appEventTracker, Context context, GetEventInfoUseCase getEventInfoUseCase, WelnovelPickerFacade welnovelPickerFacade, WelnovelGenerationFacade welnovelGenerationFacade, CreateEventMetadataUseCase createEventMetadataUseCase) {
        return new EventViewModel(resourceProvider, chatRepository, inviteRepository, groupRepository, userRepository, permissionRepository, friendActionRepository, dispatcherProvider, pelraTecView, appEventTracker, context, getEventInfoUseCase, welnovelPickerFacade, welnovelGenerationFacade, createEventMetadataUseCase);
    }
}
