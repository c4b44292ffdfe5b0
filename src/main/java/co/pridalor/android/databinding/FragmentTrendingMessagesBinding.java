/*
 * Wraps an inflated trending layout whose root is itself the pull-to-refresh, so bind has to look
 * up only the threads list.
 */
package co.pridalor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

/**
 * View binding of fragment_trending_messages: the trending list in its pull-to-refresh.
 */
public final class FragmentTrendingMessagesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView threadsRecycler;

    private FragmentTrendingMessagesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView threadsRecycler) {
        this.rootView = rootView;
        // swipeRefresh and the root are the same view, so refreshing through either field acts on
        // the layout's root.
        this.swipeRefresh = rootView;
        this.threadsRecycler = threadsRecycler;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrendingMessagesBinding bind(@NonNull View rootView) {
        // The cast requires the view given to bind to be the layout's SwipeRefreshLayout root.
        return new FragmentTrendingMessagesBinding((SwipeRefreshLayout) rootView,
                rootView.findViewById(R.id.threadsRecycler));
    }
}
