/*
 * Binds a LinearLayout with two TextViews to the inherited title and subtitle strings. setTitle
 * and setSubtitle store the value, mark bit 0x1 or 0x2, notify the property and request a rebind,
 * while invalidateAll marks 0x4. executeBindings then reads and clears the bits under the lock. It
 * writes the title when 0x1 or 0x4 is set, and writes the subtitle and its visibility flag when
 * 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class TextPairBinding extends CenterHeaderSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final LinearLayout container;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    public TextPairBinding(@NonNull DataBindingComponent a_Component, @NonNull View a_Root) {
        // Three slots are filled from tags alone, since there is no ID table: slot 0 is the
        // container, 1 the first text and 2 the second text.
        this(a_Component, a_Root, ViewDataBinding.mapBindings(a_Component, a_Root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(@NonNull DataBindingComponent a_Component, @NonNull View a_Root, @NonNull Object[] a_Bound) {
        super(a_Component,
                a_Root,
                0);

        this.container = (LinearLayout) a_Bound[0];
        this.container.setTag(null);
        this.firstText = (TextView) a_Bound[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) a_Bound[2];
        this.secondText.setTag(null);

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
        boolean l_CanShowSubtitle = false;

        synchronized (this) {
            l_DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String l_Title = this.mTitle;
        String l_Sutitle = this.mSubtitle;

        if ((l_DirtyFlags & 0x6L) != 0) {
            // A null subtitle passes false to setVisibleOrGoneFlag. An empty string is non-null
            // and passes true.
            l_CanShowSubtitle = l_Sutitle != null;
        }

        if ((l_DirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, l_Title);
        }

        // Example: setSubtitle(null) leaves 0x2. Since 0x2 & 0x5 = 0 the title is untouched, while
        // 0x2 & 0x6 = 0x2 sets the flag to false and writes null text into the second view.
        if ((l_DirtyFlags & 0x6L) != 0) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.secondText, l_CanShowSubtitle);
            TextViewBindingAdapter.setText(this.secondText, l_Sutitle);
        }
    }

    // -- setters
    @Override
    public void setTitle(@Nullable String a_Title) {
        this.mTitle = a_Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 108 is also the id that setVariable routes to setTitle, just as 69 is routed
        // to setSubtitle.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String a_SubTitle) {
        this.mSubtitle = a_SubTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 108 or 69 is left alone and reported as not set.
        boolean variableSet = true;
        if (108 == variableId) {
            setTitle((String) variable);
        }
        else if (69 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
