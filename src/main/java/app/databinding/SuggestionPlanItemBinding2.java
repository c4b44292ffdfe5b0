/*
 * Data binding for a suggestion row made of one emoji text view: it shows the plan's name and
 * reports clicks to a SuggestionPlanListener. The setters record dirty bits and schedule a rebind.
 * executeBindings copies and clears those bits under the lock, sets the text when the plan changed
 * or a full rebind is pending, and attaches the click listener only on a full rebind. Clicks reach
 * onItemClick, which reads the handler and plan at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SuggestionPlanItemBinding2 extends SuggestionPlanItemBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with index 1 and this binding as the handler, so the same
     * listener object serves every bind.
     */
    private final android.view.View.OnClickListener mCallback1;

    // bit 0 (0x1L): handler; bit 1 (0x2L): suggestion plan; bit 2 (0x4L): full rebind requested
    private long mDirtyFlags = -1L;

    public SuggestionPlanItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SuggestionPlanItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        mCallback1 = new app.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceIndex, android.view.View callbackArg_0) {
        // Handler and plan are read when the click happens, so a setHandler call after binding
        // takes effect without a rebind. With no handler the click is ignored, and a null plan is
        // passed on as it is.
        app.suggestion.ui.SuggestionPlanListener handler = this.mHandler;
        com.pridalor.core.model.event.SuggestionPlan presenter = this.mSuggestionPlan;

        if (handler != null) {
            handler.onPlanClicked(presenter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; since it is assigned rather than ORed, it
                // replaces the initial -1.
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
    public void setHandler(@Nullable app.suggestion.ui.SuggestionPlanListener Listener) {
        this.mHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setSuggestionPlan(@Nullable com.pridalor.core.model.event.SuggestionPlan Plan) {
        this.mSuggestionPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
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
        com.pridalor.core.model.event.SuggestionPlan plan = mSuggestionPlan;
        java.lang.String textViewAndroidTextPlanName = null;

        // 0x6 means a plan change or a full rebind. setHandler alone gives 0x1, which fails both
        // this test and the 0x4 test, so no view is touched; the handler needs no binding of its
        // own.
        if ((dirtyFlags & 0x6L) != 0) {

                if (plan != null) {
                    // read plan.name
                    textViewAndroidTextPlanName = plan.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewAndroidTextPlanName);
        }
        // The listener never changes, so it is set only on a full rebind and not on every plan
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 66 and 105 are the same ids that setHandler and setSuggestionPlan pass to
        // notifyPropertyChanged; any other id returns false.
        if (66 == variableId) {
            setHandler((app.suggestion.ui.SuggestionPlanListener) variable);
        }
        else if (105 == variableId) {
            setSuggestionPlan((com.pridalor.core.model.event.SuggestionPlan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
