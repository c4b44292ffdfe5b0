/*
 * Abstract data binding base for a seen-by screen with a shimmer placeholder, a content layout, a
 * list and a toolbar. It also holds a nullable Integer count for subclasses to bind through
 * setCount. inflate passes the library's default component to inflateInternal, which inflates
 * fragment_seen_by_user through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SeenByUserBinding extends ViewDataBinding {
    /**
     * An Integer wrapper, so the count can be null, and the constructor leaves it null.
     */
    protected Integer count;

    /**
     * Held apart from root, which goes to the superclass constructor.
     */
    public final View parentView;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected SeenByUserBinding(Object bindingComponent, View root, int localFieldCount, View parentView, ShimmerFrameLayout shimmerLayout, LinearLayout contentLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.parentView = parentView;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setCount(Integer count);

    public static SeenByUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeenByUserBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Throws ClassCastException if the inflated layout's binding is not this type;
        // attachToParent is passed through to the library.
        return (SeenByUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seen_by_user, parent, attachToParent, bindingComponent);
    }
}
