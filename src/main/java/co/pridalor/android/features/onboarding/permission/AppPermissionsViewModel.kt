/*
 * Builds the onboarding permission list and keeps related settings in step with user toggles.
 * onStart loads the list and starts a collector; submitAction emits each event into a shared flow
 * that this collector handles. Each handled event writes the contacts-sync preference, or passes
 * the notification choice to the repository, and then reloads the list. Each load rebuilds the
 * list on ioDispatcher, publishes it through permissionsStateFlow and rewrites the marketing
 * opt-in flag. The shared flow keeps no replay, so events emitted before onStart's collector is
 * running are dropped.
 */
package co.pridalor.android.features.onboarding.permission

import android.os.Build
import androidx.lifecycle.viewModelScope
import appsupport.PermissionStore
import appsupport.LocationPermissionKt
import co.pridalor.android.features.onboarding.OnboardingDataRepository
import co.pridalor.android.features.onboarding.permission.adapter.AppPermissionType
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util.LogUtils
import onboarding.permission.PermissionItem2
import app.prefs.AppPreferences

class AppPermissionsViewModel(
    private val permissions: PermissionStore,
    private val cacheManager: AppPreferences,
    private val onboardingDataRepository: OnboardingDataRepository,
    private val notificationRepository: NotificationRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    // Backing property
    private val _permissionsState: MutableStateFlow<List<PermissionItem2>> = MutableStateFlow(value = emptyList())

    val permissionsStateFlow: StateFlow<List<PermissionItem2>> = _permissionsState
    /**
     * With no replay or buffer, emit suspends until the collector started in onStart has taken the
     * event.
     */
    private val actions = MutableSharedFlow<PermissionChangeEvent>()

    fun onStart() {
        loadPermissionsState()

        // Every submitted action updates the related setting and then reloads the permission list
        viewModelScope.launch {
            actions.collect {
                when (it) {
                    is PermissionChangeEvent.ContactPermissionChanged -> {
                        if (it.isGranted) {
                            cacheManager.allowContactsSync()
                        } else {
                            cacheManager.disallowContactsSync()
                        }

                        loadPermissionsState()
                    }

                    is PermissionChangeEvent.NotificationPermissionChanged -> {
                        notificationRepository.onNotificationPermissionChanged(it.isGranted)

                        // The marketing opt-in flag is rewritten right after the repository is
                        // told, before the list is reloaded.
                        navigateToSettings()

                        loadPermissionsState()
                    }
                    else -> {
                        // Any other event type only refreshes the list.
                        loadPermissionsState()
                    }
                }
            }
        }
    }

    fun submitAction(action: PermissionChangeEvent) {
        // Emits from a new coroutine so the caller never suspends while the event waits for the
        // collector.
        viewModelScope.launch { actions.emit(action) }
    }

    private fun loadPermissionsState() {
        // Runs on ioDispatcher; if an action arrives while a load is still running, both loads
        // write the list and the one that finishes last wins.
        viewModelScope.launch(ioDispatcher) {
            try {
                val permissionsState = mutableListOf<PermissionItem2>()
                // The contacts row takes its granted value from canRequestPermissions; the third
                // argument is false for contacts and location and true only for notification.
                permissionsState.add(
                    PermissionItem2(
                        AppPermissionType.CONTACTS,
                        permissions.canRequestPermissions(),
                        false,
                    )
                )

                // The notification row is only added on API 33 and above, so on older devices the
                // list holds two rows, contacts then location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionsState.add(
                        PermissionItem2(
                            AppPermissionType.NOTIFICATION,
                            permissions.isPermissionDenied(),
                            true,
                        )
                    )
                }

                permissionsState.add(
                    PermissionItem2(
                        AppPermissionType.LOCATION,
                        LocationPermissionKt.hasLocationPermission(permissions),
                        false,
                    )
                )

                // StateFlow compares by equality, so a rebuilt list equal to the current one is
                // not re-emitted to collectors.
                _permissionsState.value = permissionsState
                navigateToSettings()
            } catch (throwable: Throwable) {
                // On any failure the list is not replaced and the previously published list stays
                // current.
                LogUtils.error("loadPermissionsState", throwable.message, throwable)
            }
        }
    }

    private fun navigateToSettings() {
        // The opt-in flag takes whatever isPermissionDenied returns at the moment of the call.
        onboardingDataRepository.setMarketingOptIn(permissions.isPermissionDenied())
    }
}
