/*
 * Keeps a local Room cache of a user's friends and incoming friend requests, with a stored total
 * for each. A friend is an IRLMutualFriendCrossRef row joining userId to friendId with an ordering
 * key. A request is an IRLFriendRequestCrossRef row holding only the requesting user's id, and the
 * totals live separately in IRLMutualFriends and IRLFriendRequests. The open suspend methods
 * change cross-ref rows, then rewrite the matching total from a caller value or by moving the
 * stored one by one. Flows and a PagingSource expose the joined IRLUser rows.
 */
package com.pridalor.core.db.people

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.friends.IRLFriendRequestCrossRef
import com.pridalor.core.model.friends.IRLFriendRequests
import com.pridalor.core.model.friends.IRLMutualFriendCrossRef
import com.pridalor.core.model.friends.IRLMutualFriends
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FriendsDao(private val database: IRLDatabase) {
    /**
     * Leaves out the user's own row and sorts by relationshipRank, while the observing and paging
     * queries sort by orderKey.
     */
    @Query("SELECT IRLUser.* FROM IRLUser INNER JOIN IRLMutualFriendCrossRef ON IRLMutualFriendCrossRef.friendId = IRLUser.id WHERE userId=:userId AND IRLUser.id != :userId ORDER BY relationshipRank ASC")
    abstract fun getFriends(userId: String): List<IRLUser>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMutualFriendRef(irlMutualFriendCrossRef: IRLMutualFriendCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMutualFriendRefs(irlMutualFriendCrossRef: List<IRLMutualFriendCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMutualFriendRecord(friends: IRLMutualFriends)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFriendRequestRecord(friends: IRLFriendRequests)

    /**
     * Counts the cross-ref rows actually stored, whereas getFriendCount returns the separately
     * stored total, which is null when no record exists.
     */
    @Query("SELECT COUNT(userId) FROM IRLMutualFriendCrossRef WHERE userId=:userId")
    abstract fun getMutualCount(userId: String): Int

    @Query("SELECT friends FROM IRLMutualFriends WHERE userId=:userId")
    abstract fun getFriendCount(userId: String): Int?

    @Query("SELECT requests FROM IRLFriendRequests WHERE userId=:userId")
    abstract fun getFriendRequestCount(userId: String): Int?

    suspend fun exitsMutualFriend(userId: String, friendId: String) = getMutualFriendRef(userId, friendId) != null

    @Query("SELECT * FROM IRLMutualFriendCrossRef WHERE userId=:userId AND friendId=:friendId")
    abstract suspend fun getMutualFriendRef(userId: String, friendId: String): IRLMutualFriendCrossRef?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFriendRequestRef(irlFriendRequestCrossRef: IRLFriendRequestCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFriendRequestRefs(irlFriendRequestCrossRef: List<IRLFriendRequestCrossRef>)

    @Query("SELECT COUNT(IRLUser.id) FROM IRLUser INNER JOIN IRLMutualFriendCrossRef ON IRLMutualFriendCrossRef.friendId = IRLUser.id WHERE IRLMutualFriendCrossRef.userId=:userId AND IRLUser.id != :userId")
    abstract fun observeMutualCount(userId: String): Flow<Int?>

    /**
     * Counts every request row whose user exists; userId only removes the user's own row, because
     * request rows are joined on their single userId.
     */
    @Query("SELECT COUNT(IRLUser.id) FROM IRLUser INNER JOIN IRLFriendRequestCrossRef ON IRLFriendRequestCrossRef.userId = IRLUser.id WHERE IRLUser.id != :userId")
    abstract fun observeRequestCount(userId: String): Flow<Int?>

    @Query("SELECT COUNT(IRLUser.id) FROM IRLUser INNER JOIN IRLMutualFriendCrossRef ON IRLMutualFriendCrossRef.friendId = IRLUser.id WHERE IRLMutualFriendCrossRef.userId=:userId AND IRLUser.id != :userId")
    abstract fun observeFriendCount(userId: String): Flow<Int?>

    /**
     * Emits at most limit friends, in the order of the keys set by insertMutualFriends and
     * insertFriend.
     */
    @Query("SELECT IRLUser.* FROM IRLUser INNER JOIN IRLMutualFriendCrossRef ON IRLMutualFriendCrossRef.friendId = IRLUser.id WHERE IRLMutualFriendCrossRef.userId=:userId AND IRLUser.id != :userId ORDER BY IRLMutualFriendCrossRef.orderKey ASC LIMIT :limit")
    abstract fun observeFriendsPaged(userId: String, limit: Int): Flow<List<IRLUser>>

    @Query("SELECT IRLUser.* FROM IRLUser INNER JOIN IRLFriendRequestCrossRef ON IRLFriendRequestCrossRef.userId = IRLUser.id LIMIT :limit")
    abstract fun observeUsers(limit: Int): Flow<List<IRLUser>>

    @Query("DELETE FROM IRLFriendRequestCrossRef WHERE userId=:userId")
    abstract fun deleteFriendRequestsBy(userId: String)

    @Query("DELETE FROM IRLMutualFriendCrossRef WHERE userId=:userId AND friendId=:friendId")
    abstract fun deleteFriend(userId: String, friendId: String)

    @Query("DELETE FROM IRLUser WHERE id=:userId")
    abstract fun deleteUser(userId: String)

    /**
     * Removes only friend cross-refs; users, request rows and stored totals stay.
     */
    @Query("DELETE FROM IRLMutualFriendCrossRef")
    abstract fun clearAll()

    /**
     * Selects full IRLUser rows, and the rewrite annotation lets Room drop the columns that User
     * does not map.
     */
    @Query("SELECT IRLUser.* FROM IRLUser INNER JOIN IRLMutualFriendCrossRef ON IRLMutualFriendCrossRef.friendId = IRLUser.id WHERE IRLMutualFriendCrossRef.userId=:userId AND IRLUser.id != :userId ORDER BY IRLMutualFriendCrossRef.orderKey ASC")
    @RewriteQueriesToDropUnusedColumns
    abstract fun pagedFriends(userId: String): PagingSource<Int, User>

    /**
     * Request rows hold only each requester's id, so userId is used just for the total, which
     * stays untouched when requestCount is null.
     */
    open suspend fun insertFriendRequests(userId: String, friendIds: List<String>, requestCount: Int?) {
        insertFriendRequestRefs(
            friendIds.map { IRLFriendRequestCrossRef(it) }
        )
        if (requestCount != null) {
            insertFriendRequestRecord(IRLFriendRequests(userId, requestCount))
        }
    }

    /**
     * Example: with 3 stored refs and friendIds [a, b, c] where b already exists, a gets key 3, c
     * gets key 5 and b is skipped. The total is then set to friendCount, not to the number of
     * rows.
     */
    open suspend fun insertMutualFriends(userId: String, friendIds: List<String>, friendCount: Int) {
        val mutualCount = getMutualCount(userId)
        // New refs are ranked after the ones already stored; existing friends are skipped
        insertMutualFriendRefs(
            friendIds.mapIndexedNotNull { index, id ->
                if (!exitsMutualFriend(userId, id)) {
                    IRLMutualFriendCrossRef(userId, id, index + mutualCount)
                } else null
            }
        )
        insertMutualFriendRecord(IRLMutualFriends(userId, friendCount))
    }

    open suspend fun removeFriend(userId: String, friendId: String) {
        deleteFriend(userId, friendId)
        // Without a stored total the fallback of 1 writes 0; otherwise the total drops by one, so
        // 5 becomes 4.
        val friends = getFriendCount(userId) ?: 1
        insertMutualFriendRecord(IRLMutualFriends(userId, friends - 1))
    }

    open suspend fun removeFriendRequest(userId: String, friendId: String) {
        // Request rows are keyed by the requester, so friendId picks the rows to delete, while
        // userId owns the total.
        deleteFriendRequestsBy(friendId)
        val requests = getFriendRequestCount(userId) ?: 1
        insertFriendRequestRecord(IRLFriendRequests(userId, requests - 1))
    }

    open suspend fun insertFriend(userId: String, friendId: String) {
        val mutualCount = getMutualCount(userId)
        // The key is the stored row count plus one, so with 3 rows the new friend gets 4.
        insertMutualFriendRef(IRLMutualFriendCrossRef(userId, friendId, mutualCount + 1))
        // A missing total becomes -1 + 1 = 0; otherwise the stored total rises by one.
        insertMutualFriendRecord(IRLMutualFriends(userId, (getFriendCount(userId) ?: -1) + 1))
    }

    open suspend fun insertFriendRequest(userId: String, friendId: String) {
        // Marks the other user as RequestReceived through userDao before adding the request row
        // and raising the total in the same way as insertFriend.
        database.userDao.updateFriendStatus(friendId, FriendStatus.RequestReceived)
        insertFriendRequestRef(IRLFriendRequestCrossRef(friendId))
        insertFriendRequestRecord(IRLFriendRequests(userId, (getFriendRequestCount(userId) ?: -1) + 1))
    }
}
