/*
 * Extension helpers that show bottom sheets and dialogs, set up fragment transactions with preset
 * animations, connect toolbar back buttons, and move through or pop the activity's fragment back
 * stack. Most Fragment-side helpers hide the keyboard first, cast the host activity to
 * AppCompatActivity or BaseActivity, and then call the matching activity-side helper. That cast
 * throws if the host is a different kind of activity. The back-stack helpers work on the
 * activity's supportFragmentManager and locate entries by their names, which are the tags passed
 * when committing.
 */
package app.ui.common2

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.extentions.hasFragmentWithTag
import com.pridalor.ui.extentions.showSheetIfAbsent
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.helper.FragmentAnimation
import keyboard.hideKeyboard
import resources.R
import screen.ScreenFragment

fun AppCompatActivity.showSheet(
    sheet: BottomSheetDialogFragment,
    tag: String? = null
) = sheet.show(supportFragmentManager, tag)

/**
 * Shows the sheet on the given manager if there is one, otherwise on the host activity's manager.
 * The host must be an AppCompatActivity.
 */
fun Fragment.showSheetFromFragment(
    sheet: BottomSheetDialogFragment,
    manager: FragmentManager? = null,
    tag: String? = null
) {
    activity.hideKeyboard()
    manager?.run {
        sheet.show(this, tag)
    } ?: run {
        requireActivity().run {
            this as AppCompatActivity
            showSheet(sheet, tag)
        }
    }
}

/** Shows [dialog] on [manager], or on the activity's manager when none is given, as [showSheetFromFragment] does. */
fun Fragment.showDialogFromFragment(
    dialog: DialogFragment,
    manager: FragmentManager? = null,
    tag: String? = null
) {
    activity.hideKeyboard()
    dialog.show(manager ?: requireActivity().supportFragmentManager, tag)
}

/**
 * Like showSheetFromFragment, except that nothing is shown when a fragment with the same tag is
 * already present. The fallback path uses showNow, so the sheet is attached before this returns.
 */
fun Fragment.showSheetForBaseFragment(
    sheet: BottomSheetDialogFragment,
    manager: FragmentManager? = null,
    tag: String? = null
) {
    activity.hideKeyboard()
    manager?.run {
        showSheetIfAbsent(sheet, tag)
    } ?: run {
        requireActivity().run {
            this as BaseActivity
            showSheetNowIfAbsent(sheet, tag)
        }
    }
}

fun BaseActivity.showSheetNowIfAbsent(
    sheet: BottomSheetDialogFragment,
    tag: String?
) {
    if (!supportFragmentManager.hasFragmentWithTag(tag)) {
        sheet.showNow(supportFragmentManager, tag)
    }
}

/**
 * The sheet is shown through a transaction that has already been put on the back stack under the
 * tag. Because show commits that transaction, the sheet can later be removed by popping the back
 * stack.
 */
fun AppCompatActivity.commitSheet(
    sheet: BottomSheetDialogFragment,
    manager: FragmentManager? = null,
    tag: String? = null
) {
    val manager = (manager ?: supportFragmentManager)
    manager.beginTransaction()
        .run {
            addToBackStack(tag)
            sheet.show(this, tag)
        }
}

fun Fragment.commitSheetFromFragment(
    sheet: BottomSheetDialogFragment,
    manager: FragmentManager? = null,
    tag: String? = null
) {
    activity.hideKeyboard()
    requireActivity().run {
        this as AppCompatActivity
        commitSheet(sheet, manager, tag)
    }
}

/**
 * Maps each FragmentAnimation to its preset enter, exit, pop-enter and pop-exit animations. Values
 * not listed here, such as DEFAULT, fall through to the screen animation.
 */
fun FragmentTransaction.applyAnimation(animation: FragmentAnimation) =
    when (animation) {
        FragmentAnimation.MODAL -> applyModalAnimation()
        FragmentAnimation.NONE -> this
        FragmentAnimation.FADE -> applyFadeAnimation()
        FragmentAnimation.SLIDE -> applySlideAnimation()
        FragmentAnimation.SLIDE_IN_ONLY -> applySlideInAnimation()
        else -> applyScreenAnimation()
    }

fun FragmentTransaction.applyFadeAnimation() =
    setCustomAnimations(
        R.anim.fade_in,
        R.anim.fade_out,
        R.anim.fade_pop_enter,
        R.anim.fade_pop_exit
    )

fun FragmentTransaction.applyModalAnimation() =
    setCustomAnimations(
        R.anim.slide_in_up_modal,
        R.anim.abc_fade_out,
        R.anim.abc_fade_in,
        R.anim.modal_pop_exit
    )

fun FragmentTransaction.applyScreenAnimation() =
    setCustomAnimations(
        R.anim.screen_enter,
        R.anim.screen_exit,
        R.anim.screen_pop_enter,
        R.anim.screen_pop_exit
    )

fun FragmentTransaction.applySlideAnimation() =
    setCustomAnimations(
        R.anim.slide_in_right,
        R.anim.slide_out_left,
        R.anim.slide_in_left,
        R.anim.slide_out_right
    )

/**
 * A pop-enter of 0 means the fragment that reappears on back has no animation.
 */
fun FragmentTransaction.applySlideInAnimation() =
    setCustomAnimations(
        R.anim.slide_in_right,
        R.anim.anim_no_change,
        0,
        R.anim.slide_out_right
    )

/**
 * This only does something when the view with id backButton is a Toolbar; any other view type is
 * left as it is.
 */
fun Activity.configureBackButton() {
    val backButton = findViewById<View>(R.id.backButton)
    if (backButton is Toolbar){
        backButton.setNavigationOnClickListener {
            onActivityBackClicked(this, it)
        }
    }

}

fun Fragment.configureFragmentBackButton() {
    val backButton = view?.findViewById<Toolbar>(R.id.backButton)
    if (backButton is Toolbar) {
        backButton.setNavigationOnClickListener {
            onFragmentBackClicked(this, it)
        }
    }
}

/**
 * The first handler that takes the event wins. An enabled InjectableFragment back handler comes
 * first, then the child stack, then the parent stack, then the activity stack. When none of these
 * pops an entry, the activity's own onBackPressed runs.
 */
private fun onFragmentBackClicked(fragment: Fragment, view: View) {
    if (fragment is InjectableFragment && fragment.isBackHandlerEnabled()) {
        fragment.handleBackPressed()
        return
    }
    if (!fragment.childFragmentManager.popBackStackImmediate() && !fragment.parentFragmentManager.popBackStackImmediate()) {
        if (fragment.activity?.supportFragmentManager?.popBackStackImmediate() != true) fragment.activity?.onBackPressed()
    }
}

private fun onActivityBackClicked(activity: Activity, view: View) {
    activity.onBackPressed()
}

// Last visible screen-like fragment, walked up to its root parent.
fun FragmentManager.findTopLevelFragment(): Fragment? {
    var fragment =
        fragments.findLast { (it is InjectableFragment || it is ScreenFragment || it is BottomSheetDialogFragment) && it.isVisible }

    while (fragment?.parentFragment != null) {
        fragment = fragment.parentFragment
    }

    return fragment
}

/**
 * Does not return getLastFragment's result, because it skips fragments that are invisible or of
 * other types.
 */
fun BaseActivity.findActiveFragment(): Fragment? = supportFragmentManager.findTopLevelFragment()

/**
 * This is the most recently added fragment in the activity manager, whether or not it is visible.
 */
fun BaseActivity.getLastFragment(): Fragment? {
    return when (supportFragmentManager.fragments.isNotEmpty()) {
        true -> supportFragmentManager.fragments.last()
        else -> null
    }
}

fun Fragment.goToFragment(
    fragment: Fragment,
    containerId: Int? = null,
    addToBackStack: Boolean = false,
    tag: String? = null,
    animation: FragmentAnimation = FragmentAnimation.DEFAULT
) {
    requireActivity()
        .run {
            this as BaseActivity
            commitFragment(fragment, containerId, addToBackStack, tag, animation)
        }
}

/**
 * Every commit goes onto the back stack under the tag, whatever addToBackStack says. That flag
 * only chooses between replace and add. With false, the visible top-level fragment is removed by
 * default and the new one is added on top. The container defaults to layoutResId.
 */
fun BaseActivity.commitFragment(
    fragment: Fragment,
    containerId: Int? = null,
    addToBackStack: Boolean = false,
    tag: String? = null,
    animation: FragmentAnimation = FragmentAnimation.DEFAULT,
    removePreviousFragment: Boolean = true
){
    var containerId = containerId ?: layoutResId
    hideKeyboard()
    supportFragmentManager.beginTransaction().run {
        this.addToBackStack(tag)
        applyAnimation(animation)
        if (addToBackStack) {
            replace(containerId, fragment, tag)
        } else {
            if (removePreviousFragment) {
                findActiveFragment()?.let {
                    remove(it)
                }
            }
            add(containerId, fragment, tag)
        }
    }.commit()
}

fun Fragment.popBackStackFromFragment(
    flag: Int = 0
) {
    requireActivity()
        .run {
            this as BaseActivity
            popBackStackToRoot(flag)
        }
}

/**
 * Looks up the name of the oldest back-stack entry and queues a pop up to it. The immediate pop
 * then runs that pending pop and removes one more entry if one remains. For example, with flag 0
 * and entries A, B, C, the queued pop leaves A and the immediate pop then removes A. If the stack
 * is empty, nothing happens.
 */
fun BaseActivity.popBackStackToRoot(
    flag: Int = 0
) {
    val entryCount = supportFragmentManager.backStackEntryCount
    val list = mutableListOf<FragmentManager.BackStackEntry>()
    for (i in 0 until entryCount) {
        list.add(supportFragmentManager.getBackStackEntryAt(i))
    }
    val entry = list.firstOrNull()
    entry?.run {
        supportFragmentManager.popBackStack(name, flag)
        supportFragmentManager.popBackStackImmediate()
    }
}

fun Fragment.popBackStackToTagsFromFragment(
    tag: Array<String>,
    flag: Int = 0
) {
    requireActivity()
        .run {
            this as BaseActivity
            popBackStackToTags(*tag, flag = flag)
        }
}

fun BaseActivity.popBackStackToTags(
    vararg tag: String,
    flag: Int
) {
    val entryCount = supportFragmentManager.backStackEntryCount
    val list = mutableListOf<FragmentManager.BackStackEntry>()
    for (i in 0 until entryCount) {
        list.add(supportFragmentManager.getBackStackEntryAt(i))
    }

    // Picks the newest entry whose name is in tag. For example, with entries X, Y, X and tags {X},
    // the last X is used. When nothing matches, no pop happens.
    val entry = list.findLast { tag.contains(it.name) }

    // Unlike popBackStackToRoot, this only queues the pop, so it runs asynchronously.
    entry?.name?.let { name ->
        supportFragmentManager.popBackStack(name, flag)
    }
}
