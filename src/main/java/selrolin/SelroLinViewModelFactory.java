/*
 * Dagger factory for SelroLinViewModel that combines constructor injection with member injection.
 * Seven of its nine providers feed the view model constructor through newInstance. The remaining
 * two, the analytics wrapper and the current user DAO, are resolved afterwards and set on the
 * built instance through InviteActionViewModelInjector. get runs these steps in that order on each
 * call, so every call returns a new, fully injected view model.
 */
package selrolin;

import co.pridalor.android.domain.usecases.GetChatItemUseCase;
import co.pridalor.android.features.selrolin.SelroLinViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import app.viewmodel.InviteActionViewModelInjector;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelroLinViewModelFactory implements Factory<SelroLinViewModel> {
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    /**
     * Supplies the CoroutineDispatcher passed fifth to the constructor.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GetChatItemUseCase> getChatItemUseCaseProvider;
    private final Provider<CoroutineScope> scopeProvider;
    /**
     * Not a constructor argument; its value is injected after construction in get.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    /**
     * Also injected after construction, not passed to the constructor.
     */
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    public SelroLinViewModelFactory(Provider<ChatRepository> provider, Provider<UserRepository> provider2, Provider<InviteRepository> provider3, Provider<GroupRepository> provider4, Provider<CoroutineDispatcher> provider5, Provider<GetChatItemUseCase> provider6, Provider<CoroutineScope> provider7, Provider<CoreAnalyticsManagerWrapper> provider8, Provider<CurrentUserDao> provider9) {
        this.chatRepositoryProvider = provider;
        this.userRepositoryProvider = provider2;
        this.inviteRepositoryProvider = provider3;
        this.groupRepositoryProvider = provider4;
        this.dispatcherProvider = provider5;
        this.getChatItemUseCaseProvider = provider6;
        this.scopeProvider = provider7;
        this.analyticsManagerProvider = provider8;
        this.currentUserDaoProvider = provider9;
    }

    public static SelroLinViewModelFactory create(Provider<ChatRepository> provider, Provider<UserRepository> provider2, Provider<InviteRepository> provider3, Provider<GroupRepository> provider4, Provider<CoroutineDispatcher> provider5, Provider<GetChatItemUseCase> provider6, Provider<CoroutineScope> provider7, Provider<CoreAnalyticsManagerWrapper> provider8, Provider<CurrentUserDao> provider9) {
        return new SelroLinViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Takes only the seven constructor dependencies, so a view model built here alone lacks the
     * analytics wrapper and current user DAO until the injector methods are applied.
     */
    public static SelroLinViewModel newInstance(ChatRepository chatRepository, UserRepository userRepository, InviteRepository inviteRepository, GroupRepository groupRepository, CoroutineDispatcher coroutineDispatcher, GetChatItemUseCase getChatItemUseCase, CoroutineScope coroutineScope) {
        return new SelroLinViewModel(chatRepository, userRepository, inviteRepository, groupRepository, coroutineDispatcher, getChatItemUseCase, coroutineScope);
    }

    @Override
    public SelroLinViewModel get() {
        // Construction must come first because the two injector calls below need an existing
        // instance to set members on.
        final SelroLinViewModel newInstance = newInstance(this.chatRepositoryProvider.get(), this.userRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.groupRepositoryProvider.get(), this.dispatcherProvider.get(), this.getChatItemUseCaseProvider.get(), this.scopeProvider.get());
        // Sets the analytics wrapper on the new instance through InviteActionViewModelInjector
        // rather than the constructor.
        InviteActionViewModelInjector.injectAnalyticsWrapper(newInstance, this.analyticsManagerProvider.get());
        // The current user DAO is injected the same way; both members are set before the instance
        // is returned to callers.
        InviteActionViewModelInjector.injectCurrentUserDao(newInstance, this.currentUserDaoProvider.get());
        return newInstance;
    }
}
