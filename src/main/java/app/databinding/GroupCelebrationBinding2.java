/*
 * Binds a group celebration screen: a title, a message and a join button, plus the group's name,
 * handle and creator avatar. Texts, the root background, the root elevation and the visibility of
 * an inherited container all switch on whether the view model reports the user as joined. Setters
 * and change notifications only record bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits and touches only the views whose inputs changed. A click
 * on the join button goes through an IndexedClickListener to onItemClick, which calls the
 * fragment's onDoneClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.pridalor.android.R;
import co.pridalor.android.features.group.celebration.GroupCelebrationFragment;
import co.pridalor.android.features.group.celebration.GroupCelebrationViewModel;

import app.click.IndexedClickListener;
import app.avatar2.ImageViewsKt;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.UserImageView;

public class GroupCelebrationBinding2 extends GroupCelebrationBinding implements IndexedClickListener.IndexedClickHandler {
    /**
     * There are no included layouts to resolve, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression carry no lookup tag, so their IDs are listed here
        // instead. R.id.content is placed at slot 8 of the bindings array, which the constructor
        // casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
    }

    /**
     * Slot 0 of the bindings array, the layout root; it receives the background and the elevation.
     */
    @NonNull
    private final LinearLayout container2;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final UserImageView avatarImage;
    @NonNull
    private final MaterialButton joinButton;
    /**
     * Created once in the constructor and attached to joinButton only on passes that carry bit
     * 0x10.
     */
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Bit set of pending work: 0x1 means the view model was replaced or changed as a whole, 0x2
     * means the fragment was set, 0x4 and 0x8 mean single view-model fields changed, and 0x10
     * means a full invalidation. It starts as all ones, and the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public GroupCelebrationBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Nine slots: indexes 0 to 7 hold tagged views, and index 8 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
            sViewsWithIds));
    }

    private GroupCelebrationBinding2(androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The 1 is the number of observed local fields. Only the view model, at local field 0, is
        // ever registered.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8], (Toolbar) bindings[1]
        );
        // Each setTag(null) call clears the tag by which mapBindings located the view.
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.avatarImage = (UserImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.joinButton = (MaterialButton) bindings[7];
        this.joinButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new IndexedClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until a binding pass has consumed every bit.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone reaches every branch in executeBindings, because
            // each mask there (0x1d, 0x19, 0x15 and 0x10) includes it, so any earlier bits would
            // add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. Changes on any other local
        // field are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GroupCelebrationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GroupCelebrationViewModel viewModels, int fieldId) {
        // Maps the reported property ID to a dirty bit and returns true to mark the change as
        // handled. fieldId 0 means every property changed, so it sets 0x1, which all view-model
        // masks include. Unknown IDs return false and set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable GroupCelebrationFragment Fragment) {
        // Sets 0x2, which no mask in executeBindings tests, so assigning the fragment updates no
        // view. onItemClick reads mFragment at the moment of the click, so the latest fragment is
        // still the one called.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GroupCelebrationViewModel ViewModel) {
        // Moves change observation from any previous view model to this one before storing it.
        // Later notifications from it then reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * The index is ignored because this binding creates only one listener. If no fragment is set,
     * a click does nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        // fragment
        GroupCelebrationFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onDoneClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears the field in one synchronized step. A change reported during
        // this pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        GroupCelebrationViewModel viewModel = this.mViewModel;
        // viewModel.isJoined2()
        boolean viewModelIsJoined2 = false;
        // !viewModel.isJoined2()
        boolean viewModelIsJoined2Not = false;
        // isJoined2 ? null : @drawable/sheet_background
        Drawable isJoined2SheetBackground = null;
        // isJoined2 ? @string/welcome_to_group : @string/join_to_group
        String isJoined2WelcomeToGroupJoinToGroup = null;
        // isJoined2 ? @string/welcome_to_group_mesage : @string/join_to_group_mesage
        String isJoined2WelcomeToGroupMesageJoinToGroupMesage = null;
        // isJoined2 ? @string/irl_continue : @string/join
        String joinButtonResourcesGetStringIsJoined2IrlContinue = null;
        // isJoined2 ? @dimen/margin_none : @dimen/margin_small
        float isJoined2MarginNoneMarginSmall = 0;
        // viewModel.group
        GroupItem viewModelGroup = null;
        // viewModel.group != null
        boolean viewModelGroupJavaLangObjectNull = false;
        String viewModelGroupName1 = null;
        String viewModelGroupGetHandle1 = null;
        Friend viewModelGroupGetCreator = null;

        // 0x1d is 0x1|0x4|0x8|0x10, which covers any change that feeds either of the computed
        // groups below.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x1|0x8|0x10 and recomputes the name, handle and creator. With a null view
            // model or a null group, all three stay null and the views are set to null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // viewModel.group
                    viewModelGroup = viewModel.getGroup();
                }


                // viewModel.group != null
                viewModelGroupJavaLangObjectNull = (viewModelGroup) != (null);
                if (viewModelGroupJavaLangObjectNull) {


                        // viewModel.group.name
                        viewModelGroupName1 = viewModelGroup.getName();
                        // viewModel.group.handle
                        viewModelGroupGetHandle1 = viewModelGroup.getHandle();
                    // viewModel.group.creator
                    viewModelGroupGetCreator = viewModelGroup.getCreator();


                }
            }
            // 0x15 is 0x1|0x4|0x10 and recomputes everything that depends on isJoined. With a null
            // view model the flag stays false, so the not-joined texts and background are shown.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isJoined2()
                    viewModelIsJoined2 = viewModel.isJoined();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if(viewModelIsJoined2) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    if(viewModelIsJoined2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    isJoined2WelcomeToGroupJoinToGroup = titleText.getResources().getString(((viewModelIsJoined2) ? (R.string.welcome_to_group) : (R.string.join_to_group)));
                    isJoined2WelcomeToGroupMesageJoinToGroupMesage = ((viewModelIsJoined2) ? (messageText.getResources().getString(R.string.welcome_to_group_mesage)) : (messageText.getResources().getString(R.string.join_to_group_mesage)));
                    // When the user is joined, the drawable stays null and is passed as null to
                    // the container's background setter.
                    if (!viewModelIsJoined2) {
                        isJoined2SheetBackground = AppCompatResources.getDrawable(container2.getContext(), R.drawable.sheet_background);
                    }
                    joinButtonResourcesGetStringIsJoined2IrlContinue = joinButton.getResources().getString(((viewModelIsJoined2) ? (R.string.irl_continue) : (R.string.join)));
                    viewModelIsJoined2Not = !viewModelIsJoined2;
                    // The elevation comes from a dimension resource: margin_none when joined and
                    // margin_small otherwise.
                    isJoined2MarginNoneMarginSmall = ((viewModelIsJoined2) ? (container2.getResources().getDimension(R.dimen.margin_none)) : (container2.getResources().getDimension(R.dimen.margin_small)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

                BindingAdapterUtilsKt.setBackgroundDrawable(this.container2, isJoined2SheetBackground);
                TextViewBindingAdapter.setText(this.titleText, isJoined2WelcomeToGroupJoinToGroup);
                TextViewBindingAdapter.setText(this.messageText, isJoined2WelcomeToGroupMesageJoinToGroupMesage);
                TextViewBindingAdapter.setText(this.joinButton, joinButtonResourcesGetStringIsJoined2IrlContinue);


                // The inherited container is shown only while the user is not joined.
                BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.container, viewModelIsJoined2Not);
            // setElevation exists only from API 21, so older versions keep their elevation
            // unchanged.
            if(getBuildSdkInt() >= 21) {

                this.container2.setElevation(isJoined2MarginNoneMarginSmall);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.group.handle
            TextViewBindingAdapter.setText(this.descriptionText, viewModelGroupGetHandle1);
            // read viewModel.group.name
            TextViewBindingAdapter.setText(this.nameText, viewModelGroupName1);
            // read viewModel.group.creator
            ImageViewsKt.loadUserAvatar(this.avatarImage, viewModelGroupGetCreator);
        }
        // The listener is attached on passes that follow invalidateAll. Because the listener
        // object never changes, other passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            this.joinButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These IDs match the ones notified by the setters: 33 for the fragment and 116 for the
        // view model. Any other ID returns false, meaning the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setFragment((GroupCelebrationFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((GroupCelebrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
