/*
 * A bottom sheet, built on ShareSheet, that its Companion creates with an "ARG_FROM_DETAIL_SCREEN"
 * flag and a "FRIEND" parcelable in its arguments. A caller registers a share click listener
 * through setShareClickListener, which stores it in ShareSheet. On dismiss the sheet pops the
 * parent fragment manager's back stack and can show again the dialog of the activity's last
 * fragment when that fragment is the registered listener. Sheet navigation goes to
 * SheetNavigator's default implementations, with getFragment returning this sheet as the fragment
 * they act on.
 */
package co.pridalor.android.features.sharing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.common2.FragmentNavigationKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.activity.BaseActivity;
import com.pridalor.ui.fragment.SheetNavigator;
import com.pridalor.ui.helper.FragmentAnimation;
import com.pridalor.ui.interfaces.OnShareClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharePickerSheet extends ShareSheet implements SheetNavigator {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Gives the sheet a fresh Bundle holding only the flag, so newInstance can add further
         * keys to the same arguments object.
         */
        private final SharePickerSheet createWithArgs(boolean fromDetailScreen) {
            SharePickerSheet sharePickerSheet = new SharePickerSheet();
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_FROM_DETAIL_SCREEN", fromDetailScreen);
            sharePickerSheet.setArguments(bundle);
            return sharePickerSheet;
        }

        // Bit 2 of the mask means fromDetailScreen takes its default value (false)
        public static SharePickerSheet newInstance$default(Companion companion, Friend friend, boolean fromDetailScreen, int mask, Object obj) {
            // Only bit 2 is checked because friend has no default value; the trailing Object
            // argument is ignored.
            if ((mask & 2) != 0) {
                fromDetailScreen = false;
            }
            return companion.newInstance(friend, fromDetailScreen);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SharePickerSheet newInstance(Friend friend, boolean fromDetailScreen) {
            Intrinsics.checkNotNullParameter(friend, "friend");
            SharePickerSheet createWithArgs = createWithArgs(fromDetailScreen);
            Bundle arguments = createWithArgs.getArguments();
            // createWithArgs has just set a bundle, so this branch is taken and the friend is
            // stored next to the flag.
            if (arguments != null) {
                arguments.putParcelable("FRIEND", friend);
            }
            return createWithArgs;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The DialogFragment's own dismiss handling runs first; popBackStack then queues the
        // removal of the top back-stack entry instead of removing it at once.
        super.onDismiss(dialogInterface);
        getParentFragmentManager().popBackStack();
        FragmentActivity activity = getActivity();
        // Hosts that are not a BaseActivity skip the re-show step entirely.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            // Show the dialog of the sheet that opened this one again
            Fragment lastFragment = FragmentNavigationKt.getLastFragment(baseActivity);
            // The old dialog is shown only when the last fragment equals the object registered as
            // the share listener and is a DialogFragment, so any other fragment's dialog stays
            // hidden.
            if (lastFragment != null && Intrinsics.areEqual((Object) lastFragment, (Object) getShareListener()) && (lastFragment instanceof DialogFragment)) {
                Dialog dialog = ((DialogFragment) lastFragment).getDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    public final void setShareClickListener(OnShareClickListener onShareClickListener) {
        Intrinsics.checkNotNullParameter(onShareClickListener, "listener");
        // onDismiss compares the activity's last fragment with the listener stored here.
        setShareListener(onShareClickListener);
    }

    @Override
    public void showSheetOnBackStack(BottomSheetDialogFragment bottomSheet, String tag) {
        SheetNavigator.DefaultImpls.showSheetOnBackStack(this, bottomSheet, tag);
    }

    @Override
    public void goToFragment(Fragment fragment, Integer containerId, boolean addToBackStack, String tag, FragmentAnimation fragmentAnimation) {
        SheetNavigator.DefaultImpls.goToFragment(this, fragment, containerId, addToBackStack, tag, fragmentAnimation);
    }

    @Override
    public BottomSheetDialogFragment getFragment() {
        // Returning this makes SheetNavigator's default methods act on this sheet.
        return this;
    }
}
