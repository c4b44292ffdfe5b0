/*
 * Loads the current user's organization and emits the outcome into a LiveData builder scope as a
 * Resource.
 */
package co.pridalor.android.viewmodel

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.Resource
import app.util.LogUtils

class OrganizationLoader(
    private val viewModel: MainViewModel,
    private val collector: LiveDataScope<Resource<Organization>>
) {

    suspend fun load() {
        try {
            // A null organization emits an error with no cause and returns before the success
            // emit.
            val organization = viewModel.userRepository.getUserOrganization() ?: kotlin.run {
                collector.emit(Resource.error(null))
                return
            }

            collector.emit(Resource.success(organization))

        } catch (exception: Throwable) {
            LogUtils.error(tag = "getUserOrganization", message = exception.message, error = exception)
            collector.emit(Resource.error(exception))
        }
    }
}
