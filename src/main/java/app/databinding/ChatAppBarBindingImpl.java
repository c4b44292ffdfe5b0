/*
 * Binds a chat toolbar layout of six views to eight nullable variables: title, subtitle, icon,
 * secondary text, view mode, app bar state, an untyped data object and an ActionHandler. Each
 * setter stores its value, sets one bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose inputs changed.
 * Avatar and edit clicks go through IndexedClickListener instances that call onItemClick with
 * index 1 or 2, which forwards to the current ActionHandler. The constructor must end with
 * invalidateAll so the first pass applies every view, including the click listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji.widget.EmojiTextView;

import app.avatar2.AppBarExtensionsKt;
import app.ui.common.AvatarBinder;
import app.click.IndexedClickListener;
import app.toolbar.ActionHandler;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;
import com.pridalor.ui.interfaces.AppBarState;
import com.pridalor.ui.widget.AvatarView;
import com.pridalor.uimodel.ViewMode;

public class ChatAppBarBindingImpl extends ToolbarBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bit 0x100 requests a full rebind; the lower bits mark which variable changed.
    private long dirtyFlags = -1;
    /**
     * Created once in the constructor with index 1, and attached to chatAvatar only during a full
     * rebind.
     */
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener editClickListener;
    @NonNull
    private final LinearLayout collapsedLayout;
    @NonNull
    private final LinearLayout editLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final EmojiTextView statusText;
    @NonNull
    private final AvatarView chatAvatar;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatAppBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the views under root. The private constructor
        // reads slots 0 to 5 as toolbar, collapsed layout, avatar, edit layout, status text and
        // title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 with all bits set, so a pending bind is reported until the
            // first executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. Bit 0x100 alone is enough, because
            // every view-updating mask in executeBindings includes it.
            dirtyFlags = 0x00000100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is an observable field, so nothing is registered and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void setExtraState(@Nullable ActionHandler extraState) {
        this.mExtraState = extraState;
        synchronized (this) {
            // Bit 0x20 matches no block in executeBindings. The handler is read only when a click
            // arrives, so this setter schedules a rebind that changes no view.
            dirtyFlags |= 0x00000020L;
        }
        // The property id sent here is the same id that setVariable maps back to this setter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Title is bit 0x1. For example, setTitle alone leaves the flags at 0x1, so only the
            // 0x187 block runs, redrawing the title view from viewMode, title, subtitle and icon
            // together.
            dirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x00000040L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x00000080L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            dirtyFlags |= 0x00000004L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x00000010L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setViewMode(@Nullable ViewMode viewMode) {
        this.mViewMode = viewMode;
        synchronized (this) {
            // View mode is bit 0x2. It feeds avatar and edit visibility, the title text and the
            // toolbar state, so changing it re-runs three blocks.
            dirtyFlags |= 0x00000002L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setAppBarState(@Nullable AppBarState appBarState) {
        this.mAppBarState = appBarState;
        synchronized (this) {
            // App bar state is bit 0x8, which drives the collapsed layout's visibility and the
            // toolbar state.
            dirtyFlags |= 0x00000008L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, @Nullable View view) {
        // Indexes match the listeners made in the constructor: 1 for the avatar, 2 for the edit
        // layout. A null handler makes the click a no-op, and any other index is ignored.
        switch (position) {
            case 1: {
                ActionHandler extraState = this.mExtraState;
                if (extraState != null) {
                    extraState.onAvatarClick();
                }
                break;
            }
            case 2: {
                ActionHandler extraState = this.mExtraState;
                if (extraState != null) {
                    extraState.onEditClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks its change for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        ViewMode viewMode = this.mViewMode;
        Drawable icon = this.mIcon;
        AppBarState appBarState = this.mAppBarState;
        String secondaryText = this.mSecondaryText;
        Object boundData = this.mData;
        String subtitle = this.mSubtitle;

        boolean isChatMode;
        boolean isNotEditing;
        // Both masks contain 0x2 and 0x100, so the mode checks run only on a view-mode change or a
        // full rebind. A null viewMode gives isChatMode false and isNotEditing true, which hides
        // the avatar and shows the edit layout.
        if ((dirtyFlags & 0x18fL) != 0 && (dirtyFlags & 0x102L) != 0) {
            isChatMode = viewMode == ViewMode.CHAT;
            isNotEditing = viewMode != ViewMode.EDITING;
        } else {
            isChatMode = false;
            isNotEditing = false;
        }
        // This reduces to testing bit 0x8 or 0x100. The layout shows only for COLLAPSED, so a null
        // state hides it.
        boolean isCollapsed = (dirtyFlags & 0x10aL) != 0 && (dirtyFlags & 0x108L) != 0
                && appBarState == AppBarState.COLLAPSED;

        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapterUtilsKt.setVisibleOrGone(this.collapsedLayout, isCollapsed);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Runs when data changes (bit 0x40) or on a full rebind; the untyped object is handed
            // to AvatarBinder as is.
            AvatarBinder.bind(this.chatAvatar, boundData);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapterUtilsKt.setVisibleOrGone(this.chatAvatar, isChatMode);
            BindingAdapterUtilsKt.setVisibleOrGone(this.editLayout, isNotEditing);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are set only on a full rebind, which the constructor's invalidateAll
            // provides at least once.
            this.chatAvatar.setOnClickListener(this.avatarClickListener);
            this.editLayout.setOnClickListener(this.editClickListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, secondaryText);
        }
        if ((dirtyFlags & 0x187L) != 0) {
            // Mask 0x187 covers title, view mode, icon, subtitle and the full bit, since the
            // adapter takes all four values in one call.
            TextViewKt.setSubtitle(this.titleText, viewMode, title, subtitle, icon);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // Mask 0x10a covers view mode and app bar state, the two inputs of applyToolbarState.
            AppBarExtensionsKt.applyToolbarState(this.toolbar, appBarState, viewMode);
        }
    }

    private ChatAppBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialToolbar) bindings[0]
        );
        this.collapsedLayout = (LinearLayout) bindings[1];
        this.collapsedLayout.setTag(null);
        this.chatAvatar = (AvatarView) bindings[2];
        this.chatAvatar.setTag(null);
        this.editLayout = (LinearLayout) bindings[3];
        this.editLayout.setTag(null);
        this.statusText = (EmojiTextView) bindings[4];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.toolbar.setTag(null);

        // Tags the root with this binding so DataBindingUtil can later return it from the view.
        setRootTag(root);
        // listeners
        this.avatarClickListener = new IndexedClickListener(this, 1);

        this.editClickListener = new IndexedClickListener(this, 2);
        // Sets the full-rebind bit and requests a rebind so the first pass applies every view and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id this layout does not own. A non-null value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (66 == variableId) {
            setExtraState((ActionHandler) variable);
        }
        else if (44 == variableId) {
            setTitle((String) variable);
        }
        else if (23 == variableId) {
            setData(variable);
        }
        else if (103 == variableId) {
            setSubtitle((String) variable);
        }
        else if (104 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (108 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (117 == variableId) {
            setViewMode((ViewMode) variable);
        }
        else if (9 == variableId) {
            setAppBarState((AppBarState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
