/*
 * Holds the permission items for one PermissionsSetting and applies toggle changes through
 * PermissionRepository on the injected dispatcher. onStart stores the setting and emits its items.
 * Each updatePermission replaces the setting with the repository's updated copy and emits that
 * copy's items.
 */
package co.pridalor.android.permission.ui.permissionsheet

import androidx.lifecycle.viewModelScope
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.ui.viewmodel.IRLViewModel
import app.social.DataItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import permissions.PermissionRepository

class PermissionsViewModel(
    private val permissionsRepository: PermissionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    val permissions: StateFlow<List<DataItem>>
        get() = permissionsFlow

    /**
     * Stays null until the coroutine in onStart runs, and updatePermission does nothing while it
     * is null.
     */
    var setting: PermissionsSetting? = null
        private set

    private val permissionsState = MutableStateFlow(emptyList<DataItem>())
    private val permissionsFlow = permissionsState.asStateFlow()

    /**
     * Without this lock, two quick toggles could both read the same setting, and the later write
     * would drop the earlier change.
     */
    private val updateMutex = Mutex()

    fun onStart(setting: PermissionsSetting) {
        viewModelScope.launch(ioDispatcher) {
            this@PermissionsViewModel.setting = setting
            val items = permissionsRepository.getPermissionItems(setting)
            permissionsState.emit(items)
        }
    }

    fun updatePermission(name: String, newState: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // Reading the setting, updating it and emitting items all happen under the lock, so
            // each update starts from the result of the one before.
            updateMutex.withLock {
                setting?.let {
                    val updatedSetting = permissionsRepository.updatePermissionsSetting(it, name, newState)
                    setting = updatedSetting
                    val items = permissionsRepository.getPermissionItems(updatedSetting)
                    permissionsState.emit(items)
                }
            }
        }
    }
}
