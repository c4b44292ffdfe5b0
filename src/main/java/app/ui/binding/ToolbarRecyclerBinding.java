/*
 * Abstract data binding for a layout with a toolbar, title and subtitle text, a RecyclerView,
 * content and overlay frames and an action button. It exposes these views as fields and holds two
 * bindable variables, an empty-state flag and an ImagePickerPresenter. Their setters are left to
 * the generated implementation. The static inflate methods inflate LayoutIds.toolbarRecycler under
 * an optional parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import res.LayoutIds;

import picker.ImagePickerPresenter;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Boxed and possibly null; the implementation unboxes it with safeUnbox, which treats null as
     * false.
     */
    protected Boolean showEmptyState;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;
    protected ImagePickerPresenter viewModel;

    public abstract void setShowEmptyState(Boolean bool);

    public abstract void setViewModel(ImagePickerPresenter imagePickerPresenter);

    /**
     * Arguments arrive in generated order, not field order. Swapping the two FrameLayouts or the
     * two TextViews would still compile, because their types match, but would bind the wrong
     * views.
     */
    protected ToolbarRecyclerBinding(Object obj, View view, int layoutId, FrameLayout frameLayout, MaterialButton materialButton, FrameLayout frameLayout2, TextView textView, RecyclerView recyclerView, ConstraintLayout constraintLayout, Toolbar toolbar, TextView textView2) {
        super(obj, view, layoutId);
        this.contentFrame = frameLayout;
        this.actionButton = materialButton;
        this.overlayFrame = frameLayout2;
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.rootLayout = constraintLayout;
        this.toolbar = toolbar;
        this.subtitleText = textView2;
    }

    public static ToolbarRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarRecyclerBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // attachToParent decides whether the inflated root is added to viewGroup.
        return (ToolbarRecyclerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.toolbarRecycler, viewGroup, attachToParent, obj);
    }
}
