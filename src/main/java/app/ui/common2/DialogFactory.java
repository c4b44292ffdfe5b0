package app.ui.common2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.resources.R;

import app.avatar2.StringDataBinding;
import app.avatar2.TwoButtonBinding;

import app.ui.ContextKt;

import app.report.ReportItem;

/**
 * Stateless factory, reached only through the eagerly created instance, since the constructor is
 * private.
 */
public final class DialogFactory {
    public static final DialogFactory instance;

    /**
     * Handlers whose callback is checked non-null serve required parameters. The null-tolerant
     * ones serve optional callbacks.
     */
    private static final void onAllowConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$allow");
        function0.invoke();
    }

    private static final void onCancelClick(Function0 function0, DialogInterface dialogInterface, int n) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static final void onUserConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    private static final void dismissDialog(AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        alertDialog.dismiss();
    }

    /**
     * When forced, the dialog stays open and only the toast appears. Otherwise it is dismissed
     * first. The toast is shown in both cases, with its default arguments.
     */
    private static final void onDismissButtonClick(boolean force, AlertDialog alertDialog, Context context, View view) {
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        if (!force) {
            alertDialog.dismiss();
        }
        ContextKt.showToast$default(context, null, 1, null);
    }

    private static final void onDismissed(Function0 function0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(function0, "$doOnDismiss");
        function0.invoke();
    }

    private static final void onFirstButtonClick(Function0 function0, DialogInterface dialogInterface, int n) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static final void onInviteConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    private static final void onNameConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    private static final void onNegativeClick(Function0 function0, DialogInterface dialogInterface, int n) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Does nothing; the standard button handling still closes the dialog.
     */
    private static final void onNoOpClick(DialogInterface dialogInterface, int n) {
    }

    private static final void onPositiveClick(Function0 function0, DialogInterface dialogInterface, int n) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static final void onRemoveFriendConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    private static final void onReportConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    private static final void onSecondButtonClick(Function0 function0, DialogInterface dialogInterface, int n) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    private static final void onUnfriendConfirmed(Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(function0, "$confirm");
        function0.invoke();
    }

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets this start an activity when the
     * context is not an Activity. The callback runs only after startActivity returns. If no
     * activity can handle the intent, startActivity throws and the callback is skipped.
     */
    private static final void openAppSettings(Context context, Function0 function0, DialogInterface dialogInterface, int n) {
        Intrinsics.checkNotNullParameter(context, "$context");
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())).addCategory("android.intent.category.DEFAULT").setFlags(268435456));
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Each mask bit matches one parameter position, with context as bit 1. Here 8, 0x10, 0x20 and
     * 0x40 null out firstText, onFirst, secondText and onSecond. For example, mask 0x60 drops the
     * second button's text and callback. Title and message are never defaulted.
     */
    public static /* synthetic */ void showTextDialog$default(DialogFactory dialogFactory, Context context, String title, String message, String firstText, Function0 onFirst, String secondText, Function0 onSecond, int mask, Object marker) {
        String firstTextOrDefault = (mask & 8) != 0 ? null : firstText;
        Function0 onFirstOrDefault = (mask & 0x10) != 0 ? null : onFirst;
        String secondTextOrDefault = (mask & 0x20) != 0 ? null : secondText;
        Function0 onSecondOrDefault = (mask & 0x40) != 0 ? null : onSecond;
        dialogFactory.showTextDialog(context, title, message, firstTextOrDefault, onFirstOrDefault, secondTextOrDefault, onSecondOrDefault);
    }

    /**
     * Both callbacks may be null. Cancel closes the dialog, and Settings opens this app's system
     * details page.
     */
    public final AlertDialog showAlertDialog(Context context, String title, String message, Function0<Unit> onSettings, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setNegativeButton(R.string.cancel, (dialogInterface, n) -> onCancelClick(onCancel, dialogInterface, n)).setPositiveButton(R.string.settings, (dialogInterface, n) -> openAppSettings(context, onSettings, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    /**
     * allow is required and deny is optional. Neither button needs to dismiss the dialog by hand.
     */
    public final AlertDialog showAllowDialog(Context context, Function0<Unit> allow, Function0<Unit> deny) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(allow, "allow");
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context).setTitle(R.string.all_for_one_title).setMessage(R.string.all_for_one_text).setNegativeButton(R.string.no, (dialogInterface, n) -> onNegativeClick(deny, dialogInterface, n)).setPositiveButton(R.string.yes, (dialogInterface, n) -> onAllowConfirmed(allow, dialogInterface, n));
        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026    allow()\n            }");
        AlertDialog alertDialog = builder.show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.show()");
        return alertDialog;
    }

    /**
     * The dialog is created before the click listeners are set, because both listeners capture it.
     * It is shown only after they are wired.
     */
    public final Dialog showDismissableDialog(Context context, boolean force) {
        Intrinsics.checkNotNullParameter(context, "context");
        TwoButtonBinding binding = TwoButtonBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        MaterialButton materialButton = binding.firstButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "binding.dissmissButton");
        // When forced, the dismiss button is hidden and the dialog cannot be cancelled.
        BindingAdapterUtilsKt.setVisibleOrGone(materialButton, !force);
        // A forced dialog also ignores back presses and outside taps, so only the second button
        // reacts.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay_Dismissable).setView(binding.getRoot()).setCancelable(!force).create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026ce)\n            .create()");
        binding.firstButton.setOnClickListener(view -> dismissDialog(alertDialog, view));
        binding.secondButton.setOnClickListener(view -> onDismissButtonClick(force, alertDialog, context, view));
        alertDialog.show();
        return alertDialog;
    }

    /**
     * The title, message and positive label all follow isInvite. The name is formatted only into
     * the title.
     */
    public final AlertDialog showInviteDialog(Context context, String name, boolean isInvite, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        String title = isInvite ? context.getString(R.string.invite_friend_title, name) : context.getString(R.string.invite_remove_friend_title, name);
        Intrinsics.checkNotNullExpressionValue(title, "if (isInvite) {\n        \u2026er_title, name)\n        }");
        int message = isInvite ? R.string.invite_friend_message : R.string.invite_remove_friend_message;
        int positiveText = isInvite ? R.string.invite : R.string.remove;
        // With a null listener, Cancel only closes the dialog.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay).setTitle(title).setMessage(message).setPositiveButton(positiveText, (dialogInterface, n) -> onInviteConfirmed(confirm, dialogInterface, n)).setNegativeButton(R.string.cancel, null).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026null)\n            .show()");
        return alertDialog;
    }

    public final AlertDialog showNameConfirmDialog(Context context, String displayName, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setMessage(context.getString(R.string.message_confirm_name, displayName)).setNegativeButton(R.string.profile_personal_info_discard, null).setPositiveButton(R.string.confirm, (dialogInterface, n) -> onNameConfirmed(confirm, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    public final AlertDialog showUserConfirmDialog(Context context, Friend user, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        // Forwards the friend's display name to the String overload.
        return showUserConfirmDialog(context, user.getDisplayName(), confirm);
    }

    public final AlertDialog showUserConfirmDialog(Context context, String displayName, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setMessage(context.getString(R.string.user_confirm_message, displayName)).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, (dialogInterface, n) -> onUserConfirmed(confirm, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    public final AlertDialog showReportDialog(Context context, ReportItem report, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(report, "report");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        // The prompt is a literal string, with the report reason appended on its own line.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setMessage("Are you sure you want to report for: \n" + report.getReason()).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.report, (dialogInterface, n) -> onReportConfirmed(confirm, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    /**
     * The dialog cannot be cancelled, so the caller must dismiss the one returned. getWindow may
     * return null, so each window tweak is guarded.
     */
    public final Dialog showLoadingDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent background and no dim, only the spinner is visible over the
            // screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setDimAmount(0.0f);
        }
        dialog.show();
        return dialog;
    }

    /**
     * doOnDismiss runs on every dismissal, whether from the button, a back press or an outside
     * tap. The dialog is not returned, so callers cannot close it themselves.
     */
    public final void showOnDismissDialog(Context context, Function0<Unit> doOnDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(doOnDismiss, "doOnDismiss");
        new MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay).setTitle(R.string.notice_title).setMessage(R.string.notice_message).setNeutralButton(R.string.i_understand, null).setOnDismissListener(dialogInterface -> onDismissed(doOnDismiss, dialogInterface)).show();
    }

    /**
     * Like showLoadingDialog, it cannot be cancelled and must be dismissed through the returned
     * dialog.
     */
    public final Dialog showProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PillDialogOverlay_Transparent);
        builder.setCancelable(false);
        builder.setView(new ProgressBar(context));
        AlertDialog alertDialog = builder.show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.show()");
        return alertDialog;
    }

    public final AlertDialog showRemoveFriendDialog(Context context, Friend user, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setMessage(context.getString(R.string.remove_friend_confirmation_message, user.getDisplayName())).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.remove_friend, (dialogInterface, n) -> onRemoveFriendConfirmed(confirm, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    /**
     * A button is added only when its text passes isValidCharSequence. With neither text valid,
     * the dialog has no buttons and closes only by being cancelled.
     */
    public final void showTextDialog(Context context, String title, String message, String firstText, Function0<Unit> onFirst, String secondText, Function0<Unit> onSecond) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringDataBinding binding = StringDataBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), null, false)");
        binding.setStringValue(title);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.PillDialogOverlay_Text).setCustomTitle(binding.getRoot()).setMessage(message);
        if (StringKt.isValidCharSequence(firstText)) {
            // onFirst may be null; the click is then ignored.
            builder.D(firstText, (dialogInterface, n) -> onFirstButtonClick(onFirst, dialogInterface, n));
        }
        if (StringKt.isValidCharSequence(secondText)) {
            builder.y(secondText, (dialogInterface, n) -> onSecondButtonClick(onSecond, dialogInterface, n));
        }
        builder.show();
    }

    public final AlertDialog showUnfriendDialog(Context context, Friend user, Function0<Unit> confirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setMessage(context.getString(R.string.alert_unfriend_message, user.getDisplayName())).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.unfriend, (dialogInterface, n) -> onUnfriendConfirmed(confirm, dialogInterface, n)).show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026    }\n            .show()");
        return alertDialog;
    }

    /**
     * onYes may be null. "No" runs nothing beyond closing the dialog.
     */
    public final AlertDialog showYesNoDialog(Context context, Function0<Unit> onYes) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context).setTitle(R.string.yes_no_title).setMessage(R.string.yes_no_text).setNegativeButton(R.string.no, (dialogInterface, n) -> onNoOpClick(dialogInterface, n)).setPositiveButton(R.string.yes, (dialogInterface, n) -> onPositiveClick(onYes, dialogInterface, n));
        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026w?.invoke()\n            }");
        AlertDialog alertDialog = builder.show();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.show()");
        return alertDialog;
    }

    static {
        DialogFactory dialogFactory;
        instance = dialogFactory = new DialogFactory();
    }

    private DialogFactory() {
    }

    /**
     * Mask 8 nulls onSettings and 0x10 nulls onCancel.
     */
    public static /* synthetic */ AlertDialog showAlertDialog$default(DialogFactory dialogFactory, Context context, String title, String message, Function0 onSettings, Function0 onCancel, int mask, Object marker) {
        return dialogFactory.showAlertDialog(context, title, message, (mask & 8) != 0 ? null : onSettings, (mask & 0x10) != 0 ? null : onCancel);
    }

    public static /* synthetic */ AlertDialog showAllowDialog$default(DialogFactory dialogFactory, Context context, Function0 allow, Function0 deny, int mask, Object marker) {
        // Bit 4 marks deny as omitted, so it becomes null.
        if ((mask & 4) != 0) {
            deny = null;
        }
        return dialogFactory.showAllowDialog(context, allow, deny);
    }
}
