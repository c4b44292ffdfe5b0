package com.pridalor.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridalor.ui.helper.FragmentAnimation;

public abstract class BackStackBottomSheet extends InjectableBottomSheet implements SheetNavigator {
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// Dismissal never throws. Any failure from super or from the parent fragment manager call
		// is only logged.
		try {
			super.onDismiss(dialog);
			// A sheet removed by the screen it opens (SheetNavigator.goToFragment) is dismissed too: popping then would take
			// that screen off again.
			if (!isRemoving()) getParentFragmentManager().popBackStack();
		} catch (Throwable e) {
			LogUtils.error("BackStackBottomSheet", "onDismiss", e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// getDialog can be null, and then nothing is shown. Otherwise the dialog is shown again on
		// every start (SheetNavigator hides it while a screen it opened stands over it).
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	public void showSheetOnBackStack(@NonNull BottomSheetDialogFragment sheet, @NonNull String tag) {
		SheetNavigator.DefaultImpls.showSheetOnBackStack(this, sheet, tag);
	}

	@Override
	public void goToFragment(@NonNull Fragment target, @Nullable Integer directionId, boolean clearBackStack, @Nullable String tag, @NonNull FragmentAnimation animation) {
		SheetNavigator.DefaultImpls.goToFragment(this, target, directionId, clearBackStack, tag, animation);
	}

	@NonNull
	@Override
	public BackStackBottomSheet getFragment() {
		return this;
	}
}
