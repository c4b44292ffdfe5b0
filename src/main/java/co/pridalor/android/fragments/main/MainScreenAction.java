/*
 * Closed set of actions sent to the main screen: lifecycle points (startup, resume, pause),
 * refresh, a bottom navigation tap and a change in notification permission. The base constructor
 * is private, so only the nested classes extend it. Actions without data are singletons compared
 * by identity. The two that carry data compare and hash by that data.
 */
package co.pridalor.android.fragments.main;

import co.pridalor.android.fragments.main.navigation.BottomNavItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainScreenAction {

    public static final class OnClickBottomNavigateItem extends MainScreenAction {
        private final BottomNavItem navItem;

        public OnClickBottomNavigateItem(BottomNavItem navItem) {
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
            if (!(obj instanceof OnClickBottomNavigateItem)) {
                return false;
            }
            // The items are compared with ==, so actions are equal only when they hold the same
            // BottomNavItem instance.
            return this.navItem == ((OnClickBottomNavigateItem) obj).navItem;
        }

        @Override
        public int hashCode() {
            // Hashes the item itself, which agrees with the reference comparison in equals.
            return this.navItem.hashCode();
        }

        @Override
        public String toString() {
            return "OnClickBottomNavigateItem(navItem=" + this.navItem + ")";
        }
    }

    private MainScreenAction() {
    }

    public MainScreenAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class OnNotificationPermissionChanged extends MainScreenAction {
        private final boolean isGranted;

        /**
         * A primitive boolean needs no null check, unlike the nav item above.
         */
        public OnNotificationPermissionChanged(boolean isGranted) {
            super((DefaultConstructorMarker) null);
            this.isGranted = isGranted;
        }

        public final boolean isGranted() {
            return this.isGranted;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnNotificationPermissionChanged)) {
                return false;
            }
            // Equal exactly when both carry the same permission result.
            return this.isGranted == ((OnNotificationPermissionChanged) obj).isGranted;
        }

        @Override
        public int hashCode() {
            // Maps the flag to 1 or 0: true returns 1 at once, while false falls through to the
            // second test and returns 0, so the hash agrees with equals.
            boolean granted = this.isGranted;
            if (granted) {
                return 1;
            }
            return granted ? 1 : 0;
        }

        @Override
        public String toString() {
            return "OnNotificationPermissionChanged(isGranted=" + this.isGranted + ")";
        }
    }

    public static final class OnRefreshAction extends MainScreenAction {
        /**
         * Singletons such as this one have no equals override, so all uses compare INSTANCE by
         * identity.
         */
        public static final OnRefreshAction INSTANCE = new OnRefreshAction();

        private OnRefreshAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnResumeAction extends MainScreenAction {
        public static final OnResumeAction INSTANCE = new OnResumeAction();

        private OnResumeAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnStartupAction extends MainScreenAction {
        public static final OnStartupAction INSTANCE = new OnStartupAction();

        private OnStartupAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnPauseAction extends MainScreenAction {
        public static final OnPauseAction INSTANCE = new OnPauseAction();

        private OnPauseAction() {
            super((DefaultConstructorMarker) null);
        }
    }
}
