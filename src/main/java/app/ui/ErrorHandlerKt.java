package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalor.core.network.exceptions.ResourceNotFound;
import com.pridalor.core.repository.BaseException;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import resources.Strings;

public final class ErrorHandlerKt {
    /**
     * BaseException supplies its own description. A null or HTML description still falls back to
     * the generic message through orDefaultMessage.
     */
    public static final String getErrorMessage(Throwable receiver, Context context) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return TextUtilsKt.orDefaultMessage(receiver instanceof BaseException ? ((BaseException) receiver).getDescription() : receiver instanceof UnknownHostException ? context.getString(Strings.no_internet_connection) : receiver instanceof ResourceNotFound ? context.getString(Strings.resource_not_found) : context.getString(Strings.something_went_wrong), context);
    }

    /**
     * Mask bit 1 means th was omitted, so the toast shows the generic message.
     */
    public static Unit showFragmentError$default(Fragment fragment, Throwable th, int i, Object obj) {
        if ((i & 1) != 0) {
            th = null;
        }
        return showFragmentError(fragment, th);
    }

    /**
     * Returns null and shows nothing when the fragment has no activity.
     */
    public static final Unit showFragmentError(Fragment receiver, Throwable th) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        FragmentActivity activity = receiver.getActivity();
        if (activity == null) {
            return null;
        }

        showErrorToast(activity, th);
        return Unit.INSTANCE;
    }

    public static final void showToast(Activity receiver, String msg) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        ContextKt.showTextToast(receiver, TextUtilsKt.orDefaultMessage(msg, receiver), 1);
    }

    public static final void showErrorToast(Activity receiver, Throwable th) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        showToast(receiver, th != null ? getErrorMessage(th, receiver) : null);
    }

    public static final void showFragmentToast(Fragment receiver, String msg) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        FragmentActivity activity = receiver.getActivity();
        if (activity == null) {
            return;
        }

        showToast(activity, msg);
    }

    /**
     * Unlike showToast, a null message shows nothing, and the text is shown as given without the
     * HTML or null fallback.
     */
    public static final void showSafeToast(Activity receiver, String str) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (str != null) {
            ContextKt.showTextToast(receiver, str, 1);
        }
    }

    public static final void showFragmentSafeToast(Fragment receiver, String str) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        FragmentActivity activity = receiver.getActivity();
        if (activity == null) {
            return;
        }

        showSafeToast(activity, str);
    }
}
