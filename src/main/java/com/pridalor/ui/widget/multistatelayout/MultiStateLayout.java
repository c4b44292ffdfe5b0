/*
 * A FrameLayout that swaps between its first declared child, which is treated as content, and
 * loading, empty and error views. Each non-content view is built lazily from its StateEntry source
 * the first time it is shown. It is tagged with its StateType, inserted at index 0 and recorded in
 * shownStates. Every state change then shows only the child whose tag matches and sets all others
 * to GONE. render is the public entry point; the setters swap a state's source and drop any view
 * already built for it, and detaching clears only the bookkeeping.
 */
package com.pridalor.ui.widget.multistatelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;

import util.callback.Consumer;

import com.pridalor.ui.widget.multistatelayout.interactivestate.default_.DefaultErrorInteractiveStateView;

import app.chat.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import multistate.StateEntry;

import co.pridalor.android.R;

public final class MultiStateLayout extends FrameLayout implements Consumer<MultiStateLayout.State> {
    
    /**
     * Holds the loading, empty and error entries that createStateView searches. CONTENT has no
     * entry, so content is never created through it.
     */
    private final List<StateEntry> states;
    private final StateEntry emptyState;
    private final StateEntry errorState;
    private final StateEntry loadingState;
    /**
     * Types whose view is currently attached as a child; showState checks it so a state view is
     * built at most once while attached.
     */
    private final List<StateType> shownStates;
    /**
     * -1 is MATCH_PARENT for both width and height, so each state view fills the layout.
     */
    private final ViewGroup.LayoutParams childLayoutParams;
    /**
     * Starts as the default error view created in the constructor; after
     * setErrorInteractiveStateView it returns the view passed there.
     */
    private DefaultErrorInteractiveStateView errorInteractiveStateView;
    
    /**
     * removeStateView runs before the add because, after a detach, the list is empty but the old
     * view is still a child; removing it keeps a single child per type.
     */
    private final void showState(StateType stateType) {
        if (shownStates.contains(stateType)) {
            return;
        }
        View view = createStateView(stateType);
        removeStateView(stateType);
        shownStates.add(stateType);
        addView(view, 0, childLayoutParams);
    }
    
    private final void clearShownStates() {
        if (!shownStates.isEmpty()) {
            shownStates.clear();
        }
    }
    
    /**
     * Uses the first entry whose type matches. An InteractiveView source hands back the same View
     * object each call, while a Layout2 source inflates a new view. A type with no entry, such as
     * CONTENT, throws NoSuchElementException.
     */
    private final View createStateView(StateType stateType) {
        for (StateEntry candidate : states) {
            if (candidate.getStateType() == stateType) {
                StateEntry stateEntry = candidate;
                StateSource stateSource = stateEntry.getSource();
                View view;
                if (stateSource instanceof StateSource.InteractiveView) {
                    view = ((StateSource.InteractiveView) stateSource).getView();
                } else if (stateSource instanceof StateSource.Layout2) {
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    view = ContextExtensionsKt.inflateView$default(context, ((StateSource.Layout2) stateSource).getLayoutResId(), null, false, 6, null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // removeStateView and updateVisibility find state views only through this tag,
                // comparing by reference.
                view.setTag(stateType);
                return view;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
    
    /**
     * Loading and empty fall back to the bundled layouts when the attribute is absent, but error
     * falls back to -1. setLayoutResId skips -1, so without an errorLayout attribute the error
     * state keeps its interactive view.
     */
    private final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateLayout, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026eLayout, defStyleAttr, 0)");
        try {
            int loadingLayoutResId = typedArray.getResourceId(R.styleable.MultiStateLayout_loadingLayout, R.layout.layout_state_loading);
            int emptyLayoutResId = typedArray.getResourceId(R.styleable.MultiStateLayout_emptyLayout, R.layout.layout_state_empty);
            int errorLayoutResId = typedArray.getResourceId(R.styleable.MultiStateLayout_errorLayout, -1);
            // Runs from the constructor after the entries exist and before any state is shown, so
            // XML choices take effect on first display.
            MultiStateLayoutKt.setLayoutResId(loadingState, loadingLayoutResId);
            MultiStateLayoutKt.setLayoutResId(emptyState, emptyLayoutResId);
            MultiStateLayoutKt.setLayoutResId(errorState, errorLayoutResId);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle();
        }
    }
    
    /**
     * Only child 0 is tagged CONTENT. Any other children declared in XML keep their own tags, so
     * updateVisibility hides them on every state change unless a tag happens to equal the
     * requested type.
     */
    private final void markContentChild() {
        View child = getChildAt(0);
        if (child != null) {
            StateType stateType = StateType.CONTENT;
            child.setTag(stateType);
            shownStates.add(stateType);
        }
    }
    
    /**
     * Removes only the first child carrying the tag; showState keeps one per type, so that is
     * normally the only one.
     */
    private final void removeStateView(StateType stateType) {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        View selectedView = null;
        while (iterator.hasNext()) {
            View child = iterator.next();
            if (child.getTag() == stateType) {
                selectedView = child;
                break;
            }
        }
        if (selectedView != null) {
            removeView(selectedView);
        }
    }
    
    /**
     * Each of the four MultiLayoutState singletons maps to one show method. Its constructor is
     * private, so no other subclass can reach here from outside.
     */
    private final void applyState(MultiLayoutState multiLayoutState) {
        if (Intrinsics.areEqual(multiLayoutState, MultiLayoutState.ContentState.INSTANCE)) {
            showContent();
        } else if (Intrinsics.areEqual(multiLayoutState, MultiLayoutState.EmptyState.INSTANCE)) {
            showEmpty();
        } else if (Intrinsics.areEqual(multiLayoutState, MultiLayoutState.ErrorState.INSTANCE)) {
            showError();
        } else if (Intrinsics.areEqual(multiLayoutState, MultiLayoutState.LoadingState.INSTANCE)) {
            showLoading();
        }
    }
    
    /**
     * The content child is never created or removed, only made visible. If the XML declared no
     * children, this state hides every view.
     */
    private final void showContent() {
        updateVisibility(StateType.CONTENT);
    }
    
    private final void showEmpty() {
        showState(StateType.EMPTY);
        updateVisibility(StateType.EMPTY);
    }
    
    private final void showError() {
        showState(StateType.ERROR);
        updateVisibility(StateType.ERROR);
    }
    
    private final void showLoading() {
        showState(StateType.LOADING);
        updateVisibility(StateType.LOADING);
    }
    
    /**
     * Visits every child. GONE rather than INVISIBLE means hidden children take no layout space.
     */
    private final void updateVisibility(StateType stateType) {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            boolean visible = false;
            if (child.getTag() == stateType) {
                visible = true;
            }
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    
    @Override
    public void render(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        applyState(state.getLayoutState());
    }
    
    /**
     * Only the list is cleared and the state views stay attached. The next show of a type
     * therefore rebuilds its view and removes the old one first; showContent does not consult the
     * list.
     */
    @Override
    protected void onDetachedFromWindow() {
        clearShownStates();
        super.onDetachedFromWindow();
    }
    
    /**
     * Runs after the XML children have been added, so child 0 is the first child declared in the
     * layout file.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Recording CONTENT here keeps shownStates consistent with the attached children; the
        // CONTENT tag itself is what showContent relies on.
        markContentChild();
    }
    
    /**
     * Dropping both the attached view and its record forces the next showEmpty to add the new view
     * instead of returning early.
     */
    public final void setEmptyInteractiveView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        removeStateView(StateType.EMPTY);
        shownStates.remove(StateType.EMPTY);
        emptyState.setSource(new StateSource.InteractiveView(view));
    }
    
    /**
     * Removes an already created error view before switching the source and getter. The new view
     * is added the next time the error state is created.
     */
    public final void setErrorInteractiveStateView(DefaultErrorInteractiveStateView value) {
        Intrinsics.checkNotNullParameter(value, "value");
        removeStateView(StateType.ERROR);
        shownStates.remove(StateType.ERROR);
        errorState.setSource(new StateSource.InteractiveView(value));
        this.errorInteractiveStateView = value;
    }
    
    /**
     * Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, the
     * two-argument constructor passes mask 4, keeping attrs and using style 0.
     */
    public MultiStateLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    public MultiStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Built first because errorState below wraps this same instance as its source.
        errorInteractiveStateView = new DefaultErrorInteractiveStateView(context);
        emptyState = new StateEntry(StateType.EMPTY, new StateSource.Layout2(R.layout.layout_state_empty));
        errorState = new StateEntry(StateType.ERROR, new StateSource.InteractiveView(errorInteractiveStateView));
        loadingState = new StateEntry(StateType.LOADING, new StateSource.Layout2(R.layout.layout_state_loading));
        // Fixes the search order used by createStateView; each type appears once, so the order
        // does not change which entry matches.
        states = kotlin.collections.CollectionsKt.listOf(new StateEntry[]{loadingState, emptyState, errorState});
        shownStates = new ArrayList<>();
        childLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        // Must come last, since it overwrites sources on the entries just created.
        readAttributes(attrs, defStyleAttr);
    }
    
    public MultiStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }
    
    public final DefaultErrorInteractiveStateView getErrorInteractiveStateView() {
        return errorInteractiveStateView;
    }
    
    /**
     * Value wrapper passed to render; equality and hash follow layoutState, whose four values are
     * singletons.
     */
    public static final class State {
        private final MultiLayoutState layoutState;
        
        public State(MultiLayoutState multiLayoutState) {
            Intrinsics.checkNotNullParameter(multiLayoutState, "multiLayoutState");
            this.layoutState = multiLayoutState;
        }
        
        public final MultiLayoutState getLayoutState() {
            return this.layoutState;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            if (!Intrinsics.areEqual(this.layoutState, state.layoutState)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.layoutState.hashCode();
        }
        
        @Override
        public String toString() {
            return "State(multiLayoutState=" + this.layoutState + ')';
        }
    }
    
    /**
     * The private constructor means only the four nested singletons can extend it, which is what
     * lets applyState compare against each INSTANCE.
     */
    public abstract static class MultiLayoutState {
        private MultiLayoutState() {
        }
        
        public static final class ContentState extends MultiLayoutState {
            
            public static final MultiLayoutState.ContentState INSTANCE;
            
            static {
                ContentState instance = new ContentState();
                INSTANCE = instance;
            }
            
            private ContentState() {
            }
        }
        
        public static final class EmptyState extends MultiLayoutState {
            
            public static final MultiLayoutState.EmptyState INSTANCE;
            
            static {
                EmptyState instance = new EmptyState();
                INSTANCE = instance;
            }
            
            private EmptyState() {
            }
        }
        
        public static final class ErrorState extends MultiLayoutState {
            
            public static final MultiLayoutState.ErrorState INSTANCE;
            
            static {
                ErrorState instance = new ErrorState();
                INSTANCE = instance;
            }
            
            private ErrorState() {
            }
        }
        
        public static final class LoadingState extends MultiLayoutState {
            
            public static final MultiLayoutState.LoadingState INSTANCE;
            
            static {
                LoadingState instance = new LoadingState();
                INSTANCE = instance;
            }
            
            private LoadingState() {
            }
        }
    }
}
