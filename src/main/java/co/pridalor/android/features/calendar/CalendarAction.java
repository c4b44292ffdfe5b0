/*
 * Defines the actions a calendar screen can emit, as nested subclasses of an abstract base that
 * also implements EventInteraction. Three payload-free actions are singletons reached through
 * INSTANCE. OnTabChanged carries the selected CalendarTabs value and compares by it.
 */
package co.pridalor.android.features.calendar;

import app.social.EventInteraction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CalendarAction implements EventInteraction {

    private CalendarAction() { }

    // Constructor used by subclasses; the marker is always null.
    public CalendarAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OnCreateEventClick extends CalendarAction {
        /**
         * Shared singleton: with no equals override, instances compare by identity, and the
         * private constructor keeps INSTANCE the only one.
         */
        public static final OnCreateEventClick INSTANCE = new OnCreateEventClick();

        private OnCreateEventClick() {
            super(null);
        }
    }

    public static final class OnSearchClick extends CalendarAction {
        public static final OnSearchClick INSTANCE = new OnSearchClick();

        private OnSearchClick() {
            super(null);
        }
    }

    public static final class OnRefreshClick extends CalendarAction {
        public static final OnRefreshClick INSTANCE = new OnRefreshClick();

        private OnRefreshClick() {
            super(null);
        }
    }

    public static final class OnTabChanged extends CalendarAction {
        private final CalendarTabs tab;

        public OnTabChanged(CalendarTabs tab) {
            super(null);
            this.tab = tab;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnTabChanged)) return false;
            OnTabChanged that = (OnTabChanged) other;
            // Tabs are compared by reference, while hashCode dereferences tab, so a null tab
            // throws NullPointerException when hashed.
            return tab == that.tab;
        }

        @Override
        public int hashCode() {
            return tab.hashCode();
        }

        @Override
        public String toString() {
            return "OnTabChanged(tab=" + tab + ")";
        }
    }
}
