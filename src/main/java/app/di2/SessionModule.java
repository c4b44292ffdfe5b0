/*
 * Holds the construction rules for session-level repositories and data sources: each method takes
 * already-resolved dependencies and returns a new concrete object, except bindChatRepository,
 * which returns its argument unchanged under a wider type. The methods keep no state, so they can
 * be called in any order.
 */
package app.di2;

import api.ComplianceApi;
import api.PollsApi;
import api.PromptsApi;
import app.core.AppFacade;
import app.prefs.AppPreferences;
import co.pridalor.android.features.compliance.repository.ComplianceRepository;
import co.pridalor.android.features.compliance.repository.ComplianceRepositoryImpl;
import co.pridalor.android.features.profile.subscriptions.SubscriptionsRoomDataSource;
import co.pridalor.android.features.prompts.domain.ServerPromptDiscoverySource;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.PromptChatRepository;

import com.pridalor.core.cache.IRLDatabase;

import dispatchers.DispatcherProvider;
import com.google.gson.Gson;
import messages.MessageRepository;
import app.data.MessageSearchDao;
import app.data.PromptTemplateDao;
import subscription.repository.SubscriptionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides repository and data source instances.
 */
public final class SessionModule {
    public final ComplianceRepository provideComplianceRepository(
            ComplianceApi complianceApi,
            AppPreferences cacheManager,
            CoroutineDispatcher ioDispatcher) {
        // The dispatcher is passed straight through, so which dispatcher compliance work runs on
        // is decided by the caller.
        return new ComplianceRepositoryImpl(complianceApi, cacheManager, ioDispatcher);
    }

    public final SubscriptionRepository provideSubscriptionsRoomDataSource(
            IRLDatabase irlDatabase,
            AppFacade appModuleHelper,
            Gson gson) {
        // Only two DAOs are taken from the database, the subscription-group and people-group ones;
        // the database object itself is not passed on.
        return new SubscriptionsRoomDataSource(
                irlDatabase.getSubscriptionGroupDao(), irlDatabase.getPeopleGroupDao(), appModuleHelper, gson);
    }

    public final PromptChatRepository providePromptChatRepository(
            MessageSearchDao dataSource,
            DispatcherProvider dispatcherProvider) {
        return new PromptChatRepository(dataSource, dispatcherProvider);
    }

    /**
     * The declared return type is PromptTemplateDao while the object built is a
     * ServerPromptDiscoverySource, so callers see only the PromptTemplateDao view of it.
     */
    public final PromptTemplateDao providePromptDiscoverySource(
            PollsApi pollsApi,
            PromptsApi promptsApi,
            CoroutineDispatcher dispatcher) {
        return new ServerPromptDiscoverySource(pollsApi, promptsApi, dispatcher);
    }

    /**
     * No new object is made: the same ChatRepository is returned, so a MessageRepository consumer
     * and a ChatRepository consumer may hold one instance.
     */
    public final MessageRepository bindChatRepository(ChatRepository chatRepository) {
        return chatRepository;
    }

}
