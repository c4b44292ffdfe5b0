package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource

suspend fun desyncGoogleAccount(
    liveData: LiveDataScope<Resource<Any?>>,
    repository: UserRepository,
    email: String,
    account: GoogleAccount
) {
    try {
        // The account is saved only when Api.call returns non-null, but success is emitted either
        // way.
        Api.call { repository.userApi.desyncEmail(email) }?.also {
            repository.userRepository2.saveGoogleAccount(account)
        }
        liveData.emit(Resource.success(null))
    } catch (t: Throwable) {
        liveData.emit(Resource.error(t))
    }
}
