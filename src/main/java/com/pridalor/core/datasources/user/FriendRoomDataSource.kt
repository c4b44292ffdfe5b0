/*
 * Caches a user's friends, friend requests and mutual friends in the Room database and serves them
 * back as Flows and a PagingSource. Reads go straight to FriendsDao queries, and combine merges
 * list and count streams into state objects, turning null counts into zero. Writes turn server
 * UserJson entries into IRLUser rows with a set friend status, then store user rows and link rows
 * in one database transaction. A first page clears what was stored before it, while later pages
 * add to it. Accept, revert and restore calls move a friend key between the request and friend
 * links.
 */
package com.pridalor.core.datasources.user

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.core.AppFacade
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import friends.state.FriendRequests
import friends.state.MutualFriendsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FriendRoomDataSource(
    private val database: IRLDatabase,
    private val friendsDao: FriendsDao,
    private val userDao: UserDao,
    private val helper: AppFacade
) {
    /**
     * Return Flow for friend requests
     */
    fun getFriendRequestsFlow(
        userKey: String,
        limit: Int = Int.MAX_VALUE
    ): Flow<FriendRequests> {
        // combine emits only after both sources have emitted once, then again whenever either
        // changes, so the request list and its count stay in step.
        return combine(
            friendsDao.observeUsers(limit),
            friendsDao.observeRequestCount(userKey)
        ) { list, count ->
            FriendRequests(list.map { Friend.fromUser(it) }, count ?: 0)
        }
    }

    fun getFriendRequestCountFlow(userKey: String): Flow<Int?> {
        return friendsDao.observeRequestCount(userKey)
    }

    /**
     * Return PagingSource for friends
     */
    fun getFriendsPagingSource(userKey: String): PagingSource<Int, User> {
        return friendsDao.pagedFriends(userKey)
    }

    /**
     * Return Flow for mutual friends
     */
    fun getMutualFriendsStateFlow(
        userKey: String,
        limit: Int = Int.MAX_VALUE
    ): Flow<MutualFriendsState> {
        // All three sources must emit before the first MutualFriendsState appears, and any missing
        // count becomes 0.
        return combine(
            friendsDao.observeFriendsPaged(userKey, limit),
            friendsDao.observeMutualCount(userKey),
            friendsDao.observeFriendCount(userKey)
        ) { list, mutualCount, friendsCount ->
            MutualFriendsState(
                list.map { Friend.fromUser(it) },
                mutualCount ?: 0,
                friendsCount ?: 0
            )
        }
    }

    /**
     * Save paged friend requests
     */
    suspend fun saveFriendRequests(
        userKey: String,
        frUsers: List<UserJson>,
        total: Int?,
        isFirstPage: Boolean
    ) {
        // Users and keys are built before the transaction opens, with one user lookup for each
        // entry.
        val users = mutableListOf<IRLUser>()
        val keys = mutableListOf<String>()
        frUsers.forEach { parsedUser ->
            val user = userDao.getUser(parsedUser.id)
            // A stored user that has a key is reused, and a Blocked status is kept, so an incoming
            // request never unblocks anyone; that user's key still goes into the request list.
            val key = if (user != null && user.key != null) {
                if (user.friendStatus != FriendStatus.Blocked) {
                    user.friendStatus = FriendStatus.RequestReceived
                }
                users.add(user)
                user.key
            } else {
                // A new user, or a stored one with no key, is built from the JSON and then marked
                // RequestReceived.
                val irlUser = IRLUserParser.buildUser(parsedUser, helper = helper)
                users.add(irlUser)
                irlUser.friendStatus = FriendStatus.RequestReceived
                irlUser.key
            }
            // Entries without a key are skipped, so keys can be shorter than users.
            key?.let { keys.add(it) }
        }
        database.withTransaction {
            // Only the first page clears existing rows, so later pages are added to the earlier
            // ones.
            if (isFirstPage) {
                friendsDao.clearAll()
            }
            friendsDao.insertFriendRequests(userKey, keys, total)
            userDao.insertUsers(users)
        }
    }

    /**
     * Save paged mutual friends
     */
    suspend fun saveMutualFriends(
        userKey: String,
        frUsers: List<UserJson>,
        total: Int,
        isFirstPage: Boolean,
        nextId: String
    ): List<IRLUser> {
        // The user lookups also run inside this transaction, and its result is the list of built
        // users.
        return database.withTransaction {
            if (isFirstPage) {
                friendsDao.deleteUser(userKey)
            }

            val users = mutableListOf<IRLUser>()
            val keys = mutableListOf<String>()
            for (parsedUser in frUsers) {
                val existingUser = userDao.getUserModel(parsedUser.id)
                // Passing the stored user lets the builder merge local data with the fresh JSON.
                val updatedUser = IRLUserParser.buildUser(
                    userData = parsedUser,
                    helper = helper,
                    localUser = existingUser?.irlUser
                )
                users.add(updatedUser)
                updatedUser.friendStatus = FriendStatus.Friends
                updatedUser.key?.let { keys.add(it) }
            }
            friendsDao.insertMutualFriends(userKey, keys, total)
            userDao.insertUsers(users)
            // The marker is stored under a key derived from userKey, which loadNextPageMarker uses
            // to find where the next page starts.
            database.getReactionDao().insert(
                NextPageMarker(NextPageMarker.Companion.mutualFriendKey(userKey), nextId)
            )
            users
        }
    }

    /**
     * Status change, request removal and friend insertion commit together, so observers never see
     * a user marked Friends while still listed as a request.
     */
    suspend fun acceptFriendRequest(userKey: String, friendKey: String) {
        database.withTransaction {
            userDao.updateFriendStatus(friendKey, FriendStatus.Friends)
            friendsDao.removeFriendRequest(userKey, friendKey)
            friendsDao.insertFriend(userKey, friendKey)
        }
    }

    suspend fun removeFriendship(userKey: String, friendKey: String) {
        friendsDao.deleteFriend(userKey, friendKey)
    }

    /**
     * Declining calls removeFriend, while cancelling calls removeFriendRequest.
     */
    suspend fun declineFriendRequest(userKey: String, friendKey: String) {
        friendsDao.removeFriend(userKey, friendKey)
    }

    suspend fun cancelFriendRequest(userKey: String, friendKey: String) {
        friendsDao.removeFriendRequest(userKey, friendKey)
    }

    /** Puts back the friend row (and its count) that a failed removal took out. */
    suspend fun restoreFriendship(userKey: String, friendKey: String) {
        friendsDao.insertFriend(userKey, friendKey)
    }

    suspend fun loadNextPageMarker(userKey: String): NextPageMarker? {
        val id = NextPageMarker.Companion.mutualFriendKey(userKey)
        return database.getReactionDao().getNextPageMarker(id)
    }

    /**
     * Reverses acceptFriendRequest: it sets the given status back, removes the friend row and puts
     * the request back, all in one transaction.
     */
    suspend fun revertFriendRequest(userKey: String, friendKey: String, friendStatus: FriendStatus) {
        database.withTransaction {
            userDao.updateFriendStatus(friendKey, friendStatus)
            friendsDao.removeFriend(userKey, friendKey)
            friendsDao.insertFriendRequest(userKey, friendKey)
        }
    }
}
