/*
 * Shows a two-button bottom sheet in which each button dismisses the sheet and then runs a
 * callback the caller supplied. Callers store the callbacks with setListeners. onCreateView
 * inflates the discard_change_dialog layout into the binding field, and onViewCreated reads that
 * binding to wire secondButton to the continue callback and firstButton to the cancel callback.
 * The click handlers read the callback fields at tap time, so setListeners may be called before or
 * after the view exists. onDestroy clears both callbacks; the continue callback is required, while
 * the cancel one may be null.
 */
package app.event.ui;

import app.databinding.ActionButtonsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import co.pridalor.android.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscardChangeBottomDialog extends BottomSheetDialogFragment {
    public static final Companion Companion;
    public static final int DEFAULT_FLAG;
    /**
     * Set once to the class's simple name and read through Companion.getTag.
     */
    private static final String TAG;
    private ActionButtonsBinding binding;
    /**
     * Optional; when it is null, tapping cancel only dismisses the sheet.
     */
    private Function0<Unit> onCancelListener;
    /**
     * Non-null once setListeners has run; null only before that call or after onDestroy.
     */
    private Function0<Unit> onContinueListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return DiscardChangeBottomDialog.TAG;
        }
    }

    static {
        Companion = new Companion(null);
        DEFAULT_FLAG = 8;
        String simpleName = DiscardChangeBottomDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "DiscardChangeBottomDialog::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Fills in the default for the cancel callback. Bit 2 of mask marks it as omitted, so mask 2
     * passes null and mask 0 passes onCancelListener through; other bits and marker are ignored.
     */
    public static void setListenersDefault(DiscardChangeBottomDialog discardChangeBottomDialog, Function0 onContinueListener, Function0 onCancelListener, int mask, Object marker) {
        discardChangeBottomDialog.setListeners(onContinueListener, (mask & 2) != 0 ? null : onCancelListener);
    }
    /**
     * Dismisses first and then runs the callback, so the sheet has already been asked to close
     * when the callback runs; with no callback set it only dismisses.
     */
    private static final void onContinueClicked(DiscardChangeBottomDialog discardChangeBottomDialog, View view) {
        Intrinsics.checkNotNullParameter(discardChangeBottomDialog, "this$0");
        discardChangeBottomDialog.dismiss();
        Function0<Unit> listener = discardChangeBottomDialog.onContinueListener;
        if (listener != null) {
            listener.invoke();
        }
    }
    private static final void onCancelClicked(DiscardChangeBottomDialog discardChangeBottomDialog, View view) {
        Intrinsics.checkNotNullParameter(discardChangeBottomDialog, "this$0");
        discardChangeBottomDialog.dismiss();
        Function0<Unit> listener = discardChangeBottomDialog.onCancelListener;
        if (listener != null) {
            listener.invoke();
        }
    }
    /**
     * Replaces both callbacks on every call, so passing a null cancel callback removes one set
     * earlier.
     */
    public final void setListeners(Function0<Unit> onContinueListener, Function0<Unit> onCancelListener) {
        Intrinsics.checkNotNullParameter(onContinueListener, "onContinueListener");
        this.onContinueListener = onContinueListener;
        this.onCancelListener = onCancelListener;
    }
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is the normal dialog style; the theme must be set here, before the dialog is
        // built, or it has no effect.
        setStyle(0, R.style.IRL_BottomSheet);
    }
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        ActionButtonsBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.discard_change_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026ange_dialog, null, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Drops the callbacks so they no longer hold the caller's objects; a newly created
        // instance starts with none until setListeners runs again.
        this.onCancelListener = null;
        this.onContinueListener = null;
    }
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActionButtonsBinding actionButtonsBinding = this.binding;
        ActionButtonsBinding actionButtonsBinding2 = null;
        if (actionButtonsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionButtonsBinding = null;
        }
        // secondButton is the continue action and firstButton is the cancel action; swapping the
        // two layout ids swaps the actions.
        actionButtonsBinding.secondButton.setOnClickListener(clicked -> onContinueClicked(this, clicked));
        ActionButtonsBinding actionButtonsBinding3 = this.binding;
        if (actionButtonsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            actionButtonsBinding2 = actionButtonsBinding3;
        }
        actionButtonsBinding2.firstButton.setOnClickListener(clicked -> onCancelClicked(this, clicked));
    }
}
