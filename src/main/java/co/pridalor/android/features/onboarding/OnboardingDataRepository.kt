/*
 * Holds the onboarding answers in a StateFlow and mirrors every change into app preferences as
 * Gson JSON. Each setter and property copies the current value with one field changed and passes
 * it to update, which writes the cache and then publishes the new state. getOnboardingData reads a
 * cached copy back, dropping it unless its step is excluded or the user is signed in.
 * getUnSupportedIsoCode emits the cached blocked codes, then the list refreshed from the server.
 */
package co.pridalor.android.features.onboarding

import api.BlockedIsoCodesApi
import co.pridalor.android.models.OnboardingData
import co.pridalor.android.models.OnboardingStep
import com.google.gson.Gson
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.model.user.AuthType
import com.pridalor.core.network.Api
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.util.LogUtils
import app.util.NationalityRepository

/**
 * This class keeps the user's onboarding data in memory and caches it encoded as a JSON string
 */
class OnboardingDataRepository(
  private val cacheManager: AppPreferences,
  private val nationalityProvider: NationalityRepository,
  private val authApi: BlockedIsoCodesApi,
  private val userDataSource: UserDataSource,
  private val gson: Gson
) {

  /**
   * Starts from fresh data with the default nationality and the current contacts-sync preference;
   * the cached copy is not loaded here, and getOnboardingData only returns it to the caller.
   */
  private val mutableState = MutableStateFlow(createInitialData(cacheManager.isContactsSyncAllowed()))
  val onboardingData: StateFlow<OnboardingData> = mutableState

  /** The blocked country codes: the cached list, then the server's. */
  val unsupportedIsoCodes: Flow<List<String>>
    get() = getUnSupportedIsoCode()

  var authType: AuthType
    get() = onboardingData.value.authType
    set(value) = setAuthType(value)

  /** The flow chosen on the splash: [OnboardingData.ACTION_SIGN_UP] or [OnboardingData.ACTION_SIGN_IN]. */
  var loginType: String?
    get() = onboardingData.value.action
    set(value) = update(onboardingData.value.copy(action = value))

  var nationality: Nationality
    get() = onboardingData.value.nationality
    set(value) = setNationality(value)

  var email: String?
    get() = onboardingData.value.email
    set(value) = update(onboardingData.value.copy(email = value))

  var phoneNumber: String?
    get() = onboardingData.value.phoneNumber
    set(value) = setPhoneNumber(value)

  var fullName: String
    get() = onboardingData.value.fullName
    set(value) = update(onboardingData.value.copy(fullName = value))

  var picturePath: String?
    get() = onboardingData.value.picture
    set(value) = update(onboardingData.value.copy(picture = value))

  var verificationCode: String
    get() = onboardingData.value.verificationCode
    set(value) = update(onboardingData.value.copy(verificationCode = value))

  var subscribed: Boolean
    get() = onboardingData.value.isSubscribed
    set(value) = setMarketingOptIn(value)

  /** The destination id of the step reached ([OnboardingStep.getDestinationId]). */
  var currentStep: Int
    get() = onboardingData.value.currentStep
    set(value) = setCurrentStep(value)

  var birthdate: Long
    get() = onboardingData.value.birthdate
    set(value) = update(onboardingData.value.copy(birthdate = value))

  var permissionsGranted: Boolean
    get() = onboardingData.value.isGrantedAllRequiredPermissions
    set(value) = update(onboardingData.value.copy(isGrantedAllRequiredPermissions = value))

  /**
   * Reads the cached onboarding data. A cached step that is not excluded is only kept while the user is signed in,
   * otherwise the cache is cleared and null is returned.
   */
  fun getOnboardingData(isContactsSyncAllowed: Boolean): OnboardingData? {
    try {
      val s = cacheManager.getOnboardingData()
      if (s != null) {
        // The safe call covers fromJson giving null, and the contacts-sync flag is replaced by the
        // argument, so the live preference wins over the cached value.
        val onboardingData = gson.fromJson(s, OnboardingData::class.java)?.let { old ->
          old.copy(isContactsSyncAllowed = isContactsSyncAllowed)
        }

        if (onboardingData != null) {
          // An id with no matching step skips this check and the data is returned as cached; a
          // known step is kept only if it is excluded or the user is signed in, otherwise the
          // cache is cleared.
          val step = OnboardingStep.fromDestinationId(onboardingData.currentStep)
          if (step != null) {
            return if (OnboardingActivity.excludedSteps.contains(step) || userDataSource.isSignedIn()) {
              onboardingData
            } else {
              cacheManager.setOnboardingData(null)
              null
            }
          }
        }
        return onboardingData
      }
    } catch (e: Throwable) {
      // Any read or parse failure is logged and treated as no cached data.
      LogUtils.error("getOnboardingData", e.message, e)
    }
    return null
  }

  fun setNotificationsEnabled(allow: Boolean) {
    update(onboardingData.value.copy(isNotificationAllowed = allow))
  }

  fun setIsoCode(code: String) {
    update(onboardingData.value.copy(isoCode = code))
  }

  fun addContactInvited(contactId: Long) {
    // A new set is built so the set held by the previous state is not changed in place; adding an
    // id already present, such as 5 to {5}, leaves {5}.
    val friends = HashSet(mutableState.value.contactInvited)
    friends.add(contactId)
    update(onboardingData.value.copy(contactInvited = friends))
  }

  fun addUserInvited(userId: Long) {
    val friends = HashSet(mutableState.value.userInvited)
    friends.add(userId)
    update(onboardingData.value.copy(userInvited = friends))
  }

  fun advanceAuthType() {
    // The next type is worked out from the current data, so repeated calls step through auth types
    // in turn.
    update(onboardingData.value.copy(authType = onboardingData.value.nextAuthType()))
  }

  /**
   * Sets onboarding data cache as null and, if [broadcast] is set, resets the current in memory state to a fresh new one
   */
  fun reset(broadcast: Boolean = true) {
    // With broadcast false only the cache is cleared; the in-memory state keeps its old values,
    // and the next setter writes them back to the cache.
    cacheManager.setOnboardingData(null)
    if (broadcast) {
      // Assigning directly skips update, so the fresh data is not cached; the cache stays empty
      // until a setter runs.
      mutableState.value = createInitialData(cacheManager.isContactsSyncAllowed())
    }
  }

  fun removeUserInvited(userId: Long) {
    val invited = HashSet(onboardingData.value.userInvited)
    invited.remove(userId)
    update(onboardingData.value.copy(userInvited = invited))
  }

  @JvmName("setPhoneNumberValue")
  fun setPhoneNumber(number: String?) {
    update(onboardingData.value.copy(phoneNumber = number))
  }

  /**
   * The JvmName keeps this function's JVM signature apart from the setter generated for the
   * authType property, which has the same name and parameter; the other Value-named setters work
   * the same way.
   */
  @JvmName("setAuthTypeValue")
  fun setAuthType(authType: AuthType) {
    update(onboardingData.value.copy(authType = authType))
  }

  fun setUserId(userId: Long) {
    update(onboardingData.value.copy(userId = userId))
  }

  fun setContactsSyncAllowed(allowed: Boolean) {
    update(onboardingData.value.copy(isContactsSyncAllowed = allowed))
  }

  @JvmName("setCurrentStepValue")
  fun setCurrentStep(currentStep: Int) {
    update(onboardingData.value.copy(currentStep = currentStep))
  }

  fun setFirstName(firstName: String?) {
    update(onboardingData.value.copy(firstName = firstName))
  }

  fun setDisplayName(name: String) {
    update(onboardingData.value.copy(displayName = name))
  }

  fun setMarketingOptIn(accept: Boolean) {
    update(onboardingData.value.copy(isSubscribed = accept))
  }

  fun setMembershipStates(map: Map<Long, MembershipState>?) {
    // A null map is stored as an empty map, so groupsJoined never holds null.
    update(onboardingData.value.copy(groupsJoined = map ?: emptyMap()))
  }

  private fun createInitialData(isContactsSyncAllowed: Boolean): OnboardingData {
    return OnboardingData(
      nationality = nationalityProvider.defaultNationality(),
      isContactsSyncAllowed = isContactsSyncAllowed
    )
  }

  @JvmName("setNationalityValue")
  fun setNationality(nationality: Nationality) {
    update(onboardingData.value.copy(nationality = nationality))
  }

  /**
   * The whole object is serialized on every call, and the cache is written before the state, so
   * collectors only see values already persisted.
   */
  fun update(onboardingData: OnboardingData) {
    cacheManager.setOnboardingData(gson.toJson(onboardingData))
    mutableState.value = onboardingData
  }

  fun setLastName(lastName: String?) {
    update(onboardingData.value.copy(lastName = lastName))
  }

  fun setReferralCode(code: String?) {
    update(onboardingData.value.copy(referralCode = code))
  }

  companion object {
    /**
     * Used as the log tag when refreshing the blocked codes.
     */
    private val TAG = OnboardingDataRepository::class.java.simpleName
  }

  /**
   * A cold flow: each collection, including each read of unsupportedIsoCodes, runs again from the
   * start. If the server call returns null or throws, collectors get only the first, cached
   * emission.
   */
  fun getUnSupportedIsoCode(): Flow<List<String>> = flow {
    emit(cacheManager.getBlackListIsoCodes())

    try {
      val getBlockedIsoCodes = Api.call { authApi.getBlockedIsoCodes() }
      if (getBlockedIsoCodes != null) {
        cacheManager.setBlackListIsoCodes(getBlockedIsoCodes.codes)
        // The list is read back from the cache rather than emitted from the response, so the
        // second emission matches what was stored.
        emit(cacheManager.getBlackListIsoCodes())
      }
    } catch (exception: Throwable) {
      LogUtils.error(TAG, "unSupportedISOCode", exception)
    }
  }
}
