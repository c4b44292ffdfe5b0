/*
 * Calls the auth API's phone sign-in, adding the client id read from the repository's settings
 * store.
 */
package co.pridalor.android.network.repositories

internal suspend fun authenticateUserByPhone(
  repository: UserRepository,
  phone: String,
  deviceId: String,
  newUser: Boolean?
) = repository.authApi.authenticateByPhone(phone, repository.settingsStore.clientId(), deviceId, newUser)
