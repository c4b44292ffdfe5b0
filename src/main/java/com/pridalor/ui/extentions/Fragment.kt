/*
 * Extension helpers for fragments and fragment managers. They cover runtime permission requests,
 * keyboard checks, tag-based fragment lookup, map and web navigation, clipboard copies with
 * feedback, child fragment transactions and a recurring-plan confirmation sheet. Permission
 * helpers only choose between launching a launcher the caller registered earlier, typically
 * through the register functions here, and showing a dialog or settings screen. The caller handles
 * the result. Most helpers call requireContext, so they must run while the fragment is attached.
 */
package com.pridalor.ui.extentions

import android.Manifest
import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import appsupport.PermissionStore
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.core.extensions.containsIgnoreDiacritics
import com.pridalor.core.model.event.Plan
import com.pridalor.ui.delegates.FragmentViewBindingDelegate
import com.pridalor.ui.fragment.WebViewFragment
import com.pridalor.ui.sheet.ConfirmUpdateRecurringInviteSheet
import app.ui.common2.applyFadeAnimation
import app.ui.common2.commitSheetFromFragment
import app.ui.common2.goToFragment
import app.pelratec.FriendToaster
import res.R
import res.R.layout
import res.R.string
import app.ui.ActivityIntentsKt.isLandscape
import app.ui.openAppStore
import app.ui.openNotificationSettings
import app.ui.showPermissionDialog
import keyboard.hideKeyboard

/**
 * Must be called before the fragment is created, as with any registerForActivityResult call; the
 * callback receives true when the permission was granted.
 */
fun Fragment.registerSinglePermissionLauncher(callback: ActivityResultCallback<Boolean>) =
    registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        callback
    )


/**
 * The callback map is keyed by permission name, one Boolean per permission requested.
 */
fun Fragment.registerMultiplePermissionsLauncher(callback: ActivityResultCallback<Map<String, Boolean>>) =
    registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        callback
    )

fun Fragment.requestNotificationPermission(
    permissionDenied: Boolean,
    launcher: ActivityResultLauncher<String>
) {
    // Below API 33 notifications need no runtime permission, so older devices always go to the
    // notification settings screen, as does any device where the permission was already denied.
    if (!permissionDenied && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        requireContext().openNotificationSettings()
    }
}

fun Fragment.requestStoragePermission(
    permissionDenied: Boolean,
    launcher: ActivityResultLauncher<String>
) {
    // A prior denial shows an explanatory dialog instead of asking again.
    if (permissionDenied) {
        requireContext().showPermissionDialog(string.title_permission_content_storage)
    } else
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
}

fun Fragment.requestMediaPermissions(
    permissionDenied: Boolean,
    launcher: ActivityResultLauncher<Array<String>>,
    permissionHelper: PermissionStore
) {
    // The dialog is shown only when the caller reports a denial and the store says at least one of
    // the two media permissions has not yet been requested; otherwise both are requested together.
    if (permissionDenied && (!permissionHelper.isPermissionRequested(Manifest.permission.READ_MEDIA_VIDEO) || !permissionHelper.isPermissionRequested(Manifest.permission.READ_MEDIA_IMAGES)))
        requireContext().showPermissionDialog(string.title_permission_content_media)
    else
        launcher.launch(
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        )
}

fun Fragment.requestMediaImagesPermission(
    permissionDenied: Boolean,
    launcher: ActivityResultLauncher<String>,
    permissionHelper: PermissionStore
) {
    // Before API 33 the same single-permission launcher is reused to ask for READ_EXTERNAL_STORAGE
    // instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        requestStoragePermission(permissionDenied, launcher)
    else if (permissionDenied && !permissionHelper.isPermissionRequested(Manifest.permission.READ_MEDIA_IMAGES))
        requireContext().showPermissionDialog(string.title_permission_content_media)
    else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES))
        requireContext().showPermissionDialog(string.title_permission_content_media)
    else
        launcher.launch(Manifest.permission.READ_MEDIA_IMAGES)
}

fun Fragment.requestMediaVideoPermission(
    permissionDenied: Boolean,
    launcher: ActivityResultLauncher<String>,
    permissionHelper: PermissionStore
) {
    // Same flow as the images variant, except there is no rationale check before launching.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        requestStoragePermission(permissionDenied, launcher)
    else if (permissionDenied && !permissionHelper.isPermissionRequested(Manifest.permission.READ_MEDIA_VIDEO))
        requireContext().showPermissionDialog(string.title_permission_content_media)
    else
        launcher.launch(Manifest.permission.READ_MEDIA_VIDEO)
}


fun Fragment.hideKeyboard() {
    activity.hideKeyboard()
}

/**
 * Returns whatever isLandscape reports for the host activity, and false when the fragment has no
 * activity.
 */
fun Fragment.isKeyboardShown(): Boolean = activity?.run { isLandscape(this) } ?: false

// Looks through this manager's fragments and, up to maxDepth levels, their child managers
// for a fragment whose tag contains the given tag.
fun FragmentManager.findFragmentByTag(
    tag: String,
    depth: Int = 0,
    maxDepth: Int = DEFAULT_MAX_DEPTH
): Fragment? {
    // Depth-first: each fragment is checked, then its children are searched before the next
    // sibling. With depth 0 and maxDepth 2, top-level fragments, their children and their
    // grandchildren are checked, and no deeper level is searched.
    fragments.forEach { fragment ->
        if (fragment.tag?.containsIgnoreDiacritics(tag) == true) {
            return fragment
        }
        if (depth < maxDepth) {
            fragment.childFragmentManager.findFragmentByTag(tag, depth + 1, maxDepth)?.let {
                return it
            }
        }
    }
    return null
}

private const val DEFAULT_MAX_DEPTH = 2

fun Fragment.openInMaps(address: String) {
    // The 0,0 coordinates with a q parameter ask the maps app to search for the URL-encoded
    // address text.
    val gmmIntentUri =
        Uri.parse("geo:0,0?q=${Uri.encode(address)}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    context?.run {
        // If the maps package has no matching activity, its store listing is opened instead;
        // nothing happens when the fragment has no context.
        when (mapIntent.resolveActivity(packageManager)) {
            null -> openAppStore("com.google.android.apps.maps")
            else -> this@openInMaps.startActivity(mapIntent)
        }
    }
}

fun Fragment.copyClipWithToast(clipData: ClipData, msg: Int) {
    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
        setPrimaryClip(clipData)
        FriendToaster.showStringResource(requireContext(), msg)
    }
}

fun Fragment.copyClipWithAnimation(
    clipData: ClipData,
    resourceId: Int,
    width: Int = R.dimen.w_350dp,
    height: Int = R.dimen.h_350dp
) {
    // The width and height parameters are dimension resource ids, converted to pixel sizes before
    // the popup is built.
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    clipboard?.run {
        setPrimaryClip(clipData)
        showLottieAnimationPopup(
            resourceId,
            requireContext().resources.getDimensionPixelSize(width),
            requireContext().resources.getDimensionPixelSize(height)
        )
    }
}

fun Fragment.showLottieAnimationPopup(
    animationRes: Int,
    width: Int,
    height: Int
) {
    val inflater = layoutInflater
    // Inflated without a parent, so the popup's explicit width and height set its size.
    val lottieAnimView = inflater.inflate(layout.lottie_copy_clipboard, null) as LottieAnimationView
    lottieAnimView.setAnimation(animationRes)

    // The final true makes the popup focusable, so it takes touch and key focus while shown.
    val popupWindow = PopupWindow(
        lottieAnimView,
        width,
        height,
        true
    )

    // Centred over the fragment's root view; the popup closes itself only when the animation ends,
    // not when it is cancelled.
    popupWindow.showAtLocation(view?.rootView, Gravity.CENTER, 0, 0)
    lottieAnimView.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            popupWindow.dismiss()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}

fun Fragment.addFragmentIfAbsent(
    container: Int,
    fragment: Fragment,
    addToBack: Boolean = false
) {
    // The class simple name serves as the tag, so a second instance of the same class is not added
    // while one is present.
    val fragmentTag = fragment::class.simpleName
    // This one-argument call resolves to FragmentManager's own exact-tag lookup, because a member
    // function takes precedence over an extension with the same name.
    if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
        childFragmentManager.commit {
            if (addToBack)
                addToBackStack(fragmentTag)
            // replace removes whatever fragments are already in the container before adding this
            // one.
            replace(container, fragment, fragmentTag)
        }
    }
}

fun Fragment.replaceChildFragment(container: Int, fragment: Fragment, addToBack: Boolean) {
    // Despite the name, this adds the fragment on top of the container's current contents, with
    // the fade animation applied first in the same transaction.
    childFragmentManager.commit {
        applyFadeAnimation()
        if (addToBack) addToBackStack(fragment::class.simpleName)
        add(container, fragment, fragment::class.simpleName)
    }
}

/**
 * A null manager counts as having no such fragment; like above, this uses the manager's own
 * exact-tag lookup.
 */
fun FragmentManager?.hasFragmentWithTag(tag: String?) = this != null && findFragmentByTag(tag) != null

fun FragmentManager.showSheetIfAbsent(sheet: BottomSheetDialogFragment, tag: String?) {
    if (!hasFragmentWithTag(tag)) {
        // showNow commits immediately, so a call made right after this one finds the sheet by tag
        // and does nothing.
        sheet.showNow(this, tag)
    }
}

fun Fragment.openWebPageFragment(url: String, title: String?) {
    url.run {
        this@openWebPageFragment.goToFragment(
            WebViewFragment.Companion.create(title, this),
            tag = WebViewFragment.Companion.logTag
        )
    }
}

fun Fragment.validateApplyAllRecurringInvite(plan: Plan, confirm: (Boolean) -> Unit) {
    validateApplyAllRecurringInvite(plan.isRecurring, confirm)
}


fun Fragment.validateApplyAllRecurringInvite(isRecurring: Boolean, confirm: (Boolean) -> Unit) {
    // confirm receives true when "only this plan" is picked, and false for "all recurring plans"
    // and for non-recurring plans. Any other option id invokes no callback.
    if (isRecurring)
        commitSheetFromFragment(
            ConfirmUpdateRecurringInviteSheet.create {
                when (it.id) {
                    R.string.only_this_plan -> confirm.invoke(true)
                    R.string.all_recurring_plans -> confirm.invoke(false)
                }
            }
        )
    else confirm.invoke(false)
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

val Fragment.requireWindow: Window
    get() = activity?.window
        ?: throw IllegalStateException("Activity of $this fragment is not visual")
