/*
 * Fixed set of content states for the discover screen, built as an abstract base with singleton
 * subclasses, two of which are grouped under ListContentType. toLayoutState turns the current
 * singleton into a MultiStateLayout.State that carries one of the MultiLayoutState singletons. The
 * public constructor that takes a DefaultConstructorMarker ignores the marker and forwards to the
 * private one; every subclass passes null for it.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.ui.widget.multistatelayout.MultiStateLayout;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiscoverContentType {
    private DiscoverContentType() {
    }

    public DiscoverContentType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Compares this with each singleton through Intrinsics.areEqual; none of these classes
     * override equals, so each test is identity. Each of the four INSTANCE values yields a new
     * State wrapping a different MultiLayoutState. Any other subclass falls through to the last
     * branch and throws NoWhenBranchMatchedException.
     */
    public final MultiStateLayout.State toLayoutState() {
        if (Intrinsics.areEqual(this, ListContentType.LoadingListContentType.INSTANCE)) {
            return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.ContentState.INSTANCE);
        } else if (Intrinsics.areEqual(this, ListContentType.EmptyListContentType.INSTANCE)) {
            return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.EmptyState.INSTANCE);
        } else if (Intrinsics.areEqual(this, ErrorContentType.INSTANCE)) {
            return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.ErrorState.INSTANCE);
        } else if (Intrinsics.areEqual(this, ContentReadyType.INSTANCE)) {
            return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.LoadingState.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class ContentReadyType extends DiscoverContentType {
        public static final DiscoverContentType.ContentReadyType INSTANCE = new DiscoverContentType.ContentReadyType();

        private ContentReadyType() {
            super(null);
        }
    }

    public static final class ErrorContentType extends DiscoverContentType {
        public static final DiscoverContentType.ErrorContentType INSTANCE = new DiscoverContentType.ErrorContentType();

        private ErrorContentType() {
            super(null);
        }
    }

    /**
     * Supertype shared by the empty-list and loading-list states; it adds no fields or behavior of
     * its own.
     */
    public abstract static class ListContentType extends DiscoverContentType {
        private ListContentType() {
            super(null);
        }

        public ListContentType(DefaultConstructorMarker marker) {
            this();
        }

        public static final class EmptyListContentType extends DiscoverContentType.ListContentType {
            public static final DiscoverContentType.ListContentType.EmptyListContentType INSTANCE = new DiscoverContentType.ListContentType.EmptyListContentType();

            private EmptyListContentType() {
                super(null);
            }
        }

        public static final class LoadingListContentType extends DiscoverContentType.ListContentType {
            public static final DiscoverContentType.ListContentType.LoadingListContentType INSTANCE = new DiscoverContentType.ListContentType.LoadingListContentType();

            private LoadingListContentType() {
                super(null);
            }
        }
    }
}
