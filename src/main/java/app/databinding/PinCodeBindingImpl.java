/*
 * Binds a pin-code screen: a title, a subtitle and an InputCodeView whose text flows both ways
 * with PinCodeViewModel. Setters and observed view-model changes OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears the flags under the lock, then updates
 * only the views whose masks intersect them. The text watcher pushes typed text into the view
 * model, and the model's pin code is written back to the view when its bits change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.profile.pin_code.PinCodeFragment;
import co.pridalor.android.features.profile.pin_code.PinCodeViewModel;
import co.pridalor.android.view_objects.InputCodeView;

import com.pridalor.ui.databinding.TextViewKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PinCodeBindingImpl extends PinCodeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final LinearLayout inputLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final TextView subtitleView;
	/**
	 * Attached to inputCode only when bit 32 is set, so it is installed on full invalidation
	 * rather than on every rebind. Text typed while no view model is set is dropped.
	 */
	private InverseBindingListener textWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.pinCode
			final String pinCode = TextViewBindingAdapter.getTextString(inputCode);
			final PinCodeViewModel viewModel = mViewModel;
			if (viewModel != null) viewModel.setPinCode(pinCode);
		}
	};
	/**
	 * Starts with every bit set so the first pass refreshes everything. Bit 1 means view model, 2
	 * fragment, 4, 8 and 16 single view-model fields, and 32 full invalidation.
	 */
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		viewsWithIds = null;
	}

	public PinCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 32 is in every mask used by executeBindings, so every view rebinds and the text
			// watcher is reattached.
			dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed, the view model registered in setViewModel; other ids
		// report no change.
		if (localFieldId != 0) return false;
		else return onChangeModel((PinCodeViewModel) object, fieldId);
	}

	private boolean onChangeModel(PinCodeViewModel viewModel, int fieldId) {
		// Field id 0 stands for all properties, so it sets the same bit as a new view model and
		// every model-driven view refreshes. Any id not listed returns false, and no rebind
		// follows.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 30) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId == 77) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		} else if (fieldId == 18) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setFragment(@Nullable PinCodeFragment fragment) {
		mFragment = fragment;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable PinCodeViewModel viewModel) {
		// Registering under local field 0 starts listening to this view model's property changes
		// and drops the listener on the previous one.
		updateRegistration(0, viewModel);
		mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(116);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		final PinCodeFragment fragment = mFragment;
		final PinCodeViewModel viewModel = mViewModel;
		// Mask 47 covers bits 1, 2, 4, 8 and 32 for the subtitle; 45 omits the fragment bit for
		// the title; 49 covers bits 1, 16 and 32 for the pin code. For example, setFragment alone
		// leaves flags 2, which matches only 47, so only the subtitle updates. Field id 18 leaves
		// 16, which matches only 49, so only the input text is rewritten.
		final long subtitleFlags = flags & 47L;
		final String phone;
		final String countryCode;
		final String email;
		final String pinCode;
		if ((flags & 63L) != 0L) {
			if (subtitleFlags != 0L && viewModel != null) {
				phone = viewModel.getPhone();
				countryCode = viewModel.getCountryCode();
			} else {
				phone = null;
				countryCode = null;
			}
			email = (flags & 45L) != 0L && viewModel != null ? viewModel.getEmail() : null;
			pinCode = (flags & 49L) != 0L && viewModel != null ? viewModel.getPinCode() : null;
		} else {
			pinCode = null;
			phone = null;
			countryCode = null;
			email = null;
		}
		if ((flags & 49L) != 0L) {
			TextViewBindingAdapter.setText(inputCode, pinCode);
		}
		if ((flags & 32L) != 0L) {
			TextViewBindingAdapter.setTextWatcher(inputCode, null, null, null, textWatcher);
		}
		if ((flags & 45L) != 0L) {
			TextViewKt.setPinCodeTitle(titleView, countryCode, email, phone);
		}
		if (subtitleFlags != 0L) {
			TextViewKt.setPinCodeSubtitle(subtitleView, countryCode, phone, fragment);
		}
	}

	private PinCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 1, (InputCodeView) bindings[2]);
		inputCode.setTag(null);
		inputLayout = (LinearLayout) bindings[0];
		inputLayout.setTag(null);
		titleView = (TextView) bindings[1];
		titleView.setTag(null);
		subtitleView = (TextView) bindings[3];
		subtitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((PinCodeFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((PinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
