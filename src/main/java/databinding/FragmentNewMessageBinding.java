/*
 * Holds typed references to the new-message sheet's views, found by id once in inflate, plus four
 * values the screen sets on it. Setting title or hint both stores the value and pushes it into the
 * toolbar or the search view, so each getter returns what the widget was last given. allowPublic
 * and the listener are only stored here for whoever reads them back. inflate has to run first,
 * since the setters write to the views it looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import ui.common.HashtagSelectionListener;

/**
 * Binding of fragment_new_message, the new-message sheet: its toolbar, search, divider, info banner,
 * list and loader, and the values the sheet sets on it (title on the toolbar, hint on the search;
 * allowPublic and listener are kept for the sheet).
 */
public final class FragmentNewMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final View divider;

    @NonNull
    public final ComposeView infoBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContentLoadingProgressBar loadingView;

    /**
     * Null until setTitle is called, even if the layout gives the toolbar a title of its own.
     */
    @Nullable
    private String title;

    @Nullable
    private String hint;

    /**
     * False until setAllowPublic is called; nothing in this binding reads it.
     */
    private boolean allowPublic;

    @Nullable
    private HashtagSelectionListener listener;

    private FragmentNewMessageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull SearchView searchView, @NonNull View divider, @NonNull ComposeView infoBanner,
            @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar loadingView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.divider = divider;
        this.infoBanner = infoBanner;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        toolbar.setTitle(title);
    }

    @Nullable
    public String getHint() {
        return hint;
    }

    public void setHint(@Nullable String hint) {
        this.hint = hint;
        searchView.setQueryHint(hint);
    }

    public boolean getAllowPublic() {
        return allowPublic;
    }

    public void setAllowPublic(boolean allowPublic) {
        this.allowPublic = allowPublic;
    }

    @Nullable
    public HashtagSelectionListener getListener() {
        return listener;
    }

    public void setListener(@Nullable HashtagSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_message, parent, attachToParent);
        // The six views are looked up by id with no null check, so the layout must hold every one
        // of these ids, and its root must be a LinearLayout for the cast.
        return new FragmentNewMessageBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.searchView), root.findViewById(R.id.divider),
                root.findViewById(R.id.infoBanner), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.loadingView));
    }
}
