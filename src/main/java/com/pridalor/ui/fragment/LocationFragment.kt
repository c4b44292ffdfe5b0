/*
 * Finds the device location for a host screen and reports it through a LocationCallback.
 * requestLocation picks a path. With permission, it can first check location settings, sending a
 * fixable failure to the settings launcher, then reads the cached location and falls back to a
 * fresh high-accuracy fix. Without permission, it shows a dialog or asks for permission, and that
 * result calls requestLocation again. The stored callback and the requesting flag are shared
 * across these asynchronous steps.
 */
package com.pridalor.ui.fragment

import android.Manifest
import android.app.Activity
import android.location.Location
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.ui.common2.DialogFactory
import appsupport.PermissionStore
import appsupport.LocationPermissionKt.hasLocationPermission
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import javax.inject.Inject
import resources.R

class LocationFragment : InjectableFragment() {

    @Inject
    lateinit var permissionHelper: PermissionStore
    private var fusedClient: FusedLocationProviderClient? = null
    /**
     * True while a fresh fix is in flight, and requestLocation ignores new calls until a listener
     * clears it.
     */
    private var requesting: Boolean = false
    private var callback: LocationCallback? = null
    private val cancellationSource by lazy { CancellationTokenSource() }
    private var permissionDialog: AlertDialog? = null

    /**
     * Handles the system dialog that lets the user fix location settings: only RESULT_OK goes on
     * to read the location, and dismissal reports failure with a null error.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestLastLocation()
            } else {
                callback?.getLocationFail()
            }
        }

    /**
     * Shown when the permission was already refused; both buttons end the request as a failure
     * with the same message, so the caller always hears back.
     */
    private fun showPermissionSettingsDialog() {
        permissionDialog = DialogFactory.showAlertDialog(
            context = requireContext(),
            title = getString(R.string.permission_need),
            message = getString(R.string.location_action_never_ask),
            onSettings = {
                callback?.getLocationFail(Error(getString(R.string.permission_need)))
            },
            onCancel = {
                callback?.getLocationFail(Error(getString(R.string.permission_need)))
            }
        )
    }

    private fun checkLocationSettings() {
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        val settingsClient = LocationServices.getSettingsClient(requireContext())

        val task = settingsClient.checkLocationSettings(builder.build())
        task.addOnSuccessListener { requestLastLocation() }
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                val resolutionRequest = IntentSenderRequest.Builder(exception.resolution).build()
                settingsLauncher.launch(resolutionRequest)
            } else {
                callback?.getLocationFail(exception)
            }
        }
    }

    /**
     * Reached only when no cached location exists; a null fresh result is reported as a failure
     * too.
     */
    private fun requestCurrentLocation() {
        requesting = true
        fusedClient
            ?.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationSource.token)
            ?.addOnSuccessListener { location ->
                requesting = false
                if (location != null) {
                    callback?.onLocationFound(location)
                } else {
                    callback?.getLocationFail(Throwable("Not found"))
                }
            }
            ?.addOnFailureListener { exception ->
                requesting = false
                callback?.getLocationFail(exception)
            }
    }

    /**
     * Notifies onLocationStart before any task runs, so the caller can show progress.
     */
    private fun requestLastLocation() {
        callback?.onLocationStart()
        if (fusedClient == null) fusedClient = LocationServices.getFusedLocationProviderClient(requireContext())
        fusedClient?.lastLocation?.addOnSuccessListener {
            // Without a delivered cached location, ask for a fresh fix instead.
            it?.let { location ->
                requesting = false
                callback?.onLocationFound(location)
            } ?: requestCurrentLocation()
        }?.addOnFailureListener { exception ->
            callback?.getLocationFail(exception)
        }
    }

    override fun onDetach() {
        permissionDialog?.dismiss()
        super.onDetach()
        // Cleared after super, so listeners that finish later no longer reach a detached host.
        callback = null
    }

    /**
     * A non-null callback replaces the stored one before the in-flight check, so a second call
     * during a fresh fix redirects its result. With no permission, the key recorded and
     * showSettingsDialog false, the call returns without invoking any callback.
     */
    fun requestLocation(callback: LocationCallback? = null, showSettingsDialog: Boolean = true, askPermission: Boolean = true, checkSettings: Boolean = true) {
        callback?.let { this.callback = callback}
        if (requesting) return
        if (hasLocationPermission(permissionHelper)) {
            if (checkSettings) checkLocationSettings()
            else requestLastLocation()
        } else if (permissionHelper.hasPermission("ask_location_permission")) {
            if (showSettingsDialog) {
                showPermissionSettingsDialog()
            }
        } else if (askPermission){
            permissionLauncher.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    interface LocationCallback {
        fun onLocationStart() {}
        fun onLocationFound(location: Location)
        /**
         * error is null when the user declined a system dialog.
         */
        fun getLocationFail(error: Throwable? = null)
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Both permissions must be granted, so granting only coarse fails. On success,
            // requestLocation runs again with its defaults, checking settings and reusing the
            // stored callback.
            if (it[Manifest.permission.ACCESS_COARSE_LOCATION] == true &&
                    it[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                requestLocation()
            } else {
                callback?.getLocationFail()
                permissionHelper.setPermissionRequested("ask_location_permission")
            }
        }

    companion object
}
