/*
 * Builds a ProfilePreviewViewModel for Dagger in two stages. Fourteen dependencies go into the
 * constructor through newInstance. The analytics wrapper and the current user DAO are then handed
 * to the finished object through InviteActionViewModelInjector. The sixteen providers are stored
 * once, when the factory is built, and every get() asks each of them again. Whether a dependency
 * is shared or fresh therefore depends on its provider, not on this class. create() only wraps the
 * constructor, and no view model is cached here.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

import app.viewmodel.InviteActionViewModelInjector;

public final class ProfilePreviewViewModelFactory implements Factory<ProfilePreviewViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters. The assignments
     * pair them by name, so either list can be reordered as long as each assignment still pairs
     * the same names.
     */
    private final Provider<BlockUserUseCase> blockUserUseCaseProvider;
    /**
     * Like analyticsManagerProvider, this provider reaches the view model only through the
     * injection that follows construction in get().
     */
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider;
    /**
     * Not passed to the view model constructor. It is used only in get(), after construction, as
     * the analytics wrapper injected into the view model.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<FetchProfilePreviewUseCase> fetchUseCaseProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<GetProfilePreviewStateUseCase> getStateUseCaseProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<DirectMessagesRepository> directMessagesRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<UserRoleLocalSource> userRoleLocalSourceProvider;
    /**
     * Supplies the PelraTecView that becomes the pelraTecView argument of the view model
     * constructor.
     */
    private final Provider<PelraTecView> toastViewProvider;
    private final Provider<UnblockUserUseCase> unblockUserUseCaseProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Each parameter has a distinct Provider type argument, so a call with the arguments in the
     * wrong order fails to compile instead of wiring the wrong dependency.
     */
    public ProfilePreviewViewModelFactory(Provider<FetchProfilePreviewUseCase> fetchUseCaseProvider, Provider<GetProfilePreviewStateUseCase> getStateUseCaseProvider, Provider<UserRoleLocalSource> userRoleLocalSourceProvider, Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider, Provider<BlockUserUseCase> blockUserUseCaseProvider, Provider<UnblockUserUseCase> unblockUserUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<FriendActionRepository> friendActionRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider, Provider<PelraTecView> toastViewProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DirectMessagesRepository> directMessagesRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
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

    /**
     * Same parameter order as the constructor, to which it passes every argument unchanged.
     */
    public static ProfilePreviewViewModelFactory create(Provider<FetchProfilePreviewUseCase> fetchUseCaseProvider, Provider<GetProfilePreviewStateUseCase> getStateUseCaseProvider, Provider<UserRoleLocalSource> userRoleLocalSourceProvider, Provider<UserRoleRemoteSource> userRoleRemoteSourceProvider, Provider<BlockUserUseCase> blockUserUseCaseProvider, Provider<UnblockUserUseCase> unblockUserUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<InviteRepository> inviteRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<FriendActionRepository> friendActionRepositoryProvider, Provider<ReportRepository> reportRepositoryProvider, Provider<PelraTecView> toastViewProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<DirectMessagesRepository> directMessagesRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ProfilePreviewViewModelFactory(fetchUseCaseProvider, getStateUseCaseProvider, userRoleLocalSourceProvider, userRoleRemoteSourceProvider, blockUserUseCaseProvider, unblockUserUseCaseProvider, userRepositoryProvider, inviteRepositoryProvider, groupRepositoryProvider, friendActionRepositoryProvider, reportRepositoryProvider, toastViewProvider, dispatchersProvider, directMessagesRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes only the fourteen constructor dependencies. The analytics wrapper and the DAO are set
     * by injection afterwards, so an object built by newInstance alone has not had those two
     * injected.
     */
    public static ProfilePreviewViewModel newInstance(FetchProfilePreviewUseCase fetchProfilePreviewUseCase, GetProfilePreviewStateUseCase getProfilePreviewStateUseCase, UserRoleLocalSource userRoleLocalSource, UserRoleRemoteSource userRoleRemoteSource, BlockUserUseCase blockUserUseCase, UnblockUserUseCase unblockUserUseCase, UserRepository userRepository, InviteRepository inviteRepository, GroupRepository groupRepository, FriendActionRepository friendActionRepository, ReportRepository reportRepository, PelraTecView pelraTecView, DispatcherProvider dispatcherProvider, DirectMessagesRepository directMessagesRepository) {
        return new ProfilePreviewViewModel(fetchProfilePreviewUseCase, getProfilePreviewStateUseCase, userRoleLocalSource, userRoleRemoteSource, blockUserUseCase, unblockUserUseCase, userRepository, inviteRepository, groupRepository, friendActionRepository, reportRepository, pelraTecView, dispatcherProvider, directMessagesRepository);
    }

    @Override
    public ProfilePreviewViewModel get() {
        // Java evaluates arguments from left to right, so the providers are queried in constructor
        // order, from the fetch use case to the direct messages repository, before the view model
        // exists. If a provider throws, get() stops and no view model is built.
        ProfilePreviewViewModel viewModel = newInstance(this.fetchUseCaseProvider.get(), this.getStateUseCaseProvider.get(), this.userRoleLocalSourceProvider.get(), this.userRoleRemoteSourceProvider.get(), this.blockUserUseCaseProvider.get(), this.unblockUserUseCaseProvider.get(), this.userRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.groupRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.reportRepositoryProvider.get(), this.toastViewProvider.get(), this.dispatchersProvider.get(), this.directMessagesRepositoryProvider.get());
        // Injection happens only after construction, so the ProfilePreviewViewModel constructor
        // cannot rely on the analytics wrapper or the DAO. They are set in this order, analytics
        // first.
        InviteActionViewModelInjector.injectAnalyticsWrapper(viewModel, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(viewModel, this.currentUserDaoProvider.get());
        // The returned object carries all sixteen dependencies, and a new one is built on each
        // call.
        return viewModel;
    }
}
