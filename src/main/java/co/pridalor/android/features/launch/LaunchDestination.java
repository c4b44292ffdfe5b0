/*
 * Models where the app goes at launch as one of three shapes. Onboarding and Home each wrap a
 * required DeepLinkAction and compare by it, so two instances of the same subclass with equal
 * links are equal and hash alike. Loading holds nothing and is a single shared instance with no
 * equals override, so it compares by identity. Callers tell the shapes apart by their subclass and
 * read the link through getPendingDeepLink.
 */
package co.pridalor.android.features.launch;

import app.deeplink.DeepLinkAction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LaunchDestination {

    private LaunchDestination() {
    }

    /**
     * The marker argument is ignored; subclasses pass null here only to reach the private
     * constructor.
     */
    public LaunchDestination(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Onboarding extends LaunchDestination {

        private final DeepLinkAction pendingDeepLink;

        public Onboarding(DeepLinkAction pendingDeepLink) {
            super(null);
            // Rejects a null link at construction, which lets hashCode and toString use the field
            // without their own null checks.
            Intrinsics.checkNotNullParameter(pendingDeepLink, "pendingDeepLink");
            this.pendingDeepLink = pendingDeepLink;
        }

        public final DeepLinkAction getPendingDeepLink() {
            return pendingDeepLink;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Matches only Onboarding, so an Onboarding and a Home holding the same link are not
            // equal even though their hash codes match.
            if (!(o instanceof Onboarding)) {
                return false;
            }
            Onboarding other = (Onboarding) o;
            return Intrinsics.areEqual(pendingDeepLink, other.pendingDeepLink);
        }

        @Override
        public int hashCode() {
            // Equal to the link's own hash code, consistent with equals comparing the link alone.
            return pendingDeepLink.hashCode();
        }

        @Override
        public String toString() {
            return "Onboarding(pendingDeepLink=" + pendingDeepLink + ")";
        }
    }

    public static final class Home extends LaunchDestination {

        private final DeepLinkAction pendingDeepLink;

        public Home(DeepLinkAction pendingDeepLink) {
            super(null);
            Intrinsics.checkNotNullParameter(pendingDeepLink, "pendingDeepLink");
            this.pendingDeepLink = pendingDeepLink;
        }

        public final DeepLinkAction getPendingDeepLink() {
            return pendingDeepLink;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Same rule as Onboarding: a Home never equals an Onboarding, whatever link each
            // holds.
            if (!(o instanceof Home)) {
                return false;
            }
            Home other = (Home) o;
            return Intrinsics.areEqual(pendingDeepLink, other.pendingDeepLink);
        }

        @Override
        public int hashCode() {
            return pendingDeepLink.hashCode();
        }

        @Override
        public String toString() {
            return "Home(pendingDeepLink=" + pendingDeepLink + ")";
        }
    }

    public static final class Loading extends LaunchDestination {

        /**
         * The only instance, since the constructor is private; equality falls back to identity and
         * toString to the default Object form.
         */
        public static final Loading instance = new Loading();

        private Loading() {
            super(null);
        }
    }
}
