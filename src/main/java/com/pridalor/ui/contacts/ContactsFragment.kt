/*
 * Handles the READ_CONTACTS permission and contact sync for a parent fragment. syncContacts stores
 * the progress flag and callback in fields, then syncs at once if permission is granted or asks
 * for it first. onSyncContacts observes the view model's sync LiveData, reports the outcome
 * through syncCallback and posts a sync-completed event on success. Permission requests store
 * their callback before launching, and the launcher result forwards to it. A parent implementing
 * ContactsListener is told the permission state on each resume and asked to open settings from the
 * dialog.
 */
package com.pridalor.ui.contacts

import sync.SyncEvents
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.common2.DialogFactory
import app.ui.showFragmentToast
import appsupport.PermissionStore
import com.pridalor.R
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject

class ContactsFragment : InjectableFragment() {
    /**
     * Set on each syncContacts call; it gates only the loading UI and the error toast, never the
     * callback.
     */
    private var showProgress: Boolean = false
    /**
     * Overwritten by every syncContacts call, so with overlapping syncs only the latest callback
     * receives results.
     */
    private var syncCallback: ((Boolean) -> Unit)? = null
    private var permissionCallback: ((Boolean) -> Unit)? = null
    private var listener: ContactsListener? = null

    private val contactsViewModel: ContactsViewModel by lazy {
        ViewModelProvider(this, baseViewModelFactory).get(ContactsViewModel::class.java)
    }

    companion object {
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }
    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * started, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionCallback?.invoke(isGranted)
            if (!isGranted) {
                // A denial is recorded in the store; requestReadContactsPermission checks it
                // through hasPermission to show the settings dialog instead of launching the
                // system prompt again.
                permissionHelper.setPermissionRequested(Manifest.permission.READ_CONTACTS)
            }
        }

    @Inject lateinit var permissionHelper: PermissionStore

    private fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    private fun onSyncContacts(shouldSync: Boolean, forceSync: Boolean) {
        if (shouldSync) {
            val syncLiveData = contactsViewModel.syncContacts(forceSync)

            // Uses the fragment as LifecycleOwner, so updates stop once it is destroyed; each sync
            // call attaches a new observer to the returned LiveData.
            syncLiveData.observe(this, Observer { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        if (showProgress) {
                            showLoading()
                        }
                    }
                    Status.SUCCESS -> {
                        if (showProgress) hideLoading()
                        // Only success posts the global sync event; errors and skipped syncs just
                        // report false.
                        SyncEvents.postSyncCompleted()
                        syncCallback?.invoke(true)
                    }
                    Status.ERROR -> {
                        if (showProgress) {
                            hideLoading()
                            showFragmentToast(getString(R.string.contacts_sync_error))
                        }

                        syncCallback?.invoke(false)
                    }
                }
            })
        } else {
            // Reached when permission was refused, so the caller gets false and no sync is
            // started.
            syncCallback?.invoke(false)
        }
    }

    fun syncContacts(
        showProgress: Boolean = false,
        forceSync: Boolean = true,
        syncCallback: ((Boolean) -> Unit)? = null
    ) {
        this.showProgress = showProgress
        this.syncCallback = syncCallback
        shareHelper.reset()

        // only proceed if the permission is granted
        if (hasContactsPermission()) {
            // Permission already held: the sync starts immediately and permissionCallback is left
            // untouched.
            onSyncContacts(true, forceSync)
        } else {
            requestReadContactsPermission { isGranted ->
                onSyncContacts(isGranted, forceSync)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked; under any other host listener stays null and its
        // calls do nothing.
        if (parentFragment is ContactsListener) {
            listener = parentFragment as ContactsListener
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionLauncher.unregister()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the current state on every resume, including a change made in system settings
        // while the fragment was paused.
        listener?.onPermissionChanged(hasContactsPermission())
    }

    fun requestReadContactsPermission(onResult: ((Boolean) -> Unit)?) {
        this.permissionCallback = onResult
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult?.invoke(true)
        } else {
            // In the dialog, cancel reports false, but choosing settings only calls the listener
            // and never invokes onResult.
            if (permissionHelper.hasPermission(Manifest.permission.READ_CONTACTS)) {
                // display a dialog that permission isn't granted and show redirect
                DialogFactory.showAlertDialog(
                        requireContext(),
                        getString(R.string.permission_need),
                        getString(R.string.read_contact_action_never_ask),
                        onSettings = { listener?.onOpenSettings() },
                        onCancel = { onResult?.invoke(false) }
                    )
            } else {
                // The outcome arrives in permissionLauncher's callback, which invokes the
                // permissionCallback stored above.
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

}
