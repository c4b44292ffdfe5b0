/*
 * Concrete binding for a selectable row: a LinearLayout container with an avatar, three TextViews,
 * a checkbox and an action button, whose fields live in RemindContactSelectionBinding. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then copies and
 * clears the bits and updates only the views whose inputs changed. Bit 0x100 is raised only by
 * invalidateAll; it forces every view to refresh and the click listener to be attached. A
 * container click reaches onItemClick, which hands the current item to the selection model.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.IndexedClickListener;
import app.friends.injection.FriendsMembersInjector;
import app.ui.common.AvatarBinder;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.AvatarView;
import com.pridalor.ui.widget.PillButton;

public class PlanActionBinding extends RemindContactSelectionBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only actionButton needs an id lookup, into slot 6. The constructor takes the other views
     * from slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    private final AvatarView avatar;
    @Nullable
    private final android.view.View.OnClickListener callback;
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(co.pridalor.android.R.id.actionButton, 6);
    }

    public PlanActionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlanActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 container, 1 avatar, 2 status text, 3 title text, 4
        // subtitle text, 5 checkbox, 6 action button.
        super(bindingComponent, root, 0, (PillButton) bindings[6], (MaterialCheckBox) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Tags on the bound views are cleared once mapBindings has used them.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.avatar = (AvatarView) bindings[1];
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // A single listener with index 1, created once and installed on the container during a
        // full refresh.
        this.callback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit. Every mask in executeBindings includes 0x100, so all
            // views update on the next pass.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // Reads the fields at click time, so the item passed on is whichever was set last. With no
        // selection model, the click does nothing.
        Object item = this.mItem;
        FriendsMembersInjector model = mSelectionModel;
        if (model != null) {
            model.bindModel(item);
        }
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        mEnabled = Enabled;
        synchronized (this) {
            // Bit 0x8 marks enabled, and the mask 0x108 in executeBindings picks it up.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers with the same id (17) that setVariable uses for this variable, then
        // schedules the binding pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Object Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 leads to the avatar update through mask 0x101.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setSelectionModel(@Nullable FriendsMembersInjector SelectionModel) {
        this.mSelectionModel = SelectionModel;
        synchronized (this) {
            // Bit 0x20 appears in no mask in executeBindings; the selection model is read only
            // when a click arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSelectionIndex(int SelectionIndex) {
        this.mSelectionIndex = SelectionIndex;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setStyledText(@Nullable SpannableString StyledText) {
        this.mStyledText = StyledText;
        synchronized (this) {
            // Bit 0x2 refreshes statusText through mask 0x102.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // Bit 0x80 drives the checkbox's checked state through mask 0x180.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x10 refreshes titleText through mask 0x110.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setSelectionLimit(int SelectionLimit) {
        this.mSelectionLimit = SelectionLimit;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a setter that runs during this pass leaves its
            // bit set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object item = this.mItem;
        SpannableString styledText = this.mStyledText;
        int selectionIndex = this.mSelectionIndex;
        Boolean enabled = this.mEnabled;
        String title = this.mTitle;
        int selectionLimit = this.mSelectionLimit;
        Boolean checked = this.mChecked;
        boolean enabledValue = false;
        if ((dirtyFlags & 0x108L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null enabled disables both the
            // checkbox and the container.
            enabledValue = safeUnbox(enabled);
        }
        boolean checkedValue = false;
        if ((dirtyFlags & 0x180L) != 0) {
            // A null checked value leaves the box unchecked.
            checkedValue = safeUnbox(checked);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            this.checkBox.setEnabled(enabledValue);
            this.container.setClickable(enabledValue);
        }

        // Runs only on a full refresh. enabledValue is already computed, because mask 0x108 also
        // contains 0x100, so clickability follows enabledValue after the listener is installed.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.container, this.callback);
            this.container.setClickable(enabledValue);
        }

        if ((dirtyFlags & 0x101L) != 0) {
            // Passes the untyped item as stored, null included.
            AvatarBinder.bind(this.avatar, item);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            this.titleText.setVisibility(selectionLimit);
        }

        if ((dirtyFlags & 0x104L) != 0) {
            this.subtitleText.setVisibility(selectionIndex);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, styledText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Dispatches by variable id to the typed setter. An unknown id returns false, telling the
        // caller the variable is not part of this layout.
        boolean variableSet = true;
        if (17 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (62 == variableId) {
            setItem(variable);
        }
        else if (66 == variableId) {
            setSelectionModel((FriendsMembersInjector) variable);
        }
        else if (71 == variableId) {
            // The unboxing cast throws NullPointerException if null is passed for this int
            // variable, and the same holds for the selection limit.
            setSelectionIndex((Integer) variable);
        }
        else if (72 == variableId) {
            setStyledText((SpannableString) variable);
        }
        else if (86 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (101 == variableId) {
            setTitle((String) variable);
        }
        else if (102 == variableId) {
            setSelectionLimit((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
