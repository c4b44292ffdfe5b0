/*
 * Forwards the email-verification arguments to the user API, appending the client ID read from the
 * settings store.
 */
package co.pridalor.android.network.repositories

suspend fun UserRepository.postUserVerifyByEmailRequest(
    firebaseToken: String,
    userId: String,
    emailToken: String,
    processId: String,
    version: String
) = getUserApi().postUserVerifyByEmail(firebaseToken, userId, emailToken, processId, version, settingsStore.getClientId())
