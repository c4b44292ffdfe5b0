/*
 * Passes the sign-up field map unchanged to the user API.
 */
package co.pridalor.android.network.repositories

suspend fun UserRepository.signUpRequest(map: HashMap<String, Any>) = getUserApi().signUp(map)
