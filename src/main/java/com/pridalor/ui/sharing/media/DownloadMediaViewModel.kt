/*
 * Starts a media download in viewModelScope on the IO dispatcher and exposes the use case's state
 * flow as downloadState for the UI to observe. Any throwable is logged rather than rethrown, so
 * progress and outcome reach observers only through that flow.
 */
package com.pridalor.ui.sharing.media

import androidx.lifecycle.viewModelScope
import com.pridalor.core.network.NetworkResult
import com.pridalor.core.usecase.DownloadMediaUserCase
import com.pridalor.ui.viewmodel.IRLViewModel
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util.LogUtils
import app.repository.SealedState

class DownloadMediaViewModel(
    private val downloadMediaUserCase: DownloadMediaUserCase,
    private val dispatcherProvider: DispatcherProvider
) : IRLViewModel() {

    val downloadState: StateFlow<NetworkResult> = downloadMediaUserCase.state

    fun downloadMedia(
        downloadUrl: String,
        mediaDownloadType: SealedState,
        messageKey: String? = null,
        contentType: String? = null,
        extension: String? = null
    ) {
        // viewModelScope keeps the download running across view recreation and cancels it only
        // when the ViewModel is cleared.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                downloadMediaUserCase.invoke(
                    downloadUrl,
                    mediaDownloadType,
                    messageKey.orEmpty(),
                    contentType,
                    extension
                )
            } catch (t: Throwable) {
                LogUtils.error(this.getSimpleClassName(), "downloadMedia", t)
            }
        }
    }
}
