package co.pridalor.android.network.repositories

import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.logError
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse

fun InviteRepository.getRecentLocations(): Flow<Resource<List<InviteLocation>>> {
    return flow<Resource<List<InviteLocation>>> {
        // Loading goes out first, so observers see it before the network call.
        emit(Resource.loading(null))
        emit(
            Result.runCatching {
                // An empty response counts as success with null data, as does a success without
                // data.
                when (val apiResponse =
                    ApiResult.factory.fromResponse(inviteApi.getRecentInviteLocations())) {
                    is ApiSuccessResponse -> Resource.success(apiResponse.body.data?.inviteLocations)
                    is ApiErrorResponse -> {
                        apiResponse.logError()
                        Resource.error(apiResponse.error, null)
                    }
                    is EmptyApiResponse -> Resource.success(null)
                }
            }.getOrElse {
                Resource.error(
                    it,
                    null
                )
            }
        )
    }
}
