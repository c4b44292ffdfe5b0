/*
 * Forwards the profile verification fields to the user API, appending the client ID read from the
 * settings store.
 */
package co.pridalor.android.network.repositories

suspend fun UserRepository.postUserVerifyRequest(
    firebaseToken: String,
    firstName: String,
    lastName: String,
    email: String,
    profile: String,
    imageUrl: String,
) = getUserApi().postUserVerify(firebaseToken, firstName, lastName, email, profile, imageUrl, settingsStore.getClientId())
