/*
 * Holds the state of the phone-update screen: the chosen nationality, the typed number and a
 * validity flag derived from both. On creation it observes the current user to prefill the number
 * and country, or falls back to a default nationality. Validity is recomputed whenever either
 * input changes. updatePhone formats the number for the chosen country code and returns the
 * repository's flow for the caller to collect.
 */
package co.pridalor.android.features.profile.update_phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.compliance.repository.ComplianceRepository
import co.pridalor.android.network.repositories.UserRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridalor.core.extensions.isValidPhoneNumber
import com.pridalor.core.model.compliance.ComplianceMessageResponse
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.TextUtilsKt
import app.util.NationalityRepository

class UpdatePhoneViewModel(
    private val userRepository: UserRepository,
    private val nationalityProvider: NationalityRepository,
    private val complianceRepository: ComplianceRepository
) : IRLViewModel() {

    private val _nationality = MutableLiveData<Nationality>()

    val nationality: LiveData<Nationality> = _nationality
    /**
     * Stays empty until a nationality has been set, since map only emits after its source does.
     */
    val isoCode: LiveData<String> = nationality.map { it.code }
    val phone = MutableLiveData<String>()
    private val _isValid = MediatorLiveData<Boolean>()

    val isValid: LiveData<Boolean> = _isValid

    init {
        // Only writes once a nationality code is known, so a number typed before that leaves
        // isValid unset and isPhoneValid returns false.
        _isValid.addSource(phone) {
            nationality.value?.code?.run {
                _isValid.value = it?.isValidPhoneNumber(this) ?: false
            }
        }
        // A missing phone counts as invalid, so picking a country alone yields false.
        _isValid.addSource(nationality) {
            _isValid.value = phone.value?.isValidPhoneNumber(it.code) ?: false
        }
        // Started after both sources are registered so the prefilled values also drive validation.
        listenCurrentUser()
    }

    private fun fetchDefaultNationality() {
        _nationality.value = nationalityProvider.defaultNationality()
    }

    fun setNationality(nationality: Nationality) {
        _nationality.value = nationality
    }

    fun updatePhone(): Flow<Resource<UserUpdatedResponse>> {
        // Both phone and nationality must already be set; if either is null this throws.
        val number = phone.value!!
        val code = nationality.value!!.code
        return userRepository.updatePhone(TextUtilsKt.formatPhoneNumber(number, code, true), code)
    }

    fun isPhoneValid() = isValid.value ?: false

    fun complianceMessages(): Flow<ComplianceMessageResponse> = complianceRepository.complianceMessageFlow()

    // Restores the user's saved number and its country, otherwise falls back to the default nationality.
    private fun listenCurrentUser() {
        viewModelScope.launch {
            userRepository.observeCurrentUser()
                .collectLatest { currentUser ->
                    currentUser?.user?.irlUser?.let { irlUser ->
                        if (!irlUser.phone.isNullOrEmpty()) {
                            // Nationality is set before parsing so the parse uses the restored
                            // region; a missing or unknown iso code keeps whatever nationality was
                            // already set.
                            irlUser.isoCode?.let {
                                val nationality = nationalityProvider.findByIsoCode(it)
                                if (nationality != null) {
                                    _nationality.value = nationality
                                }
                            }
                            // nationalNumber drops the country prefix, so "+14155550100" becomes
                            // "4155550100" and the field shows only the local part.
                            phone.value = PhoneNumberUtil.getInstance().parse(
                                irlUser.phone,
                                nationality.value?.code
                            ).nationalNumber.toString()
                        } else {
                            fetchDefaultNationality()
                        }
                    } ?: fetchDefaultNationality()
                }
        }
    }
}
