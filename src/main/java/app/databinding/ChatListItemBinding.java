/*
 * Data binding for a swipeable chat list row that has no bound variables and only hands its views
 * to the superclass. The constructor receives a 16-slot array from mapBindings, with slots 1 to 15
 * taken from the id table, and passes the slots to the superclass constructor in that
 * constructor's parameter order. Dirty flags exist only to drive the rebind cycle: invalidateAll
 * sets them, and executeBindings clears them without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pridalor.ui.widget.AvatarView;

public class ChatListItemBinding extends RecentChatItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is not in this
        // table and is passed on as the SwipeRevealLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.pridalor.android.R.id.unmuteButtonLayout, 1);
        sViewsWithIds.put(co.pridalor.android.R.id.muteButton, 2);
        sViewsWithIds.put(co.pridalor.android.R.id.archiveButtonLayout, 3);
        sViewsWithIds.put(co.pridalor.android.R.id.archiveButton, 4);
        sViewsWithIds.put(co.pridalor.android.R.id.mainLayout, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.avatarImg, 6);
        sViewsWithIds.put(co.pridalor.android.R.id.lastChatTime, 7);
        sViewsWithIds.put(co.pridalor.android.R.id.indicatorTxt, 8);
        sViewsWithIds.put(co.pridalor.android.R.id.lastChatBarrier, 9);
        sViewsWithIds.put(co.pridalor.android.R.id.linearLayout2, 10);
        sViewsWithIds.put(co.pridalor.android.R.id.archiveTag, 11);
        sViewsWithIds.put(co.pridalor.android.R.id.eventDateView, 12);
        sViewsWithIds.put(co.pridalor.android.R.id.lastChatMessage, 13);
        sViewsWithIds.put(co.pridalor.android.R.id.titleLayout, 14);
        sViewsWithIds.put(co.pridalor.android.R.id.titleTxt, 15);
    }

    private long mDirtyFlags = -1L;

    public ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 16 is the array size, one more than the highest index, 15, in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets the
            // flags.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No bound variables: only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ChatListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not in index order. Several
        // arguments share a type, such as the many TextViews, so a swapped index would still
        // compile.
        super(bindingComponent, root, 0, (TextView)bindings[4], (FrameLayout)bindings[3], (TextView)bindings[11], (AvatarView)bindings[6], (TextView)bindings[12], (TextView)bindings[8], (Barrier)bindings[9], (TextView)bindings[13], (TextView)bindings[7], (LinearLayout)bindings[10], (ConstraintLayout)bindings[5], (TextView)bindings[2], (SwipeRevealLayout)bindings[0], (LinearLayout)bindings[14], (TextView)bindings[15], (FrameLayout)bindings[1]);
        // Clears the view's tag before setRootTag stores this binding on the root.
        this.swipeLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Always false, since this layout declares no variables.
        return false;
    }
}
