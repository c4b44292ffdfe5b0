/*
 * Holds the bindable pin, phone, email and country code fields of a pin-entry screen and turns a
 * complete pin into a verification request. Setting pinCode to a five-character value pushes it
 * into verifyFlow. state maps the latest value to a userRepository.verify call, cancelling any
 * earlier call, and is shared lazily in viewModelScope so its collectors share one upstream.
 * resendCode runs on its own on the injected dispatcher.
 */
package co.pridalor.android.features.profile.pin_code

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import co.pridalor.android.BR
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import app.ui.TextUtilsKt

class PinCodeViewModel(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    @get:Bindable
    var pinCode: String? = null
        set(value) {
            // Equal values return early, so bindings are not notified again.
            if (field == value) return
            field = value
            notifyChange(BR.pinCode)
            // Verification starts once the full five-character code has been entered
            if (pinCode?.length == 5) verifyFlow.value = pinCode
        }

    @get:Bindable
    var phone: String? = null
        set(value) {
            if (field == value) return
            field = value
            notifyChange(BR.phone)
        }

    @get:Bindable
    var email: String? = null

    @get:Bindable
    var countryCode: String? = null
        set(value) {
            if (field == value) return
            field = value
            notifyChange(BR.countryCode)
        }

    private var userId: Long? = null

    /**
     * The null start value maps to an empty flow, so nothing is verified before a pin arrives, and
     * as a StateFlow it drops a repeat of the same pin.
     */
    private val verifyFlow = MutableStateFlow<String?>(null)

    val state: Flow<Resource<Unit>> = verifyFlow.flatMapLatest {
        it?.let {
            // When countryCode is set, the number formatted from countryCode and email is passed
            // as the third argument; otherwise null is passed.
            val toCall = countryCode?.let {
                TextUtilsKt.formatPhoneNumber(it, email!!, true)
            }
            userRepository.verify(it, phone, toCall, email)
        } ?: emptyFlow()
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    fun setUserId(userId: Long?) {
        this.userId = userId
    }

    fun resendCode() {
        viewModelScope.launch(ioDispatcher) {
            try {
                showLoading()
                // A non-null phone resends by phone. Otherwise countryCode and email must both be
                // set, and a null there throws into onError.
                phone?.let { phone ->
                    userRepository.resendCode(phone)
                } ?: userRepository.resendCode(countryCode!!, email!!)
                hideLoading()
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

}
