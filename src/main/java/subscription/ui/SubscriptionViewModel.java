/*
 * View model exposing three UserRepository flows of Resource-wrapped results: subscriptions,
 * suggested subscription groups, and the user list tied to a subscription update by id. Nothing is
 * cached here, so each getter goes to the repository on every call.
 */
package subscription.ui;

import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.subscriptions.SubscriptionGroup;
import com.pridalor.core.repository.Resource;
import com.pridalor.ui.viewmodel.IRLViewModel;

import java.util.List;

public final class SubscriptionViewModel extends IRLViewModel {
    private final UserRepository userRepository;

    public SubscriptionViewModel(UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }

    public final kotlinx.coroutines.flow.Flow<Resource<List<IRLUser>>> getUsers() {
        return this.userRepository.fetchSubscriptions();
    }

    public final kotlinx.coroutines.flow.Flow<Resource<List<SubscriptionGroup>>> getSubscriptionGroups() {
        return this.userRepository.getSuggestedSubscriptions();
    }

    /**
     * Delegates to updateSubscribe with the given id and returns its flow of users.
     */
    public final kotlinx.coroutines.flow.Flow<Resource<List<IRLUser>>> getRelatedUsers(long id) {
        return this.userRepository.updateSubscribe(id);
    }
}
