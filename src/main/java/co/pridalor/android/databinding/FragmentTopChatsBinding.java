/*
 * Wraps an inflated top chats layout. Under its FrameLayout root sit the refreshable threads list,
 * the shimmer placeholder and a Compose view for the empty state. bind resolves the four children
 * by id and keeps them with the root, and inflating is left to the caller.
 */
package co.pridalor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of fragment_top_chats: the top chats' refreshable thread list, its shimmer and its
 * empty state.
 */
public final class FragmentTopChatsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView emptyContent;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView threadsRecycler;

    private FragmentTopChatsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView emptyContent,
            @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView threadsRecycler) {
        this.rootView = rootView;
        this.emptyContent = emptyContent;
        this.shimmer = shimmer;
        this.swipeRefresh = swipeRefresh;
        this.threadsRecycler = threadsRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopChatsBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout when this runs, so bind must be given the layout's root.
        // Each child is then found by id anywhere beneath it.
        return new FragmentTopChatsBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.emptyContent),
                rootView.findViewById(R.id.shimmer),
                rootView.findViewById(R.id.swipeRefresh),
                rootView.findViewById(R.id.threadsRecycler));
    }
}
