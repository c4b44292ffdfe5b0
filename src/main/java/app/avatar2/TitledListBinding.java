/*
 * Abstract data binding that exposes a LinearLayout and a RecyclerView and leaves setTitle to
 * subclasses. mTitle is protected so a subclass can hold the title between rebinds.
 */
package app.avatar2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout that shows a title and a recycler view.
 */
public abstract class TitledListBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    protected String mTitle;

    protected TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, RecyclerView recyclerView) {
        // The base ViewDataBinding receives the component, the root view and the count of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String title);
}
