/*
 * Asks the user API to remove the follower with the given ID.
 */
package co.pridalor.android.network.repositories

suspend fun UserRepository.removeFollowerRequest(
    userId: Long
) = getUserApi().removeFollower(userId)
