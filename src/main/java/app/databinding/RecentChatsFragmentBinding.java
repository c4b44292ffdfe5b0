/*
 * Declares the views and bound variables for the recent chats screen. The views are an app bar
 * with a collapsing toolbar and search, a swipe-to-refresh chat list, an empty state, a shimmer
 * loading view and an included retry layout. The fragment, elevation and view model are set
 * through abstract setters that a concrete subclass implements, and are read back through the
 * getters here. The listener is plain storage with a concrete getter and setter. inflate hands
 * R.layout.fragment_recent_chats to ViewDataBinding.inflateInternal, which creates the tree and
 * returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.avatar2.RecentChatsViewRequestShimmerBinding;

import co.pridalor.android.R;
import co.pridalor.android.features.recentchats.RecentChatsFragment;
import co.pridalor.android.features.recentchats.RecentChatsViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalor.ui.widget.IRLAppBarLayout;

public abstract class RecentChatsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final IRLAppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final RecyclerView chatList;

    /**
     * retryView is the binding of an included layout, not a View. Its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final RecentChatsViewRequestShimmerBinding retryView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Protected, so subclass setters can store values here. The getters below return whatever was
     * last stored, which is null before any set.
     */
    protected RecentChatsFragment mFragment;

    /**
     * A boxed Float, so null stands for no elevation supplied.
     */
    protected Float mElevation;

    protected RecentChatsViewModel mViewModel;

    /**
     * Protected, so only subclasses construct this binding. _localFieldCount tells ViewDataBinding
     * how many observable variables the subclass tracks.
     */
    protected RecentChatsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        IRLAppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
        LinearLayout emptyView, ImageView placeholder, RecyclerView chatList,
        RecentChatsViewRequestShimmerBinding retryView, SearchView searchView, ShimmerFrameLayout shimmer,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyView = emptyView;
        this.placeholder = placeholder;
        this.chatList = chatList;
        this.retryView = retryView;
        this.searchView = searchView;
        this.shimmer = shimmer;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The screen as the layout's click handlers and the search see it; kept for them, it binds no
     * view itself.
     */
    protected Object mListener;

    public abstract void setFragment(@Nullable RecentChatsFragment fragment);

    public abstract void setElevation(@Nullable Float elevation);

    public abstract void setViewModel(@Nullable RecentChatsViewModel viewModel);

    @Nullable
    public RecentChatsFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public Float getElevation() {
        return mElevation;
    }

    @Nullable
    public RecentChatsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Object getListener() {
        return mListener;
    }

    /**
     * The setter is concrete and schedules no rebind, unlike the abstract setters above.
     */
    public void setListener(@Nullable Object listener) {
        mListener = listener;
    }

    @NonNull
    public static RecentChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds for the app.
        return inflate(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // The cast assumes the binding created for this layout is this class or a subclass of it;
        // anything else fails with ClassCastException.
        return (RecentChatsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recent_chats, root, attachToRoot, component);
    }
}
