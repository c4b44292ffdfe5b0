/*
 * Binds a single AppCompatTextView that forms the whole layout, writing the inherited mText into
 * it and installing a click listener. Changes are tracked as bits in mDirtyFlags, and
 * invalidateAll sets 0x4. After requestRebind, the library runs executeBindings, which reads and
 * clears the flags under the lock before touching the view. The class declares no bindable
 * variables of its own, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class SingleTextBinding extends TextBindingBase implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AppCompatTextView textView;

    @Nullable
    private final View.OnClickListener clickListener0;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public SingleTextBinding(@NonNull DataBindingComponent a_Component, @NonNull View a_Root) {
        // mapBindings is called with one slot and no include or ID tables, so it finds the view by
        // its binding tag. Slot 0 is the root text view.
        this(a_Component, a_Root, ViewDataBinding.mapBindings(a_Component, a_Root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(@NonNull DataBindingComponent a_Component, @NonNull View a_Root, @NonNull Object[] a_Bound) {
        super(a_Component,
                a_Root,
                0);

        this.textView = (AppCompatTextView) a_Bound[0];
        this.textView.setTag(null);

        // listeners
        this.clickListener0 = new IndexedClickListener(this, 1);

        setRootTag(a_Root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int a_LocalFieldId, Object a_Value, int a_Type) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long l_DirtyFlags = 0;

        synchronized (this) {
            // The flags are copied and then zeroed under the lock. A setter that marks bits while
            // the views are being updated therefore schedules a fresh pass instead of being lost.
            l_DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String l_Text = this.mText;

        if ((l_DirtyFlags & 0x4L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.textView, this.clickListener0);
        }

        // The mask 0x5 covers bit 0x1 as well as the full-invalidate bit 0x4. After invalidateAll,
        // 0x4 & 0x5 = 0x4, so the text is written along with the listener.
        if ((l_DirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, l_Text);
        }
    }

    @Override
    public final void onItemClick(int a_Position, View a_View) {
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
