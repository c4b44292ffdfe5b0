/*
 * Runs a media download on the IO dispatcher and mirrors its results into a state flow that
 * callers observe.
 */
package com.pridalor.core.features.savetogallery.domain

import com.pridalor.core.network.NetworkResult
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import media.store.MediaApi

class SaveToGalleryUseCase(
    private val coreMediaRepository: MediaApi,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Starts at zero progress and is shared by all calls, so a later invoke overwrites earlier
     * results.
     */
    private val mutableState = MutableStateFlow<NetworkResult>(NetworkResult.Progress(0))

    val state: StateFlow<NetworkResult> get() = mutableState

    // Mirrors every download result into the state; any error becomes a Fail result.
    suspend operator fun invoke(mediaId: String, fileName: String?): Unit =
        withContext(dispatcherProvider.io()) {
            runCatching {
                // A null flow from downloadMedia leaves the state unchanged.
                coreMediaRepository.downloadMedia(mediaId, fileName)?.collect { mutableState.value = it }
            }.onFailure {
                mutableState.value = NetworkResult.Fail(it)
            }
        }
}
