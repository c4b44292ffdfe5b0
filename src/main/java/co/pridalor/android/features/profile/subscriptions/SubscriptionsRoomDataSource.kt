/*
 * Stores subscription groups that arrive as a map in the Room database and reads them back. Each
 * map entry is parsed into a SubscriptionGroup. Then, inside a transaction of its own, any nested
 * people group is written before the parsed group.
 */
package co.pridalor.android.features.profile.subscriptions

import androidx.room.withTransaction
import app.core.AppFacade
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.subscriptions.SubscriptionGroupDao
import com.pridalor.core.model.subscriptions.IRLSubscriptionsGroupParser
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import com.google.gson.Gson
import subscription.repository.SubscriptionRepository

class SubscriptionsRoomDataSource(
    private val subscriptionDao: SubscriptionGroupDao,
    private val peopleGroupDao: PeopleGroupDao,
    private val appModuleHelper: AppFacade,
    private val gson: Gson
) :
    SubscriptionRepository {
    /**
     * A null map writes nothing. Each entry has its own transaction, so an exception stops the
     * loop: entries already handled stay committed, and only the failing entry's writes are rolled
     * back.
     */
    override suspend fun fetchSubscriptionGroups(data: Map<String, Any>?) {
        data?.forEach { subscription ->
            val group = IRLSubscriptionsGroupParser.parse(
                subscription.key,
                subscription.value,
                appModuleHelper,
                gson
            )
            subscriptionDao.database.withTransaction {
                // Nested people groups are stored before the subscription group itself
                if (subscription.value is Map<*, *>) {
                    peopleGroupDao.createPeopleGroup(
                        map = subscription.value as Map<String, *>,
                        appFacade = appModuleHelper,
                        event = gson
                    )
                }
                subscriptionDao.upsertSubscriptionGroup(group)
            }
        }
    }

    /**
     * Reads straight from the DAO without suspending and returns whatever the DAO currently holds.
     */
    override fun getSubscriptionGroups(): List<SubscriptionGroup> =
        subscriptionDao.getSubscriptionGroups()
}
