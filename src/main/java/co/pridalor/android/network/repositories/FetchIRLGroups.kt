/*
 * Fetches the group search results from userApi inside safeApiCall.
 */
package co.pridalor.android.network.repositories

suspend fun GroupRepository.fetchIRLGroups() =
    safeApiCall {
        userApi.searchGroups()
    }
