/*
 * Shows a friend picker as a bottom sheet that hosts SelectFriendsFragment as a child fragment.
 * The nested Factory packs the invite id, invite key, draggable flag and render scope into the
 * fragment arguments, and the lazy delegates read them back with defaults of 0, true and DEFAULT.
 * viewModelFactory must be injected before onCreateView, which uses it to fetch an activity-scoped
 * SelectFriendsViewModel2 and binds it with the dialog itself as listener. A CREATION render scope
 * hides the toolbar and is passed on to the child fragment.
 */
package app.invite.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ContainerToolbarBinding;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.people.RenderScope;
import co.pridalor.android.features.createinvite.people.SelectFriendsFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridalor.core.extensions.FragmentArgumentsKt;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;


import app.core.DisplayUtils;

public final class SelectFriendsBottomDialog extends BottomSheetDialogFragment {
    public static final Factory factory;
    
    static {
        factory = new Factory();
    }
    
    public static final int topMargin = 8;
    
    /**
     * Read on first use; when newInstance got a null inviteId the key is absent and this yields 0.
     */
    private final Lazy inviteId$delegate = FragmentArgumentsKt.lazyLongArgument(this, "invite_id", 0L);
    
    private final Lazy draggable$delegate = FragmentArgumentsKt.lazyBooleanArgument(this, "PARAM_DRAGGABLE", true);
    
    private final Lazy renderScope$delegate = FragmentArgumentsKt.lazySerializableArgument(this, "ARG_RENDER_SCOPE", RenderScope.DEFAULT);
    
    /**
     * Set by SelectFriendsBottomDialogMembersInjector and read through getViewModelFactory, which
     * throws while it is unset.
     */
    public ViewModelProvider.Factory viewModelFactory;
    
    private ContainerToolbarBinding binding;
    
    /**
     * The child picker, either newly created or the one restored by the child fragment manager.
     */
    private SelectFriendsFragment mSelectFriendsFragment;
    
    private SelectFriendsViewModel2 viewModel;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Applied in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_AdjustResize);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only a BottomSheetDialog has a behavior to configure; any other dialog is returned
        // unchanged.
        BottomSheetDialog bottomSheetDialog = (dialog instanceof BottomSheetDialog) ? (BottomSheetDialog) dialog : null;
        
        // The sheet opens expanded; dragging follows the PARAM_DRAGGABLE argument.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.getBehavior().setDraggable(isDraggable());
        }
        
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_friends_bottom_dialog, null, false);
        final boolean isCreation = getRenderScope() == RenderScope.CREATION;
        BindingAdapterUtilsKt.setVisibleOrGone(binding.toolbar, !isCreation);
        FragmentActivity activity = getActivity();
        
        if (activity != null) {
            // Scoped to the activity, so every fragment of that activity that asks for
            // SelectFriendsViewModel2 gets the same instance. With no activity attached, viewModel
            // keeps its previous value, null on first creation, and that value is what gets bound.
            viewModel = new ViewModelProvider(activity, getViewModelFactory()).get(SelectFriendsViewModel2.class);
        }
        
        binding.setPresenter(viewModel);
        binding.setListener(this);
        // Nothing is selected when the sheet opens.
        binding.setCount(0);
        // After recreation the child manager restores the picker under this tag, so looking it up
        // first avoids adding a second copy.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("SelectFriendsFragment");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        
        if (fragment == null) {
            final Bundle bundle = getArguments();
            // invite_key is read straight from the arguments and is null when the factory received
            // none.
            final String inviteKey = bundle != null ? bundle.getString("invite_key") : null;
            mSelectFriendsFragment = SelectFriendsFragment.Companion.newInstance(getInviteId(), inviteKey, isCreation, getRenderScope());
            transaction.replace(R.id.mContentV, mSelectFriendsFragment, "SelectFriendsFragment");
        } else {
            mSelectFriendsFragment = (SelectFriendsFragment) fragment;
        }
        
        // Committed on both paths; when the fragment was found the transaction is empty.
        transaction.commit();
        View root = binding.getRoot();
        return root;
    }
    
    private final long getInviteId() {
        return ((Number) inviteId$delegate.getValue()).longValue();
    }
    
    private final boolean isDraggable() {
        return ((Boolean) draggable$delegate.getValue()).booleanValue();
    }
    
    private final RenderScope getRenderScope() {
        return (RenderScope) renderScope$delegate.getValue();
    }
    
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        
        if (factory != null) {
            return factory;
        }
        
        // This helper throws UninitializedPropertyAccessException, so the next line is never
        // reached and the method never returns null.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }
    
    public static final class Factory {
        private Factory() {
        }
        
        /**
         * A draggable sheet with the default rendering.
         */
        public final SelectFriendsBottomDialog newInstance(Long inviteId, String inviteKey) {
            return newInstance(inviteId, inviteKey, true, RenderScope.DEFAULT);
        }

        /**
         * inviteId and inviteKey are stored only when non-null, which leaves the lazy defaults in
         * force; draggable and renderScope are always stored.
         */
        public final SelectFriendsBottomDialog newInstance(Long inviteId, String inviteKey,
                boolean draggable, RenderScope renderScope) {
            SelectFriendsBottomDialog dialog = new SelectFriendsBottomDialog();
            Bundle arguments = new Bundle();
            if (inviteId != null)
                arguments.putLong("invite_id", inviteId.longValue());
            
            if (inviteKey != null)
                arguments.putString("invite_key", inviteKey);
            
            arguments.putBoolean("PARAM_DRAGGABLE", draggable);
            arguments.putSerializable("ARG_RENDER_SCOPE", renderScope);
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
