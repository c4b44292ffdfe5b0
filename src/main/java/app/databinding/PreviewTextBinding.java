/*
 * Binds two strings to a preview layout. setPrimaryText and setSecondaryText store the value, set
 * a dirty bit and request a rebind. executeBindings then writes the first into emojiText and the
 * second into bodyText. Nothing is observed, so the text changes only through those setters or
 * setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

public class PreviewTextBinding  extends EmojiConstraintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone; all three slots are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView bodyText;

    public PreviewTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container root, 1 is emojiText and 2 is bodyText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (EmojiTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.emojiText.setTag(null);
        this.container.setTag(null);
        this.bodyText = (TextView) bindings[2];
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so a full rebind writes both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 31 is the id that setVariable routes to this setter; 106 plays the same role for
        // setSecondaryText.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;

        // 0x5 is the primary bit plus the full-rebind bit. For example, setSecondaryText alone
        // sets 0x2, which misses 0x5, so emojiText keeps its text and only bodyText is rewritten.
        if (((dirtyFlags & 0x5L) != 0)) {
            TextViewBindingAdapter.setText(this.emojiText, primaryText);
        }
        if (((dirtyFlags & 0x6L) != 0)) {
            TextViewBindingAdapter.setText(this.bodyText, secondaryText);
        }
    }
    // dirty flags: 0x1 primaryText, 0x2 secondaryText, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (106 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
