/*
 * Dagger Factory that builds ChatTabsViewModel from twelve providers. Ten of them feed the view
 * model's constructor through newInstance. The other two, analytics and the current user DAO, are
 * set afterwards by InviteActionViewModelInjector. Each get() call resolves every provider again
 * and returns a new view model, injected in this order: construct, then analytics, then DAO.
 */
package chat.tabs.injection;

import co.pridalor.android.features.chat.tab.ChatTabsViewModel;
import co.pridalor.android.features.chat.threads.usecase.DeleteMessagesIfNoParentWithThreadMessagesUseCase;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.PromptChatRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import pv.ChatConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import messages.ChatThreadRepository;

import permissions.PermissionRepository;

import threads.ThreadMessagesRepository;

import trending.TrendingMessagesRepository;

import app.viewmodel.InviteActionViewModelInjector;

public final class ChatTabsViewModelFactory implements Factory<ChatTabsViewModel> {
    /**
     * Values are not fetched when the factory is built; each Provider is asked for its value only
     * inside get().
     */
    private final Provider<ChatRepository> chatRepository;
    private final Provider<PromptChatRepository> promptChatRepository;
    private final Provider<GroupRepository> groupRepository;
    private final Provider<ChatThreadRepository> chatThreadRepository;
    private final Provider<ThreadMessagesRepository> threadMessagesRepository;
    private final Provider<TrendingMessagesRepository> trendingMessagesRepository;
    private final Provider<PermissionRepository> permissionRepository;
    private final Provider<ChatConfig> chatConfig;
    private final Provider<DeleteMessagesIfNoParentWithThreadMessagesUseCase> deleteMessagesIfNoParentWithThreadMessagesUseCase;
    private final Provider<CoroutineDispatcher> coroutineDispatcher;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;
    private final Provider<CurrentUserDao> currentUserDao;

    /**
     * Arguments are positional: provider to provider12 must follow the field order above, because
     * each is stored straight into the matching field.
     */
    public ChatTabsViewModelFactory(Provider<ChatRepository> provider, Provider<PromptChatRepository> provider2, Provider<GroupRepository> provider3, Provider<ChatThreadRepository> provider4, Provider<ThreadMessagesRepository> provider5, Provider<TrendingMessagesRepository> provider6, Provider<PermissionRepository> provider7, Provider<ChatConfig> provider8, Provider<DeleteMessagesIfNoParentWithThreadMessagesUseCase> provider9, Provider<CoroutineDispatcher> provider10, Provider<CoreAnalyticsManagerWrapper> provider11, Provider<CurrentUserDao> provider12) {
        this.chatRepository = provider;
        this.promptChatRepository = provider2;
        this.groupRepository = provider3;
        this.chatThreadRepository = provider4;
        this.threadMessagesRepository = provider5;
        this.trendingMessagesRepository = provider6;
        this.permissionRepository = provider7;
        this.chatConfig = provider8;
        this.deleteMessagesIfNoParentWithThreadMessagesUseCase = provider9;
        this.coroutineDispatcher = provider10;
        this.analyticsManager = provider11;
        this.currentUserDao = provider12;
    }

    /**
     * Static entry point that only forwards the same twelve providers to the constructor.
     */
    public static ChatTabsViewModelFactory create(Provider<ChatRepository> provider, Provider<PromptChatRepository> provider2, Provider<GroupRepository> provider3, Provider<ChatThreadRepository> provider4, Provider<ThreadMessagesRepository> provider5, Provider<TrendingMessagesRepository> provider6, Provider<PermissionRepository> provider7, Provider<ChatConfig> provider8, Provider<DeleteMessagesIfNoParentWithThreadMessagesUseCase> provider9, Provider<CoroutineDispatcher> provider10, Provider<CoreAnalyticsManagerWrapper> provider11, Provider<CurrentUserDao> provider12) {
        return new ChatTabsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Takes only the ten constructor dependencies, so a view model built here alone has neither
     * analytics wrapper nor current user DAO until a caller injects them.
     */
    public static ChatTabsViewModel newInstance(ChatRepository chatRepository, PromptChatRepository promptChatRepository, GroupRepository groupRepository, ChatThreadRepository chatThreadRepository, ThreadMessagesRepository threadMessagesRepository, TrendingMessagesRepository trendingMessagesRepository, PermissionRepository permissionRepository, ChatConfig chatConfig, DeleteMessagesIfNoParentWithThreadMessagesUseCase deleteMessagesIfNoParentWithThreadMessagesUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new ChatTabsViewModel(chatRepository, promptChatRepository, groupRepository, chatThreadRepository, threadMessagesRepository, trendingMessagesRepository, permissionRepository, chatConfig, deleteMessagesIfNoParentWithThreadMessagesUseCase, coroutineDispatcher);
    }

    @Override
    public ChatTabsViewModel get() {
        // Pulls one value from each of the ten constructor providers, in field order; whether
        // those values are shared or fresh depends on each provider.
        ChatTabsViewModel newInstance = newInstance(this.chatRepository.get(), this.promptChatRepository.get(), this.groupRepository.get(), this.chatThreadRepository.get(), this.threadMessagesRepository.get(), this.trendingMessagesRepository.get(), this.permissionRepository.get(), this.chatConfig.get(), this.deleteMessagesIfNoParentWithThreadMessagesUseCase.get(), this.coroutineDispatcher.get());
        // Member injection runs after construction, so these two values are not there while the
        // constructor runs.
        InviteActionViewModelInjector.injectAnalyticsWrapper(newInstance, this.analyticsManager.get());
        InviteActionViewModelInjector.injectCurrentUserDao(newInstance, this.currentUserDao.get());
        return newInstance;
    }
}
