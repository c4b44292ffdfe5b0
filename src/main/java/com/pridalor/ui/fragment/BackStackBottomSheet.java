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
			getParentFragmentManager().popBackStack();
		} catch (Throwable e) {
			LogUtils.error("BackStackBottomSheet", "onDismiss", e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// getDialog can be null, and then nothing is hidden. Otherwise the dialog is hidden on
		// every start, not only the first.
		if (dialog != null) {
			dialog.hide();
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
