package profile.preview;

import app.pelratec.PelraTecView;
import app.userrole.UserRoleLocalSource;
import app.userrole.UserRoleRemoteSource;

import co.pridalor.android.domain.usecases.BlockUserUseCase;
import co.pridalor.android.domain.usecases.UnblockUserUseCase;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.features.profile.profilepreview.ProfilePreviewViewModel;
import co.pridalor.android.features.profile.usecase.FetchProfilePreviewUseCase;
import co.pridalor.android.features.profile.usecase.GetProfilePreviewStateUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;

import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

import viewmodel.InviteActionViewModelInjector;

/**
 * Sixteen providers feed the view model, but only fourteen go to its constructor; the last two are
 * injected afterwards.
 */
public final class ProfilePreviewViewModelFactory implements e_2<ProfilePreviewViewModel> {
    private final a_2<BlockUserUseCase> blockUserUseCaseProvider;
    private final a_2<CurrentUserDao> currentUserDaoProvider;
    private final a_2<UserRoleRemoteSource> userRoleRemoteSourceProvider;
    private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final a_2<FetchProfilePreviewUseCase> fetchUseCaseProvider;
    private final a_2<FriendActionRepository> friendActionRepositoryProvider;
    private final a_2<GetProfilePreviewStateUseCase> getStateUseCaseProvider;
    private final a_2<GroupRepository> groupRepositoryProvider;
    private final a_2<DirectMessagesRepository> directMessagesRepositoryProvider;
    private final a_2<InviteRepository> inviteRepositoryProvider;
    private final a_2<DispatcherProvider> dispatchersProvider;
    private final a_2<ReportRepository> reportRepositoryProvider;
    private final a_2<UserRoleLocalSource> userRoleLocalSourceProvider;
    private final a_2<PelraTecView> toastViewProvider;
    private final a_2<UnblockUserUseCase> unblockUserUseCaseProvider;
    private final a_2<UserRepository> userRepositoryProvider;

    /**
     * Parameter order here is the wiring contract: create() forwards in exactly this order, and it
     * differs from the field declaration order above.
     */
    public ProfilePreviewViewModelFactory(a_2<FetchProfilePreviewUseCase> fetchUseCaseProvider, a_2<GetProfilePreviewStateUseCase> getStateUseCaseProvider, a_2<UserRoleLocalSource> userRoleLocalSourceProvider, a_2<UserRoleRemoteSource> userRoleRemoteSourceProvider, a_2<BlockUserUseCase> blockUserUseCaseProvider, a_2<UnblockUserUseCase> unblockUserUseCaseProvider, a_2<UserRepository> userRepositoryProvider, a_2<InviteRepository> inviteRepositoryProvider, a_2<GroupRepository> groupRepositoryProvider, a_2<FriendActionRepository> friendActionRepositoryProvider, a_2<ReportRepository> reportRepositoryProvider, a_2<PelraTecView> toastViewProvider, a_2<DispatcherProvider> dispatchersProvider, a_2<DirectMessagesRepository> directMessagesRepositoryProvider, a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        this.fetchUseCaseProvider = fetchUseCaseProvider;
        this.getStateUseCaseProvider = getStateUseCaseProvider;
        this.userRoleLocalSourceProvider = userRoleLocalSourceProvider;
        this.userRoleRemoteSourceProvider = userRoleRemoteSourceProvider;
        this.blockUserUseCaseProvider = blockUserUseCaseProvider;
        this.unblockUserUseCaseProvider = unblockUserUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.toastViewProvider = toastViewProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.directMessagesRepositoryProvider = directMessagesRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    public static ProfilePreviewViewModelFactory create(a_2<FetchProfilePreviewUseCase> fetchUseCaseProvider, a_2<GetProfilePreviewStateUseCase> getStateUseCaseProvider, a_2<UserRoleLocalSource> userRoleLocalSourceProvider, a_2<UserRoleRemoteSource> userRoleRemoteSourceProvider, a_2<BlockUserUseCase> blockUserUseCaseProvider, a_2<UnblockUserUseCase> unblockUserUseCaseProvider, a_2<UserRepository> userRepositoryProvider, a_2<InviteRepository> inviteRepositoryProvider, a_2<GroupRepository> groupRepositoryProvider, a_2<FriendActionRepository> friendActionRepositoryProvider, a_2<ReportRepository> reportRepositoryProvider, a_2<PelraTecView> toastViewProvider, a_2<DispatcherProvider> dispatchersProvider, a_2<DirectMessagesRepository> directMessagesRepositoryProvider, a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider, a_2<CurrentUserDao> currentUserDaoProvider) {
        return new ProfilePreviewViewModelFactory(fetchUseCaseProvider, getStateUseCaseProvider, userRoleLocalSourceProvider, userRoleRemoteSourceProvider, blockUserUseCaseProvider, unblockUserUseCaseProvider, userRepositoryProvider, inviteRepositoryProvider, groupRepositoryProvider, friendActionRepositoryProvider, reportRepositoryProvider, toastViewProvider, dispatchersProvider, directMessagesRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes fourteen dependencies; analytics and the current-user DAO are not constructor
     * arguments, so a view model built only through this method lacks them until the injector sets
     * them.
     */
    public static ProfilePreviewViewModel newInstance(FetchProfilePreviewUseCase fetchProfilePreviewUseCase, GetProfilePreviewStateUseCase getProfilePreviewStateUseCase, UserRoleLocalSource userRoleLocalSource, UserRoleRemoteSource userRoleRemoteSource, BlockUserUseCase blockUserUseCase, UnblockUserUseCase unblockUserUseCase, UserRepository userRepository, InviteRepository inviteRepository, GroupRepository groupRepository, FriendActionRepository friendActionRepository, ReportRepository reportRepository, PelraTecView pelraTecView, DispatcherProvider dispatcherProvider, DirectMessagesRepository directMessagesRepository) {
        return new ProfilePreviewViewModel(fetchProfilePreviewUseCase, getProfilePreviewStateUseCase, userRoleLocalSource, userRoleRemoteSource, blockUserUseCase, unblockUserUseCase, userRepository, inviteRepository, groupRepository, friendActionRepository, reportRepository, pelraTecView, dispatcherProvider, directMessagesRepository);
    }

    @Override
    public ProfilePreviewViewModel get() {
        // Providers are read once each per call, in constructor argument order, so every get()
        // yields a new view model.
        ProfilePreviewViewModel viewModel = newInstance(this.fetchUseCaseProvider.get(), this.getStateUseCaseProvider.get(), this.userRoleLocalSourceProvider.get(), this.userRoleRemoteSourceProvider.get(), this.blockUserUseCaseProvider.get(), this.unblockUserUseCaseProvider.get(), this.userRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.groupRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.reportRepositoryProvider.get(), this.toastViewProvider.get(), this.dispatchersProvider.get(), this.directMessagesRepositoryProvider.get());
        // Field injection happens after construction, so neither the analytics wrapper nor the
        // current-user DAO is set while the constructor runs.
        InviteActionViewModelInjector.injectCoreAnalyticsManagerWrapper(viewModel, this.analyticsManagerProvider.get());
        // Same injector, same timing: both injections must stay before the return so callers never
        // see a partly built view model.
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.currentUserDaoProvider.get());
        return viewModel;
    }
}
