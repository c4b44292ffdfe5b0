/*
 * Binds a media row's text and title strings to two text views and keeps a bit set of what
 * changed, so each pass rewrites only those views. The text and title setters store their value,
 * raise their bit under the lock and schedule a rebind. executeBindings takes and clears the bits,
 * then writes each view whose own bit or the rebind-all bit is set. The thumbnail has no binding
 * expression and goes to the superclass as the row's image view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.social.User2;

import co.pridalor.android.R;

import ui.binding.ComposerBinding;

/**
 * Binding of chat_media_item, the row of the chat media list: the text and title go to their
 * text views; the thumbnail is the image the row's click listener sits on.
 */
public class Interaction extends ComposerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The thumbnail has an id but no expression, so it is listed here to put it in slot 3 of
        // the mapped array, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.thumbnail, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /** 1 = text, 2 = title, 4 = viewModel, 8 = rebind everything. */
    private long mDirtyFlags = -1;

    public Interaction(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped once here and passed to a private constructor, because Java needs
        // the super call first and that call already takes the thumbnail from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Interaction(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable User2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter that runs during the
            // writes below raises its bit again for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 9 means text or rebind-all. After construction the flags are 8, so both views are
        // written. A later setTitle alone leaves 2, which fails this test and passes the next one
        // (2 & 10).
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(mboundView1, text);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(mboundView2, title);
        }
    }
}
