/*
 * Runs the gallery save through SaveToGalleryUseCase on the IO dispatcher and exposes that use
 * case's own state flow as saveState, so callers start a save with save() and read its progress or
 * result from saveState.
 */
package com.pridalor.ui.saving

import com.pridalor.core.features.savetogallery.domain.SaveToGalleryUseCase
import com.pridalor.core.network.NetworkResult
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.util.LogUtils.error

class SaveToGalleryViewModelContract(
    private val saveToGalleryUserCase: SaveToGalleryUseCase,
    private val dispatcherProvider: DispatcherProvider
) {

    val saveState: StateFlow<NetworkResult> = saveToGalleryUserCase.state

    /**
     * Suspends the caller until the use case returns, because withContext waits for its block to
     * finish.
     */
    suspend fun save(path: String, fileName: String?) {
        withContext(dispatcherProvider.io) {
            try {
                saveToGalleryUserCase.invoke(path, fileName)
            } catch (t: Throwable) {
                // Every Throwable from the use case is logged here and not rethrown, so failures
                // reach the caller only through saveState.
                error(this.getSimpleClassName(), "save", t)
            }
        }
    }
}
