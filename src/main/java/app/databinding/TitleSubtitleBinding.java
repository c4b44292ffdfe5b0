package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import app.ui.TextUtilsKt;

/**
 * Binds the first text to the title and the second text to the subtitle, including the subtitle's
 * visibility.
 */
public class TitleSubtitleBinding extends GroupHeaderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No lookup by id is needed: all three views come from slots 0 to 2 and have their tags
     * cleared.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView subtitleView;
    private long dirtyFlags = -1;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
            // Bit 4 is a full rebind. Masks 5 and 6 both include it, so both views refresh.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public void setFirstText(String firstText) {
        this.mFirstText = firstText;
        synchronized (this) {
            dirtyFlags |=1 ;
        }

        notifyPropertyChanged(108);
        super.N();
    }


    @Override
    public void setSecondText(String secondText) {
        this.mSecondText = secondText;
        synchronized (this) {
            dirtyFlags |=2 ;
        }

        notifyPropertyChanged(69);
        super.N();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // flag 1: first text, flag 2: second text, flag 4: full rebind
        String firstTextIsEmpty_firstText = this.mFirstText;
        String secondTextIsEmpty_secondText = this.mSecondText;

        // Left false when mask 6 is clear, and in that case nothing reads it.
        boolean secondTextIsNonEmpty = false;
        // Mask 6 is the second text (2) or a full rebind (4). A first-text-only change (flags 1)
        // skips the emptiness check.
        if ((dirtyFlags & 6) != 0) {

            if ((dirtyFlags & 6) != 0) {

                secondTextIsNonEmpty = TextUtilsKt.isNonEmpty(secondTextIsEmpty_secondText);
            }
        }

        // Mask 5 is the first text (1) or a full rebind (4). For example, flags 2 leave the title
        // untouched.
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, firstTextIsEmpty_firstText);
        }
        if ((dirtyFlags & 6) != 0) {

            // The subtitle is hidden when the second text is empty, but its text is still
            // assigned.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.subtitleView, secondTextIsNonEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, secondTextIsEmpty_secondText);
        }
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView)bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
