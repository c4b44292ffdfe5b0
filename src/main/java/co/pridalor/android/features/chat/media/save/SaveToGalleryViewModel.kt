/*
 * Backs the save dialog by delegating to a SaveToGalleryViewModelContract built from the injected
 * use case and dispatcher provider. save runs the contract's save on the IO dispatcher inside
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package co.pridalor.android.features.chat.media.save

import androidx.lifecycle.viewModelScope
import com.pridalor.core.features.savetogallery.domain.SaveToGalleryUseCase
import com.pridalor.core.network.NetworkResult
import com.pridalor.ui.saving.SaveToGalleryViewModelContract
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SaveToGalleryViewModel @Inject constructor(
    private val saveToGalleryUserCase: SaveToGalleryUseCase,
    private val dispatcherProvider: DispatcherProvider
) : IRLViewModel() {

    private val contract: SaveToGalleryViewModelContract by lazy {
        SaveToGalleryViewModelContract(saveToGalleryUserCase, dispatcherProvider)
    }

    /**
     * Reading contract.saveState here forces the lazy contract during construction, so the dialog
     * sees the contract's states, including progress, as they happen.
     */
    val downloadState: StateFlow<NetworkResult> = contract.saveState

    fun save(downloadUrl: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            contract.save(downloadUrl, null)
        }
    }
}
