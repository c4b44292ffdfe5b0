/*
 * Wraps an inflated thread browser layout, whose FrameLayout root holds the loader and the threads
 * list inside its pull-to-refresh. bind finds those three views by id under the root and stores
 * them. No inflate is offered, so the caller inflates the layout.
 */
package co.pridalor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

/**
 * View binding of fragment_thread_browser: the threads list in its pull-to-refresh and the loader.
 */
public final class FragmentThreadBrowserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView threadsRecycler;

    private FragmentThreadBrowserBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView threadsRecycler) {
        this.rootView = rootView;
        this.loader = loader;
        this.swipeRefresh = swipeRefresh;
        this.threadsRecycler = threadsRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThreadBrowserBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout, so bind must be given the layout's own root view, not a
        // child of it or a container it sits in.
        return new FragmentThreadBrowserBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.loader),
                rootView.findViewById(R.id.swipeRefresh),
                rootView.findViewById(R.id.threadsRecycler));
    }
}
