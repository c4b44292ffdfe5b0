/*
 * Closed set of user events from the discover screen, each a nested subclass of one abstract base:
 * screen load, pull to refresh, search text changes, submit, clear, focus, shortcut picks by
 * position, welnovel text changes and template clicks. Events without data are single shared
 * INSTANCE objects with private constructors, so a receiver can compare them by identity or with
 * instanceof. Events with data are immutable value holders whose equals, hashCode and toString
 * depend only on their one field, so two events carrying the same value are equal.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiscoverEvent2 {

    private DiscoverEvent2() {}

    /**
     * Every subclass calls this with null; the marker is ignored and the call only forwards to the
     * private constructor.
     */
    public DiscoverEvent2(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ScreenLoaded extends DiscoverEvent2 {
        /**
         * Payloadless events keep Object's identity equals, which works because the private
         * constructor leaves INSTANCE as the only object of the class.
         */
        public static final ScreenLoaded INSTANCE = new ScreenLoaded();

        private ScreenLoaded() {
            super(null);
        }
    }

    public static final class PullToRefresh extends DiscoverEvent2 {
        public static final PullToRefresh INSTANCE = new PullToRefresh();

        private PullToRefresh() {
            super(null);
        }
    }

    /**
     * Carries the search field's current text, which construction rejects when null, so getInput,
     * hashCode and toString never see a null.
     */
    public static final class SearchInputChange extends DiscoverEvent2 {
        private final String input;

        public SearchInputChange(String input) {
            super(null);
            // Checked before assignment so a null input fails at the call site, with the parameter
            // name "input" in the exception.
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
        }

        public final String getInput() {
            return input;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchInputChange)) return false;
            SearchInputChange other = (SearchInputChange) o;
            if (!Intrinsics.areEqual(this.input, other.input)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.input.hashCode();
        }

        @Override
        public String toString() {
            return "SearchInputChange(input=" + this.input + ")";
        }
    }

    public static final class SearchSubmitted extends DiscoverEvent2 {
        public static final SearchSubmitted INSTANCE = new SearchSubmitted();

        private SearchSubmitted() {
            super(null);
        }
    }

    public static final class SearchCleared extends DiscoverEvent2 {
        public static final SearchCleared INSTANCE = new SearchCleared();

        private SearchCleared() {
            super(null);
        }
    }

    public static final class SearchFocused extends DiscoverEvent2 {
        public static final SearchFocused INSTANCE = new SearchFocused();

        private SearchFocused() {
            super(null);
        }
    }

    /**
     * Identifies a shortcut by its int position; no range check is made here, so negative or
     * out-of-range values are kept as given.
     */
    public static final class SearchShortcutSelect extends DiscoverEvent2 {
        private final int position;

        public SearchShortcutSelect(int position) {
            super(null);
            this.position = position;
        }

        public final int getPosition() {
            return position;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchShortcutSelect)) return false;
            SearchShortcutSelect other = (SearchShortcutSelect) o;
            if (this.position != other.position) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so position 3 hashes to 3 and equal
            // positions hash alike.
            return Integer.hashCode(this.position);
        }

        @Override
        public String toString() {
            return "SearchShortcutSelect(position=" + this.position + ")";
        }
    }

    /**
     * Same shape as SearchInputChange but a separate type: the instanceof test in equals keeps a
     * WelnovelInputChange and a SearchInputChange with identical text unequal.
     */
    public static final class WelnovelInputChange extends DiscoverEvent2 {
        private final String input;

        public WelnovelInputChange(String input) {
            super(null);
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
        }

        public final String getInput() {
            return input;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WelnovelInputChange)) return false;
            WelnovelInputChange other = (WelnovelInputChange) o;
            if (!Intrinsics.areEqual(this.input, other.input)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.input.hashCode();
        }

        @Override
        public String toString() {
            return "WelnovelInputChange(input=" + this.input + ")";
        }
    }

    public static final class WelnovelTemplateClick extends DiscoverEvent2 {
        private final WelnoVelTemplate template;

        public WelnovelTemplateClick(WelnoVelTemplate template) {
            super(null);
            // The template must be non-null. Equality and hashing use WelnoVelTemplate's own equals
            // and hashCode.
            Intrinsics.checkNotNullParameter(template, "template");
            this.template = template;
        }

        public final WelnoVelTemplate getTemplate() {
            return template;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WelnovelTemplateClick)) return false;
            WelnovelTemplateClick other = (WelnovelTemplateClick) o;
            if (!Intrinsics.areEqual(this.template, other.template)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.template.hashCode();
        }

        @Override
        public String toString() {
            // The output embeds the template's own toString.
            return "WelnovelTemplateClick(template=" + this.template + ")";
        }
    }
}
