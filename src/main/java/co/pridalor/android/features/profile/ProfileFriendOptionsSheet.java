/*
 * A bottom sheet of friend options that acts as its own SheetNavigator and opens profiles in
 * ProfileActivity. Factory.newInstance stores the options scope and the title in the fragment
 * arguments under "argScope" and "argTitle", and the shared Companion instance exposes it.
 * Navigation calls go to SheetNavigator's default implementations with this sheet as the host.
 * Dismissing the sheet also pops the parent fragment manager's back stack.
 */
package co.pridalor.android.features.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.pridalor.android.features.options.user.UserOptionsScope;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridalor.ui.fragment.SheetNavigator;
import com.pridalor.ui.helper.FragmentAnimation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileFriendOptionsSheet extends ProfileFriendOptionsBottomSheet implements SheetNavigator {
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
        }

        public final ProfileFriendOptionsSheet newInstance(UserOptionsScope scope, String title) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(title, "title");
            ProfileFriendOptionsSheet sheet = new ProfileFriendOptionsSheet();
            Bundle args = new Bundle();
            args.putParcelable("argScope", scope);
            args.putString("argTitle", title);
            // Arguments survive recreation of the fragment, unlike constructor parameters, so the
            // values travel in a Bundle.
            sheet.setArguments(args);
            return sheet;
        }
    }

    public static final Factory Companion;

    @Override  // com.pridalor.ui.fragment.SheetNavigator
    public BottomSheetDialogFragment getFragment() {
        // The default navigator implementations act on the sheet returned here.
        return this;
    }

    @Override  // com.pridalor.ui.fragment.SheetNavigator
    public void goToFragment(Fragment fragment, Integer integer, boolean z, String s, FragmentAnimation animation) {
        SheetNavigator.DefaultImpls.goToFragment(this, fragment, integer, z, s, animation);
    }

    @Override  // com.pridalor.ui.fragment.SheetNavigator
    public void showSheetOnBackStack(BottomSheetDialogFragment sheet, String s) {
        SheetNavigator.DefaultImpls.showSheetOnBackStack(this, sheet, s);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Each dismissal, whether by the user or in code, also pops the top entry of the parent
        // fragment manager's back stack.
        this.getParentFragmentManager().popBackStack();
    }

    @Override  // co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
    protected void openProfile(long userId) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws if the sheet is no longer attached.
        context.startActivity(ProfileActivity.Companion.createIntentById(context, userId));
    }

    static {
        Companion = new Factory(null);
    }
}
