/*
 * Holds direct references to the views of the explore screen layout: a collapsing toolbar area,
 * two tab-layout and pager pairs, a search view, a Compose filter, search empty and text layouts,
 * and a retry block. inflate creates the layout and passes it to bind. bind looks up each required
 * child by id in a fixed order and builds the immutable holder. The first view that is not found
 * stops the lookup and raises an exception naming that id. Callers use getRoot as the screen's
 * content view and the public fields to wire up behaviour.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.avatar2.ButtonTextBinding;

import co.pridalor.android.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;
import com.pridalor.ui.widget.ScalableTabLayout;

public final class ExploreFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * bind casts the layout root to CoordinatorLayout, so a root of any other type fails with a
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final ComposeView categoriesFilter;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final MaterialButton exploreButton;

    @NonNull
    public final ViewPager2 explorePager;

    @NonNull
    public final IRLSearchView exploreSearchView;

    @NonNull
    public final ScalableTabLayout exploreTabLayout;

    /**
     * A nested binding for an included layout, not a view; its own fields reach the views inside
     * the included block.
     */
    @NonNull
    public final ButtonTextBinding retryView;

    @NonNull
    public final LinearLayout searchEmptyLayout;

    @NonNull
    public final ViewPager2 searchPager;

    @NonNull
    public final ScalableTabLayout searchTabLayout;

    @NonNull
    public final LinearLayout searchTextLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Space toolbarSpace;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has
     * succeeded; no field is ever null.
     */
    private ExploreFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton cancelButton, @NonNull ComposeView categoriesFilter,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull MaterialButton exploreButton, @NonNull ViewPager2 explorePager,
            @NonNull IRLSearchView exploreSearchView, @NonNull ScalableTabLayout exploreTabLayout,
            @NonNull ButtonTextBinding retryView, @NonNull LinearLayout searchEmptyLayout,
            @NonNull ViewPager2 searchPager, @NonNull ScalableTabLayout searchTabLayout,
            @NonNull LinearLayout searchTextLayout, @NonNull MaterialToolbar toolbar,
            @NonNull Space toolbarSpace) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.categoriesFilter = categoriesFilter;
        this.collapsingToolbar = collapsingToolbar;
        this.exploreButton = exploreButton;
        this.explorePager = explorePager;
        this.exploreSearchView = exploreSearchView;
        this.exploreTabLayout = exploreTabLayout;
        this.retryView = retryView;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchPager = searchPager;
        this.searchTabLayout = searchTabLayout;
        this.searchTextLayout = searchTextLayout;
        this.toolbar = toolbar;
        this.toolbarSpace = toolbarSpace;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params; the view is added
        // explicitly afterwards, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.explore_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        // Any break leaves this block and falls through to the exception; the return inside is
        // reached only after all fourteen lookups succeed.
        missingId: {
            id = R.id.cancelButton;
            // findChildViewById searches the views beneath rootView; the cast throws
            // ClassCastException if the id belongs to a view of another type, a case the null
            // checks do not cover.
            MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.categoriesFilter;
            ComposeView categoriesFilter = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoriesFilter == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.exploreButton;
            MaterialButton exploreButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exploreButton == null) {
                break missingId;
            }

            id = R.id.explorePager;
            ViewPager2 explorePager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (explorePager == null) {
                break missingId;
            }

            id = R.id.exploreSearchView;
            IRLSearchView exploreSearchView = (IRLSearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exploreSearchView == null) {
                break missingId;
            }

            id = R.id.exploreTabLayout;
            ScalableTabLayout exploreTabLayout = (ScalableTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exploreTabLayout == null) {
                break missingId;
            }

            id = R.id.retryView;
            // Kept as a plain View because it is the root of the included layout, handed to that
            // layout's own binder.
            View retryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }
            // ButtonTextBinding.bind resolves the views inside the included layout and can throw
            // for its own missing ids.
            ButtonTextBinding binding_retryView = ButtonTextBinding.bind(retryView);

            id = R.id.searchEmptyLayout;
            LinearLayout searchEmptyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyLayout == null) {
                break missingId;
            }

            id = R.id.searchPager;
            ViewPager2 searchPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchPager == null) {
                break missingId;
            }

            id = R.id.searchTabLayout;
            ScalableTabLayout searchTabLayout = (ScalableTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchTabLayout == null) {
                break missingId;
            }

            id = R.id.searchTextLayout;
            LinearLayout searchTextLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchTextLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarSpace;
            Space toolbarSpace = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarSpace == null) {
                break missingId;
            }

            return new ExploreFragmentBinding((CoordinatorLayout) rootView, cancelButton,
                    categoriesFilter, collapsingToolbar, exploreButton, explorePager,
                    exploreSearchView, exploreTabLayout, binding_retryView, searchEmptyLayout,
                    searchPager, searchTabLayout, searchTextLayout, toolbar, toolbarSpace);
        }
        // getResourceName returns a "package:type/entry" string. Example: if only the toolbar is
        // absent, the eleven lookups before it succeed, id still holds R.id.toolbar, and the
        // message ends in "id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
