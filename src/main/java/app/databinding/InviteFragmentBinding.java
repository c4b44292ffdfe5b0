/*
 * Binds the invite_fragment layout, whose CoordinatorLayout root holds a collapsing app bar,
 * toolbar and title views, a creator avatar, action buttons and layouts, a status action view, two
 * Compose views, a fragment container, a recycler view and two included layouts. bind looks up all
 * 23 required children in a fixed order and binds each included layout to its own binding class as
 * soon as its view is found. It builds the instance only after every lookup succeeds. inflate
 * inflates the layout and calls bind, so both paths end in the same checks and the same
 * NullPointerException naming the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.ComponentStatusAction;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.IRLToolbarTitle;
import com.pridalor.ui.widget.UserImageView;

/**
 * Instances come only from bind, since the constructor is private. Each field is final, and every
 * field that holds a view was checked non-null before construction.
 */
public final class InviteFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Declared as CoordinatorLayout so getRoot can return it without a cast; bind casts the passed
     * view to this type.
     */
    private final CoordinatorLayout root;

    public final IRLAppBarLayout appBar;
    public final LinearLayout bottomActionView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final UserImageView creatorAvatar;
    public final LinearLayout eventActionLayout;
    /**
     * A custom view rather than a nested binding, found and cast like the other views.
     */
    public final ComponentStatusAction eventStatusAction;
    public final EmojiTextView expandTitleTextView;
    public final MaterialButton goToChatButton;
    /**
     * A nested binding, not a view. bind finds the included view by imageLayout and wraps it with
     * InviteImageBinding.bind.
     */
    public final InviteImageBinding imageLayout;
    public final ComposeView infoBanner;
    /**
     * Looked up by the id mInviteActionV rather than by a name matching this field.
     */
    public final FragmentContainerView inviteActionView;
    /**
     * Also a nested binding, built from the view with id mSuggestedV.
     */
    public final SuggestionsBinding suggestedLayout;
    public final MaterialButton mainActionButton;
    public final RecyclerView mainRecyclerView;
    public final ComposeView mediaLayout;
    public final TextView simpleTitleToolbar;
    public final NestedScrollView suggestionEventsLayout;
    public final EmojiEditText titleEditText;
    public final LinearLayout titleView;
    public final MaterialToolbar toolbar;
    public final Space toolbarImageSpace;
    public final LinearLayout toolbarImageView;
    public final IRLToolbarTitle toolbarTitleLayout;

    /**
     * Arguments are stored in declared order. Many share a type (four LinearLayouts, two
     * MaterialButtons, two ComposeViews), so swapping two would compile yet wire the wrong views
     * to the fields.
     */
    private InviteFragmentBinding(CoordinatorLayout root, IRLAppBarLayout appBar, LinearLayout bottomActionView, CollapsingToolbarLayout collapsingToolbar, UserImageView creatorAvatar, LinearLayout eventActionLayout, ComponentStatusAction eventStatusAction, EmojiTextView expandTitleTextView, MaterialButton goToChatButton, InviteImageBinding imageLayout, ComposeView infoBanner, FragmentContainerView inviteActionView, SuggestionsBinding suggestedLayout, MaterialButton mainActionButton, RecyclerView mainRecyclerView, ComposeView mediaLayout, TextView simpleTitleToolbar, NestedScrollView suggestionEventsLayout, EmojiEditText titleEditText, LinearLayout titleView, MaterialToolbar toolbar, Space toolbarImageSpace, LinearLayout toolbarImageView, IRLToolbarTitle toolbarTitleLayout) {
        this.root = root;
        this.appBar = appBar;
        this.bottomActionView = bottomActionView;
        this.collapsingToolbar = collapsingToolbar;
        this.creatorAvatar = creatorAvatar;
        this.eventActionLayout = eventActionLayout;
        this.eventStatusAction = eventStatusAction;
        this.expandTitleTextView = expandTitleTextView;
        this.goToChatButton = goToChatButton;
        this.imageLayout = imageLayout;
        this.infoBanner = infoBanner;
        this.inviteActionView = inviteActionView;
        this.suggestedLayout = suggestedLayout;
        this.mainActionButton = mainActionButton;
        this.mainRecyclerView = mainRecyclerView;
        this.mediaLayout = mediaLayout;
        this.simpleTitleToolbar = simpleTitleToolbar;
        this.suggestionEventsLayout = suggestionEventsLayout;
        this.titleEditText = titleEditText;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.toolbarImageSpace = toolbarImageSpace;
        this.toolbarImageView = toolbarImageView;
        this.toolbarTitleLayout = toolbarTitleLayout;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the CoordinatorLayout type
     * directly.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Each lookup searches the children of view and sits inside the previous success. The first
     * null therefore skips all later lookups and falls through to the error path with id naming
     * that view. No partial binding is returned or kept.
     */
    public static InviteFragmentBinding bind(View view){
        // id tracks the view currently looked up, for the error message
        int id = R.id.appBar;
        // appBar is checked first, so a layout lacking every view reports appBar.
        IRLAppBarLayout appBar = (IRLAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            id = R.id.bottomActionView;
            LinearLayout bottomActionView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottomActionView);
            if (bottomActionView != null) {
                id = R.id.collapsingToolbar;
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.collapsingToolbar);
                if (collapsingToolbar != null) {
                    id = R.id.creatorAvatar;
                    UserImageView creatorAvatar = (UserImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.creatorAvatar);
                    if (creatorAvatar != null) {
                        id = R.id.eventActionLayout;
                        LinearLayout eventActionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eventActionLayout);
                        if (eventActionLayout != null) {
                            id = R.id.eventStatusAction;
                            // A view with this id but of another type throws ClassCastException
                            // here instead of reaching the missing-view error.
                            ComponentStatusAction eventStatusAction = (ComponentStatusAction) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eventStatusAction);
                            if (eventStatusAction != null) {
                                id = R.id.expandTitleTextView;
                                EmojiTextView expandTitleTextView = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.expandTitleTextView);
                                if (expandTitleTextView != null) {
                                    id = R.id.goToChatButton;
                                    MaterialButton goToChatButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.goToChatButton);
                                    if (goToChatButton != null) {
                                        id = R.id.imageLayout;
                                        // Kept as a plain View, because only the nested binding
                                        // built from it is stored.
                                        View imageLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageLayout);
                                        if (imageLayout != null) {
                                            // Runs before the remaining lookups, so any exception
                                            // InviteImageBinding.bind throws propagates from here
                                            // instead of this method's own message.
                                            InviteImageBinding inviteImageBinding = InviteImageBinding.bind(imageLayout);
                                            id = R.id.infoBanner;
                                            ComposeView infoBanner = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.infoBanner);
                                            if (infoBanner != null) {
                                                id = R.id.mInviteActionV;
                                                // The local keeps the id's name but is stored as
                                                // inviteActionView.
                                                FragmentContainerView mInviteActionV = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mInviteActionV);
                                                if (mInviteActionV != null) {
                                                    id = R.id.mSuggestedV;
                                                    View mSuggestedV = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mSuggestedV);
                                                    if (mSuggestedV != null) {
                                                        // As with the image layout, this nested binding is
                                                        // created as soon as its view is found, before later
                                                        // views are checked.
                                                        SuggestionsBinding suggestionsBinding = SuggestionsBinding.bind(mSuggestedV);
                                                        id = R.id.mainActionButton;
                                                        MaterialButton mainActionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mainActionButton);
                                                        if (mainActionButton != null) {
                                                            id = R.id.mainRecyclerView;
                                                            RecyclerView mainRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mainRecyclerView);
                                                            if (mainRecyclerView != null) {
                                                                id = R.id.mediaLayout;
                                                                // The second ComposeView. Its position relative to
                                                                // infoBanner in the constructor call decides which
                                                                // field gets which view.
                                                                ComposeView mediaLayout = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mediaLayout);
                                                                if (mediaLayout != null) {
                                                                    id = R.id.simpleTitleToolbar;
                                                                    TextView simpleTitleToolbar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.simpleTitleToolbar);
                                                                    if (simpleTitleToolbar != null) {
                                                                        id = R.id.suggestionEventsLayout;
                                                                        NestedScrollView suggestionEventsLayout = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.suggestionEventsLayout);
                                                                        if (suggestionEventsLayout != null) {
                                                                            id = R.id.titleEditText;
                                                                            EmojiEditText titleEditText = (EmojiEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleEditText);
                                                                            if (titleEditText != null) {
                                                                                id = R.id.titleView;
                                                                                LinearLayout titleView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleView);
                                                                                if (titleView != null) {
                                                                                    id = R.id.toolbar;
                                                                                    // A MaterialToolbar, distinct from the
                                                                                    // simpleTitleToolbar TextView looked up earlier.
                                                                                    MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.toolbarImageSpace;
                                                                                        Space toolbarImageSpace = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbarImageSpace);
                                                                                        if (toolbarImageSpace != null) {
                                                                                            id = R.id.toolbarImageView;
                                                                                            LinearLayout toolbarImageView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbarImageView);
                                                                                            if (toolbarImageView != null) {
                                                                                                id = R.id.toolbarTitleLayout;
                                                                                                IRLToolbarTitle toolbarTitleLayout = (IRLToolbarTitle) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbarTitleLayout);
                                                                                                // Last of the 23 lookups; only past this check are
                                                                                                // all views known to exist.
                                                                                                if (toolbarTitleLayout != null) {
                                                                                                    // Casts view to CoordinatorLayout, so bind needs the
                                                                                                    // layout's root itself and not a parent of it. The
                                                                                                    // argument order must match the constructor's
                                                                                                    // parameters.
                                                                                                    return new InviteFragmentBinding((CoordinatorLayout) view,appBar,bottomActionView,collapsingToolbar,creatorAvatar,eventActionLayout,eventStatusAction,expandTitleTextView,goToChatButton,inviteImageBinding,infoBanner,mInviteActionV,suggestionsBinding,mainActionButton,mainRecyclerView,mediaLayout,simpleTitleToolbar,suggestionEventsLayout,titleEditText,titleView,toolbar,toolbarImageSpace,toolbarImageView,toolbarTitleLayout);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last value assigned before the failing lookup. For example, a missing
        // toolbar leaves R.id.toolbar, which getResourceName turns into a name of the form
        // package:type/entry for the message.
        String missingView = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }


    public static InviteFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so parent can supply layout parameters without the view being
        // added yet.
        View view = inflater.inflate(R.layout.invite_fragment, parent, false);
        if (attachToParent) {
            // The view is added only on request, and this step then needs a non-null parent.
            parent.addView(view);
        }

        // Because bind runs after attaching, a lookup failure throws with the view already added
        // to parent.
        return bind(view);
    }
}
