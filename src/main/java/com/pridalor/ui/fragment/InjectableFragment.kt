/*
 * Provides an injectable base fragment that other screens extend, supplying shared handling for
 * loading indicators, analytics page tracking, back presses, navigation, window insets and share
 * results. Subclasses override hooks such as getPageName, getLoadingView, isBackHandlerEnabled and
 * onDataLoaded, and the base class calls them from its lifecycle callbacks. Loading state flows
 * from a view model's LiveData through autoDetectLoading into showLoading and hideLoading, which
 * share a nesting counter and a lazily created dialog. The injected fields must be set before
 * onResume or onViewCreated read them, and the view-bound observers and back callback all use
 * viewLifecycleOwner, so they stop with the view.
 */
package com.pridalor.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.pridalor.R
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.repository.Resource
import com.pridalor.ui.contacts.ContactItem
import com.pridalor.ui.contacts.ContactsFragment
import com.pridalor.ui.extentions.applyInsetsToFragment
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import com.pridalor.ui.interfaces.LoadingObservable
import com.pridalor.ui.interfaces.OnShareClickListener
import com.pridalor.ui.viewmodel.IRLViewModel
import app.ui.showFragmentError
import app.core.AppFacade
import keyboard.hideKeyboard
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import ui.common.ContactsNavigator
import app.chat.model.NetworkStatusLiveData
import provider.FragmentProvider
import app.telemetry.ExceptionReporter
import app.ui.common2.DialogFactory
import app.ui.common2.configureFragmentBackButton

@SuppressLint("NonConstantResourceId")
@Keep
open class InjectableFragment : Fragment(), FragmentProvider, LoadingObservable,
  ContactsNavigator, OnShareClickListener {

  @Inject
  lateinit var baseViewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper

  @Inject
  lateinit var ioDispatcher: CoroutineDispatcher

  @Inject
  lateinit var appModuleHelper: AppFacade

  @Inject
  lateinit var uiEventTracker: ExceptionReporter

  private var loadingDialog: Dialog? = null
  /**
   * Counts extra show calls made while the indicator was already visible; each hide first consumes
   * one of these before actually hiding.
   */
  private var loadingCount: Int = 0
  /**
   * Set by subclasses to ask for a reload; the network observer in onViewCreated consumes it once
   * connectivity is reported.
   */
  private var shouldRefresh: Boolean = false

  private var lastMenuItemId: Int? = null
  private var lastMenuClickTime: Long = 0
  private var contactsFragment: ContactsFragment? = null

  open fun getTimestamp(): Long {
    return timestamp
  }

  override fun setLastShareTime(time: Long) {
    timestamp = time
  }

  /**
   * Time of the last share, written through setLastShareTime and compared against when a share
   * activity comes back cancelled.
   */
  private var timestamp: Long = 0

  override val fragment: Fragment
    get() = this

  override val dispatcher: CoroutineDispatcher
    get() = ioDispatcher

  private var creatorThread: Thread? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Remembered so runOnMainThread can tell whether a caller is on the same thread that attached
    // the fragment.
    creatorThread = Thread.currentThread()
  }

  /**
   * The dialog is dismissed and the counter reset here so a recreated view starts with no pending
   * nested show calls.
   */
  override fun onDestroyView() {
    loadingDialog?.dismiss()
    loadingDialog = null
    loadingCount = 0
    super.onDestroyView()
  }

  override fun onDetach() {
    activity.hideKeyboard()
    super.onDetach()
  }

  @SuppressLint("InvalidAnalyticsName", "WrongConstant")
  override fun onResume() {
    super.onResume()

    getPageName()?.let { name ->
      val map = mutableMapOf<String, Any>(
        "name" to name
      )
      // For the explore section the properties also carry a nested map under the page name, e.g.
      // name "explore_section" with key "k" gives {"name": "explore_section", "explore_section":
      // {"section_key": "k"}}.
      if ("explore_section" == name) {
        getSectionKey()?.let { key ->
          map.put(name, mapOf("section_key" to key))
        }
      }
      coreAnalyticsManagerWrapper.track(
        "Pages",
        properties = map,
      )
    }
  }

  open fun getPageName(): String? {
    return null
  }

  open fun getSectionKey(): String? {
    return null
  }

  override val loadingObservable: LoadingObservable
    get() = this

  @SuppressLint("RestrictedApi")
  override fun showLoading(overlay: Boolean) {
    runOnMainThread {
      // Without a context neither a dialog can be built nor a view touched, so the call is
      // dropped.
      if (context == null) {
        return@runOnMainThread
      }

      val loadingView = getLoadingView()
      // A subclass view takes priority over the dialog; the dialog path is used only when
      // getLoadingView returns null.
      if (loadingView != null) {
        // Check if already visible
        if (loadingView.visibility == View.VISIBLE) {
          // If already showing, track multiple show calls
          loadingCount++
          return@runOnMainThread
        }

        // Show loading view
        loadingView.show()
      } else {
        // Check if already showing
        val currentDialog = loadingDialog
        // The overlay flag only chooses between the two dialog kinds when the dialog is first
        // created; an existing dialog is reshown as is.
        if (currentDialog == null) {
          // Create and show new dialog
          loadingDialog = if (overlay) {
            DialogFactory.showLoadingDialog(requireContext())
          } else {
            DialogFactory.showProgressDialog(requireContext())
          }
        } else {
          if (currentDialog.isShowing) {
            // If already showing, track multiple show calls
            loadingCount++
            return@runOnMainThread
          }
          // Show existing dialog
          currentDialog.show()
        }
      }
    }
  }

  override fun hideLoading() {
    runOnMainThread {
      val loadingView = getLoadingView()
      if (loadingView != null) {
        // Balance a nested show call first
        if (loadingCount > 0) {
          loadingCount--
          return@runOnMainThread
        }
        if (loadingView.visibility == View.VISIBLE) {
          loadingView.hide()
        }
        loadingCount = 0
      } else {
        if (loadingCount > 0) {
          loadingCount--
          return@runOnMainThread
        }
        val currentDialog = loadingDialog
        // Only dismiss if we have a dialog and it's actually showing
        if (currentDialog != null && currentDialog.isShowing) {
          // The dialog reference is kept after dismissing, so the next showLoading reuses it
          // instead of creating a new one.
          currentDialog.dismiss()
        }
        loadingCount = 0
      }
    }
  }

  open fun getLoadingView(): View? {
    return null
  }

  private fun noOp() {}

  private fun runOnMainThread(runnable: Runnable) {
    // Before onAttach the stored thread is null, so every call is posted through the handler.
    if (Thread.currentThread() != creatorThread) {
      // Not on the attaching thread, post through the handler.
      mainHandler.post(runnable)
    } else {
      // On the attaching thread, run it directly.
      runnable.run()
    }
    activity?.runOnUiThread(::noOp)
  }

  open fun onInsetsChanged(insetTop: Int) {
    // no-op default
  }

  protected open fun autoDetectError(viewModel: IRLViewModel) {
    // The error is cleared after handling so the value LiveData hands to a new observer does not
    // show the same error again.
    viewModel.errorLiveData.observe(viewLifecycleOwner) { error: Throwable? ->
      error?.let {
        handleError(it)
        viewModel.clearError()
      }
    }
  }

  protected open fun autoDetectLoading(viewModel: IRLViewModel) {
    // A null loading value is ignored rather than treated as false.
    viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading: Boolean? ->
      isLoading?.let {
        if (it) {
          showLoading()
        } else {
          hideLoading()
        }
      }
    }
  }

  fun invalidateMenu() {
    activity?.invalidateOptionsMenu()
  }

  open fun handleBackPressed() {
    hideKeyboard()
    if (!isAdded) {
      return
    }
    // Stacks are tried from innermost to outermost, stopping at the first one that pops; only when
    // none has an entry is the activity finished.
    if (!childFragmentManager.popBackStackImmediate() &&
      !parentFragmentManager.popBackStackImmediate() &&
      activity?.supportFragmentManager?.popBackStackImmediate() != true
    ) {
      activity?.finish()
    }
  }

  open fun handleMenuItem(item: MenuItem, action: (MenuItem) -> Boolean): Boolean {
    val currentTime = System.currentTimeMillis()

    // Return false if clicking same item within 1000ms
    if (lastMenuItemId == item.itemId && currentTime - lastMenuClickTime <= 1000) {
      return false
    }

    lastMenuClickTime = currentTime
    lastMenuItemId = item.itemId
    return action(item)
  }

  open fun onPostLoad() {
  }

  protected open fun handleError(error: Throwable): Unit? {
    return showFragmentError(error)
  }

  fun navigateToId(
    destinationId: Int,
  ) {
    findNavController().navigate(destinationId)
  }

  fun navigate(directions: NavDirections) {
    findNavController().navigate(directions)
  }

  protected open fun onDataLoaded() {}

  protected fun getShouldRefresh(): Boolean = shouldRefresh

  protected fun setShouldRefresh(should: Boolean) {
    shouldRefresh = should
  }

  open fun isBackHandlerEnabled(): Boolean {
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(isBackHandlerEnabled()) {
        override fun handleOnBackPressed() {
          handleBackPressed()
        }
      },
    )
    applyInsetsToFragment()
    configureFragmentBackButton()

    super.onViewCreated(view, savedInstanceState)
    // Reports the top system inset to the subclass, then still dispatches the insets to the view's
    // children and passes them on unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
      onInsetsChanged(insets.systemWindowInsetTop)
      ViewCompat.onApplyWindowInsets(v, insets)
      insets
    }
    // Forces an insets pass so onInsetsChanged fires for the initial layout, not only on later
    // changes.
    ViewCompat.requestApplyInsets(view)
    NetworkStatusLiveData.getInstance().observe(viewLifecycleOwner) {
      // The flag is cleared before onDataLoaded so that one refresh request triggers at most one
      // reload.
      if (it && getShouldRefresh()) {
        setShouldRefresh(false)
        onDataLoaded()
      }
    }
  }

  /**
   * Created with the fragment, so it posts to the looper of the thread that constructed it.
   */
  private val mainHandler = Handler()

  /**
   * Registered as a field initializer, so it exists before the fragment is created, as the
   * Activity Result API requires.
   */
  private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
  ) { result: ActivityResult ->
    val resultCode: Int = result.resultCode
    if (resultCode == Activity.RESULT_CANCELED) {
      // A cancellation within five seconds of the recorded share time shows the share dialog; e.g.
      // a share at t returning cancelled at t + 3 s shows it, at t + 6 s does not.
      if (System.currentTimeMillis() - getTimestamp() < 5000L) {
        DialogFactory.showTextDialog(
          requireContext(),
          getString(R.string.share_dialog_title),
          getString(R.string.share_dialog_message),
          getString(R.string.share_dialog_button),
        )
      }
    }
  }

  override fun getHostFragmentManager(): FragmentManager {
    // The child fragment manager is exposed so callers place their fragments inside this fragment
    // rather than in the activity.
    return childFragmentManager
  }

  override val shareHelper: AppFacade
    get() = appModuleHelper

  override val shareLauncher: ActivityResultLauncher<Intent>
    get() = activityResultLauncher

  override val hostContext: Context
    get() = requireContext()

  override fun showContacts(contactsFragment: ContactsFragment?) {
    this.contactsFragment = contactsFragment
  }

  override fun getContactsFragment(): ContactsFragment? {
    return contactsFragment
  }

  override val hostLifecycleOwner: LifecycleOwner
    get() = viewLifecycleOwner

  override fun showError(error: Throwable?) {
    showFragmentError(error)
  }

  companion object
}
