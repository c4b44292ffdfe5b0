/*
 * Turns Resource values from a Flow or LiveData into loading-indicator calls and into success or
 * error callbacks. The host supplies a lifecycle owner, a context and the show, hide and error
 * hooks. The Flow path and the LiveData path both pass each emitted Resource to handleResponse,
 * which picks the action by status. The host's showLoading and hideLoading run only when the
 * caller asked for a loader. Contact invitation builds on the Flow path and turns a successful
 * ContactItem into an SMS or a notice.
 */
package com.pridalor.ui.interfaces

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import com.pridalor.ui.contacts.ContactItem
import app.pelratec.FriendToaster
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ui.R
import app.ui.sendSms

interface LoadingObservable {
    val hostLifecycleOwner: LifecycleOwner
    val hostContext: Context
    fun showLoading(isShowProgress: Boolean = false)
    fun hideLoading()
    fun showError(error: Throwable?)

    /**
     * Collection starts through hostLifecycleOwner, so it follows that owner's lifecycle rather
     * than the host's own.
     */
    fun <T> Flow<Resource<T>>.collectLatestWhenCreatedResource(
        showLoading: Boolean,
        hideOnError: Boolean = false,
        onError: ((Throwable?) -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null
    ) {
        hostLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            this@collectLatestWhenCreatedResource.collectLatest { result ->
                handleResponse(result, showLoading, hideOnError, onError, onSuccess)
            }
        }
    }

    fun Flow<Resource<ContactItem>>.inviteContactCollectLatestWhenCreated(
        showLoading: Boolean = true,
        onDone: (() -> Unit)? = null
    ) {
        // Errors get a fixed invite-error toast instead of the host's showError. A null success
        // value is ignored, and onDone is not called for it.
        collectLatestWhenCreatedResource(
            showLoading,
            onError = { FriendToaster.showStringResource(hostContext, R.string.invite_contact_error) },
            onSuccess = { result ->
                if (result != null) {
                    // onDone runs before the SMS or the notice. It also runs for ContactItem types
                    // that fall to the empty else branch.
                    onDone?.invoke()
                    when (result) {
                        is ContactItem.Invitable -> hostContext.sendSms(
                            result.phoneNumber,
                            hostContext.getString(R.string.share_plan_text, result.firstName, result.shareUrl)
                        )
                        is ContactItem.Unavailable -> FriendToaster.showContactNotice(hostContext, result.message)
                        else -> {}
                    }
                }
            }
        )
    }

    private fun <T> handleResponse(
        response: Resource<out T>,
        showLoading: Boolean,
        hideOnError: Boolean = false,
        onError: ((Throwable?) -> Unit)?,
        onSuccess: ((T?) -> Unit)?
    ) {
        when (response.status) {
            Status.SUCCESS -> {
                if (showLoading) hideLoading()
                onSuccess?.invoke(response.data)
            }
            Status.ERROR -> {
                if (showLoading) hideLoading()
                // onError returns Unit, which is never null, so showError runs only when no
                // onError was given; whichever one runs receives the Resource's message.
                onError?.invoke(response.message) ?: showError(response.message)
            }
            Status.LOADING -> {
                // Data already present while loading is delivered right away
                if (hideOnError && response.data != null) onSuccess?.invoke(response.data) else if (showLoading && response.data == null) {
                    // The this. prefix is needed because the Boolean parameter showLoading shadows
                    // the method name; the loader is requested with isShowProgress false.
                    this.showLoading(false)
                }
            }
            else -> {}
        }
    }

    /** Observes [liveData] as [observe] does, called with the source as its first argument. */
    fun <T> observeWithLoading(
        liveData: LiveData<Resource<T>>,
        showLoading: Boolean = true,
        onError: ((Throwable?) -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null
    ) = liveData.observe(showLoading, onError, onSuccess)

    /** Collects [flow] as [collectLatestWhenCreatedResource] does, called with the source as its first argument. */
    fun <T> subscribeWithLoading(
        flow: Flow<Resource<T>>,
        showLoader: Boolean = true,
        onError: ((Throwable?) -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null
    ) = flow.collectLatestWhenCreatedResource(showLoader, onError = onError, onSuccess = onSuccess)

    fun <T> LiveData<out Resource<out T>>.observe(
        showLoading: Boolean,
        onError: ((Throwable?) -> Unit)? = null,
        onSuccess: ((T?) -> Unit)? = null
    ) {
        // Here observe with an owner and an Observer resolves to LiveData's member function,
        // because members win over extensions, so this call does not recurse. hideOnError stays
        // false on this path.
        this.observe(hostLifecycleOwner, Observer {
            handleResponse(it, showLoading, onError = onError, onSuccess = onSuccess)
        })
    }
}
