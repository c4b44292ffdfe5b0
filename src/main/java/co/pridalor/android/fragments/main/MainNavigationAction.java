/*
 * Closed set of navigation actions for the main screen. The base constructor is private, so only
 * the nested classes extend it, and a receiver can branch on the subtype with instanceof. Actions
 * with no data are singletons reached through INSTANCE and compared by identity, while
 * OnClickBottomNavItem carries the tapped BottomNavItem and compares by it.
 */
package co.pridalor.android.fragments.main;

import co.pridalor.android.fragments.main.navigation.BottomNavItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainNavigationAction {

    public static final class OnSearchAction extends MainNavigationAction {
        /**
         * No equals override, so equality is identity; the private constructor leaves INSTANCE as
         * the only value.
         */
        public static final OnSearchAction INSTANCE = new OnSearchAction();

        private OnSearchAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnClickBottomNavItem extends MainNavigationAction {
        private final BottomNavItem navItem;

        public OnClickBottomNavItem(BottomNavItem navItem) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(navItem, "navItem");
            this.navItem = navItem;
        }

        public final BottomNavItem getNavItem() {
            return this.navItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnClickBottomNavItem)) {
                return false;
            }
            // The items are compared with ==, so two actions are equal only when they hold the
            // same BottomNavItem instance.
            return this.navItem == ((OnClickBottomNavItem) obj).navItem;
        }

        @Override
        public int hashCode() {
            // Hashes the item itself, so equal actions, which hold the same item instance, share a
            // hash.
            return this.navItem.hashCode();
        }

        @Override
        public String toString() {
            return "OnClickBottomNavItem(navItem=" + this.navItem + ")";
        }
    }

    public static final class OnSettingsAction extends MainNavigationAction {
        public static final OnSettingsAction INSTANCE = new OnSettingsAction();

        private OnSettingsAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnReloadAction extends MainNavigationAction {
        public static final OnReloadAction INSTANCE = new OnReloadAction();

        private OnReloadAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnCloseAction extends MainNavigationAction {
        public static final OnCloseAction INSTANCE = new OnCloseAction();

        private OnCloseAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    private MainNavigationAction() {
    }

    /**
     * Subclasses call this with a null marker; the argument is ignored and the private constructor
     * runs.
     */
    public MainNavigationAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class OnScrollTopAction extends MainNavigationAction {
        public static final OnScrollTopAction INSTANCE = new OnScrollTopAction();

        private OnScrollTopAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnBackNavigationAction extends MainNavigationAction {
        public static final OnBackNavigationAction INSTANCE = new OnBackNavigationAction();

        private OnBackNavigationAction() {
            super((DefaultConstructorMarker) null);
        }
    }
}
