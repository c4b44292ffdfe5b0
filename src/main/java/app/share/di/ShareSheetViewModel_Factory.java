/*
 * Dagger factory that builds a ShareSheetViewModel in two stages. Eight providers feed the
 * constructor through newInstance. Then the analytics wrapper and CurrentUserDao are set on the
 * finished instance through InviteActionViewModelInjector. create and the constructor take all ten
 * providers in one fixed order, and get() resolves each provider once per call, so every call
 * returns a new view model.
 */
package app.share.di;

import app.di3.ContextDataStore;
import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.features.sharing.ShareSheetViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ShareSheetViewModel_Factory implements Factory<ShareSheetViewModel> {
    private final javax.inject.Provider<ChatRepository> chatRepositoryProvider;
    private final javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider;
    private final javax.inject.Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Two providers share the CoroutineDispatcher type, so only position tells them apart: the
     * sixth constructor argument is the IO dispatcher and the eighth the main one.
     */
    private final javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider;

    private final javax.inject.Provider<InviteRepository> inviteRepositoryProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final javax.inject.Provider<GroupRepository> groupRepositoryProvider;

    private final javax.inject.Provider<ContextDataStore> contextDataStoreProvider;
    private final javax.inject.Provider<FriendActionRepository> friendActionRepositoryProvider;

    /**
     * The FriendActionRepository provider arrives as favoriteFriendRepositoryProvider and is
     * stored in friendActionRepositoryProvider. Parameter order must match the call in create,
     * because swapping the two dispatcher providers would still compile and would exchange main
     * and IO.
     */
    public ShareSheetViewModel_Factory(
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<InviteRepository> inviteRepositoryProvider,
            javax.inject.Provider<GroupRepository> groupRepositoryProvider,
            javax.inject.Provider<ChatRepository> chatRepositoryProvider,
            javax.inject.Provider<FriendActionRepository> favoriteFriendRepositoryProvider,
            javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
            javax.inject.Provider<ContextDataStore> contextDataStoreProvider,
            javax.inject.Provider<CoroutineDispatcher> mainDispachterProvider,
            javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
            javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.friendActionRepositoryProvider = favoriteFriendRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.contextDataStoreProvider = contextDataStoreProvider;
        this.mainDispatcherProvider = mainDispachterProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public ShareSheetViewModel get() {
        // Constructor dependencies are resolved first, in the listed order. If any provider
        // throws, no instance exists and the injections below never run.
        ShareSheetViewModel instance = newInstance(userRepositoryProvider.get(),
                inviteRepositoryProvider.get(),
                groupRepositoryProvider.get(),
                chatRepositoryProvider.get(),
                friendActionRepositoryProvider.get(),
                ioDispatcherProvider.get(),
                contextDataStoreProvider.get(),
                mainDispatcherProvider.get());
        // Member injection runs after construction, so the analytics wrapper and DAO are set only
        // after the ShareSheetViewModel constructor has returned.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Forwards the providers without resolving any, so creating the factory builds no repositories
     * or dispatchers.
     */
    public static ShareSheetViewModel_Factory create(
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<InviteRepository> inviteRepositoryProvider,
            javax.inject.Provider<GroupRepository> groupRepositoryProvider,
            javax.inject.Provider<ChatRepository> chatRepositoryProvider,
            javax.inject.Provider<FriendActionRepository> friendActionRepositoryProvider,
            javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
            javax.inject.Provider<ContextDataStore> contextDataStoreProvider,
            javax.inject.Provider<CoroutineDispatcher> mainDispachterProvider,
            javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
            javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ShareSheetViewModel_Factory(userRepositoryProvider,
                inviteRepositoryProvider,
                groupRepositoryProvider,
                chatRepositoryProvider,
                friendActionRepositoryProvider,
                ioDispatcherProvider,
                contextDataStoreProvider,
                mainDispachterProvider,
                analyticsProvider,
                currentUserDaoProvider);
    }

    /**
     * Builds the view model from resolved values only. Unlike get(), it does not run either
     * InviteActionViewModelInjector step, so an instance made here alone has neither the analytics
     * wrapper nor the CurrentUserDao set.
     */
    public static ShareSheetViewModel newInstance(UserRepository userRepository,
                                                  InviteRepository inviteRepository,
                                                  GroupRepository groupRepository,
                                                  ChatRepository chatRepository,
                                                  FriendActionRepository friendActionRepository,
                                                  CoroutineDispatcher coroutineDispatcherIo,
                                                  ContextDataStore contextDataStore,
                                                  CoroutineDispatcher mainDispatcher) {
        return new ShareSheetViewModel(userRepository,
                inviteRepository,
                groupRepository,
                chatRepository,
                friendActionRepository,
                coroutineDispatcherIo,
                contextDataStore, mainDispatcher);
    }
}
