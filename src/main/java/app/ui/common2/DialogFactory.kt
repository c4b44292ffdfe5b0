package app.ui.common2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.avatar2.StringDataBinding
import app.avatar2.TwoButtonBinding
import app.report.ReportItem
import app.resources.R
import app.ui.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.databinding.setVisibleOrGone

/**
 * Stateless factory of the app's dialogs.
 */
object DialogFactory {

    /**
     * Both callbacks may be null. Cancel closes the dialog, and Settings opens this app's system
     * details page.
     */
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        onSettings: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): AlertDialog = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
        .setPositiveButton(R.string.settings) { _, _ ->
            // NEW_TASK lets this start an activity when the context is not an Activity. If no
            // activity can handle the intent, startActivity throws and the callback is skipped.
            context.startActivity(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.packageName))
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            onSettings?.invoke()
        }
        .show()

    fun showMessageDialog(context: Context, title: String, message: String): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()

    /**
     * allow is required and deny is optional. Neither button needs to dismiss the dialog by hand.
     */
    fun showAllowDialog(context: Context, allow: () -> Unit, deny: (() -> Unit)? = null): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.all_for_one_title)
            .setMessage(R.string.all_for_one_text)
            .setNegativeButton(R.string.no) { _, _ -> deny?.invoke() }
            .setPositiveButton(R.string.yes) { _, _ -> allow() }
            .show()

    /**
     * The dialog is created before the click listeners are set, because both listeners capture it.
     * It is shown only after they are wired.
     */
    fun showDismissableDialog(context: Context, force: Boolean): Dialog {
        val binding = TwoButtonBinding.inflate(LayoutInflater.from(context))
        // When forced, the dismiss button is hidden and the dialog cannot be cancelled.
        binding.firstButton.setVisibleOrGone(!force)
        // A forced dialog also ignores back presses and outside taps, so only the second button
        // reacts.
        val dialog = MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay_Dismissable)
            .setView(binding.root)
            .setCancelable(!force)
            .create()
        binding.firstButton.setOnClickListener { dialog.dismiss() }
        binding.secondButton.setOnClickListener {
            // When forced, the dialog stays open and only the toast appears.
            if (!force) {
                dialog.dismiss()
            }
            context.showToast()
        }
        dialog.show()
        return dialog
    }

    /**
     * The title, message and positive label all follow isInvite. The name is formatted only into
     * the title.
     */
    fun showInviteDialog(context: Context, name: String, isInvite: Boolean, confirm: () -> Unit): AlertDialog {
        val title = if (isInvite) {
            context.getString(R.string.invite_friend_title, name)
        } else {
            context.getString(R.string.invite_remove_friend_title, name)
        }
        val message = if (isInvite) R.string.invite_friend_message else R.string.invite_remove_friend_message
        val positiveText = if (isInvite) R.string.invite else R.string.remove
        // With a null listener, Cancel only closes the dialog.
        return MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> confirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun showNameConfirmDialog(context: Context, displayName: String, confirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.message_confirm_name, displayName))
            .setNegativeButton(R.string.profile_personal_info_discard, null)
            .setPositiveButton(R.string.confirm) { _, _ -> confirm() }
            .show()

    /**
     * Forwards the friend's display name to the String overload.
     */
    fun showUserConfirmDialog(context: Context, user: Friend, confirm: () -> Unit): AlertDialog =
        showUserConfirmDialog(context, user.displayName, confirm)

    fun showUserConfirmDialog(context: Context, displayName: String, confirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.user_confirm_message, displayName))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> confirm() }
            .show()

    /**
     * The prompt is a literal string, with the report reason appended on its own line.
     */
    fun showReportDialog(context: Context, report: ReportItem, confirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage("Are you sure you want to report for: \n" + report.content)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.report) { _, _ -> confirm() }
            .show()

    /**
     * The dialog cannot be cancelled, so the caller must dismiss the one returned.
     */
    fun showLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(ProgressBar(context))
        // With a transparent background and no dim, only the spinner is visible over the screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0.0f)
        dialog.show()
        return dialog
    }

    /**
     * doOnDismiss runs on every dismissal, whether from the button, a back press or an outside
     * tap. The dialog is not returned, so callers cannot close it themselves.
     */
    fun showOnDismissDialog(context: Context, doOnDismiss: () -> Unit) {
        MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay)
            .setTitle(R.string.notice_title)
            .setMessage(R.string.notice_message)
            .setNeutralButton(R.string.i_understand, null)
            .setOnDismissListener { doOnDismiss() }
            .show()
    }

    /**
     * Like showLoadingDialog, it cannot be cancelled and must be dismissed through the returned
     * dialog.
     */
    fun showProgressDialog(context: Context): Dialog =
        AlertDialog.Builder(context, R.style.PillDialogOverlay_Transparent)
            .setCancelable(false)
            .setView(ProgressBar(context))
            .show()

    fun showRemoveFriendDialog(context: Context, user: Friend, confirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.remove_friend_confirmation_message, user.displayName))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.remove_friend) { _, _ -> confirm() }
            .show()

    /**
     * A button is added only when its text passes isValidCharSequence. With neither text valid,
     * the dialog has no buttons and closes only by being cancelled.
     */
    fun showTextDialog(
        context: Context,
        title: String?,
        message: String?,
        firstText: String? = null,
        onFirst: (() -> Unit)? = null,
        secondText: String? = null,
        onSecond: (() -> Unit)? = null,
    ) {
        val binding = StringDataBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setStringValue(title)
        val builder = MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay_Text)
            .setCustomTitle(binding.root)
            .setMessage(message)
        if (firstText.isValidCharSequence()) {
            builder.setPositiveButton(firstText) { _, _ -> onFirst?.invoke() }
        }
        if (secondText.isValidCharSequence()) {
            builder.setNegativeButton(secondText) { _, _ -> onSecond?.invoke() }
        }
        builder.show()
    }

    fun showUnfriendDialog(context: Context, user: Friend, confirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.alert_unfriend_message, user.displayName))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.unfriend) { _, _ -> confirm() }
            .show()

    /**
     * onYes may be null. "No" runs nothing beyond closing the dialog.
     */
    fun showYesNoDialog(context: Context, onYes: (() -> Unit)?): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.yes_no_title)
            .setMessage(R.string.yes_no_text)
            .setNegativeButton(R.string.no) { _, _ -> }
            .setPositiveButton(R.string.yes) { _, _ -> onYes?.invoke() }
            .show()
}
