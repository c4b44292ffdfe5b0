/*
 * Produces a new GroupMemberDetailViewModel on each get() call by resolving nine providers. Seven
 * of the values feed the constructor through newInstance. The other two, an analytics wrapper and
 * a CurrentUserDao, are set afterward by InviteActionViewModelInjector. Construction has to come
 * before injection, because the injector acts on an existing instance. Providers are resolved on
 * every call, so unscoped providers hand fresh values to each new view model. create() wraps the
 * constructor, and newInstance() returns a view model without the two injected members.
 */
package app.features.groupmember;

import dispatchers.DispatcherProvider;
import app.pelratec.PelraTecView;
import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.features.group.memberdetail.GroupMemberDetailViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupMemberDetailViewModelFactory implements Factory<GroupMemberDetailViewModel> {
    private final Provider<GroupRepository> groupRepository;

    private final Provider<InviteRepository> context;

    private final Provider<UserRepository> userRepository;

    /**
     * Supplies the DirectMessagesRepository, which is passed fourth to the view model constructor.
     */
    private final Provider<DirectMessagesRepository> dispatcher;

    private final Provider<FriendActionRepository> form;

    /**
     * Supplies the view object that is passed sixth to the view model constructor.
     */
    private final Provider<PelraTecView> quality;

    /**
     * Supplies the DispatcherProvider, which becomes the seventh and last constructor argument.
     * The analytics wrapper comes from analyticsManager instead.
     */
    private final Provider<DispatcherProvider> coreAnalyticsManagerWrapper;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;
    private final Provider<CurrentUserDao> currentUserDao;

    /**
     * Stores the nine providers without resolving any of them. The parameter order matches
     * create(), which forwards its arguments unchanged.
     */
    public GroupMemberDetailViewModelFactory(Provider<GroupRepository> groupRepository, Provider<InviteRepository> context, Provider<UserRepository> userRepository, Provider<DirectMessagesRepository> dispatcher, Provider<FriendActionRepository> form, Provider<PelraTecView> quality, Provider<DispatcherProvider> coreAnalyticsManagerWrapper, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CurrentUserDao> currentUserDao) {
        this.groupRepository = groupRepository;

        this.context = context;

        this.userRepository = userRepository;

        this.dispatcher = dispatcher;

        this.form = form;

        this.quality = quality;

        this.coreAnalyticsManagerWrapper = coreAnalyticsManagerWrapper;

        this.analyticsManager = analyticsManager;
        this.currentUserDao = currentUserDao;
    }

    @Override
    public GroupMemberDetailViewModel get() {
        // The seven resolved values are passed by position, so their order must match the
        // GroupMemberDetailViewModel constructor that newInstance calls.
        GroupMemberDetailViewModel groupMemberDetailViewModel = GroupMemberDetailViewModelFactory.newInstance(
                groupRepository.get(), context.get(), userRepository.get(), dispatcher.get(), form.get(), quality.get(), coreAnalyticsManagerWrapper.get());
        // Injection runs only after construction, so these two members are not yet set while the
        // constructor runs.
        InviteActionViewModelInjector.injectAnalyticsWrapper(groupMemberDetailViewModel, analyticsManager.get());
        InviteActionViewModelInjector.injectCurrentUserDao(groupMemberDetailViewModel, currentUserDao.get());
        return groupMemberDetailViewModel;
    }

    public static GroupMemberDetailViewModelFactory create(
            Provider<GroupRepository> groupRepository, Provider<InviteRepository> context, Provider<UserRepository> userRepository, Provider<DirectMessagesRepository> dispatcher, Provider<FriendActionRepository> form, Provider<PelraTecView> quality, Provider<DispatcherProvider> coreAnalyticsManagerWrapper, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CurrentUserDao> currentUserDao) {
        return new GroupMemberDetailViewModelFactory(groupRepository, context, userRepository, dispatcher, form, quality, coreAnalyticsManagerWrapper, analyticsManager, currentUserDao);
    }

    public static GroupMemberDetailViewModel newInstance(GroupRepository groupRepository, InviteRepository context, UserRepository userRepository, DirectMessagesRepository dispatcher, FriendActionRepository form, PelraTecView quality, DispatcherProvider coreAnalyticsManagerWrapper) {
        return new GroupMemberDetailViewModel(groupRepository, context, userRepository, dispatcher, form, quality, coreAnalyticsManagerWrapper);
    }
}
