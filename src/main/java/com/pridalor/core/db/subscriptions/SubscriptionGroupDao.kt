/*
 * Room DAO that replaces a stored subscription group and its links inside one transaction, and
 * reads all groups back. upsertSubscriptionGroup does every write through DAOs fetched from the
 * database, so user and people-group rows go through their own DAOs.
 */
package com.pridalor.core.db.subscriptions

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.UserDao
import com.pridalor.core.model.subscriptions.IRLSubscriptionGroup
import com.pridalor.core.model.subscriptions.IRLUserSubscriptionCrossRef
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import app.subscription.PeopleGroupSubscriptionCrossRef

abstract class SubscriptionGroupDao(val database: IRLDatabase) {

    /**
     * Clears the stored group and its user links, then stores the group, its users,
     * their links and its people groups again.
     */
    @Transaction
    open suspend fun upsertSubscriptionGroup(group: SubscriptionGroup) {
        // Deleting first matters because the inserts below use IGNORE, so an old row with the same
        // name would otherwise stay and the new values would be dropped.
        database.getSubscriptionGroupDao().deleteSubscriptionGroupByName(group.irlSubscriptionGroup.subscriptionName)
        database.getSubscriptionGroupDao().deleteUserCrossRefsByName(group.irlSubscriptionGroup.subscriptionName)

        database.getSubscriptionGroupDao().insertSubscriptionGroup(group.irlSubscriptionGroup)
        database.getUserDao().insertUsers(group.users)

        // One link per user, keyed by user id and group name.
        group.users.forEach {
            database.getSubscriptionGroupDao().insertUserCrossRef(
                IRLUserSubscriptionCrossRef(it.id, group.irlSubscriptionGroup.subscriptionName)
            )
        }

        // Each people group is stored through its own DAO before being linked to this group by its
        // title.
        group.peopleGroup.forEach {
            database.getPeopleGroupDao().insertPeopleGroup(it.irlPeopleGroup)
            database.getSubscriptionGroupDao()
                .insertPeopleGroupCrossRef(
                    PeopleGroupSubscriptionCrossRef(
                        group.irlSubscriptionGroup.subscriptionName,
                        it.irlPeopleGroup.peopleGroupTitle
                    )
                )
        }
    }

    @Query("DELETE FROM subscription_groups WHERE subscriptionName = :name")
    abstract suspend fun deleteSubscriptionGroupByName(name: String): Int

    @Query("DELETE FROM user_subscription_cross_ref WHERE subscriptionName = :name")
    abstract suspend fun deleteUserCrossRefsByName(name: String): Int

    /**
     * On a conflicting row, the insert is skipped and the old row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertSubscriptionGroup(group: IRLSubscriptionGroup)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertUserCrossRef(ref: IRLUserSubscriptionCrossRef)

    @Transaction
    @Query("SELECT * FROM subscription_groups")
    abstract fun getSubscriptionGroups(): List<SubscriptionGroup>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertPeopleGroupCrossRef(ref: PeopleGroupSubscriptionCrossRef)
}
