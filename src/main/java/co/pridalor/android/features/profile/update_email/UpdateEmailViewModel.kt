/*
 * Holds the email form state for the update email screen and returns repository flows for the
 * typed and Gmail update paths. Each bindable setter notifies only when the value actually
 * changes. The fragment calls updateEmail only after validateEmail returns true.
 */
package co.pridalor.android.features.profile.update_email

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.isValidEmail
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class UpdateEmailViewModel(
    private val userRepository: UserRepository
) : IRLViewModel() {

    // Property change notifications use the generated data binding field ids
    @get:Bindable
    var loading = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(8)
            }
        }

    @get:Bindable
    var email: String? = null
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(30)
            }
        }

    @get:Bindable
    var emailValid = true
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(115)
            }
        }

    /**
     * loading mirrors isAddCollegeEmail. For a college email the field starts empty; otherwise it
     * is prefilled from the stored user.
     */
    fun initialize(isAddCollegeEmail: Boolean) {
        viewModelScope.launch {
            loading = isAddCollegeEmail
            if (!isAddCollegeEmail) {
                email = userRepository.getIrlUser()?.email
            }
        }
    }

    /**
     * A null email is sent as an empty string.
     */
    fun updateEmail(): Flow<Resource<UserUpdatedResponse>> = userRepository.updateEmail(email ?: "")

    fun requestGmailUpdate(gmail: String): Flow<Resource<UserUpdatedResponse>> =
        userRepository.updateEmailByGmail(gmail)

    fun validateEmail(): Boolean {
        // A null email counts as invalid, so emailValid becomes false and the layout is notified.
        emailValid = email?.isValidEmail() ?: false
        return emailValid
    }
}
