/*
 * Returns preferences.getContactsSuggestions for the given user id, with nothing added or changed.
 */
package co.pridalor.android.network.repositories

internal suspend fun GroupRepository.fetchCollegeSuggestions(
    userId: Long
) = preferences.getContactsSuggestions(userId)
