/*
 * Source of subscription groups: a synchronous getter, plus a fetch that takes a parameter map and
 * completes through a continuation with no value.
 */
package subscription.repository;

import com.pridalor.core.model.subscriptions.SubscriptionGroup;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SubscriptionRepository {
   List<SubscriptionGroup> getSubscriptionGroups();

   Object fetchSubscriptionGroups(Map<String, ? extends Object> params, Continuation<? super Unit> continuation);
}
