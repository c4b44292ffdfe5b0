/*
 * Lists the one-off outcomes the DorbeDor screen emits, each typed as ExploreEffectContract: going
 * back, asking for contact permission and showing invitations. None carries data, so each is a
 * single shared INSTANCE behind a private constructor and is compared by identity.
 */
package co.pridalor.android.features.people.ui;

import app.ui.lists.ExploreEffectContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DorbeDorEffect implements ExploreEffectContract {
    private DorbeDorEffect() {
    }

    public DorbeDorEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NavigateBack extends DorbeDorEffect {
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
            super(null);
        }
    }

    public static final class RequestContactPermission extends DorbeDorEffect {
        public static final RequestContactPermission INSTANCE = new RequestContactPermission();

        private RequestContactPermission() {
            super(null);
        }
    }

    public static final class ShowInvitations extends DorbeDorEffect {
        public static final ShowInvitations INSTANCE = new ShowInvitations();

        private ShowInvitations() {
            super(null);
        }
    }
}
