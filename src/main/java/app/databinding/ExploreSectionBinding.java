/*
 * Concrete data binding for an explore section row. setSection() and setLabel() store their value,
 * set a dirty bit and request a rebind; executeBindings() later takes and clears the bits under
 * the lock and updates only the views whose inputs changed. The constructor takes four views from
 * mapBindings, clears their tags and calls invalidateAll(), so the first pass is a full rebind.
 * The dirtyFlags field, guarded by synchronized(this), is the only state the setters and the
 * binding pass share.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.RecyclerViewDividersKt;
import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import app.ui.TextUtilsKt;

/**
 * There is no id map, so every view is found by tag. Binds the title from the section and the
 * action button from `mLabel`.
 */
public class ExploreSectionBinding extends ExploreSectionInvitesItemBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means `mLabel` changed, bit 2 means `section` changed, and bit 4 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public ExploreSectionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots are mapped; the constructor casts slot 0 as the root layout, 1 as the title,
        // 2 as the action button and 3 as the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ExploreSectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        // The tags have served their purpose during mapping, so they are cleared here.
        this.actionButton.setTag(null);
        this.sectionList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 4, so the first executeBindings runs every branch,
        // including the one-time divider.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 alone already satisfies the 0x5, 0x6 and 0x4 masks
            // in executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so observers never dirty this binding.
        return false;
    }

    @Override
    public void setSection(@Nullable final LegacyExploreSection section) {
        this.mSection = section;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 32 is the same id setVariable() routes to setSection().
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable final String _label) {
        mLabel = _label;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 41 is the same id setVariable() routes to setLabel().
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String label2 = this.mLabel;
        final LegacyExploreSection section = this.mSection;

        String sectionName=null;
        // Mask 0x5 covers a changed mLabel or a full rebind. The button is gone unless
        // TextUtilsKt.isNonEmpty(mLabel) holds.
        final boolean isActionVisible = ((dirtyFlags & 0x5L) != 0x0L) ? TextUtilsKt.isNonEmpty(label2) : false;
        // Mask 0x6 is a section change or a full rebind. A null section or a null IRL section
        // leaves sectionName null, so the title is cleared. Example: dirtyFlags 2 sets the title
        // but skips the button block, because 2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0x0L && section!=null) {

            final IRLExploreSection irlExploreSection = section.getIrlExploreSection();
            if (irlExploreSection != null) {
                sectionName= irlExploreSection.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {
            // Visibility and text are both updated from the same snapshot of mLabel, so they stay
            // consistent.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(actionButton, isActionVisible);
            TextViewBindingAdapter.setText(this.actionButton, label2);
        }
        // The divider is added only on a full rebind (bit 4), not when mLabel or section change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            final RecyclerView recyclerView= this.sectionList;
            final Drawable drawable  = AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.space_divider_large);
            RecyclerViewDividersKt.addHorizontalDivider(recyclerView, drawable);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, sectionName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids that match neither 32 nor 41 return false, so the caller can tell this binding does
        // not hold that variable.
        if (32 == variableId) {
            setSection((LegacyExploreSection) variable);
        }
        else if (41 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
