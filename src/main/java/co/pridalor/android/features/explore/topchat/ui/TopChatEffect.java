/*
 * Describes the one-off effects the top chat screen emits through ExploreEffectContract: open a
 * thread, dismiss, or open a group. The subclasses that hold data get value equality, hashing and
 * a readable toString over their single field. Dismiss carries no data and is one shared instance
 * compared by identity.
 */
package co.pridalor.android.features.explore.topchat.ui;

import co.pridalor.android.features.chat.ChatParameters;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lists.ExploreEffectContract;

/**
 * Sealed with a private constructor, so only the nested classes below can be effects.
 */
public sealed class TopChatEffect implements ExploreEffectContract {
    private TopChatEffect() {}

    public static final class NavigateToThreadDetailsScreen extends TopChatEffect {
        private final ChatParameters chatParameters;

        public NavigateToThreadDetailsScreen(ChatParameters chatParameters) {
            super();
            // Rejects a null ChatParameters up front with a named-parameter error, which also lets
            // hashCode call chatParameters.hashCode() without a null test.
            Intrinsics.checkNotNullParameter(chatParameters, "chatParameters");
            this.chatParameters = chatParameters;
        }

        public final ChatParameters getChatParameters() {
            return this.chatParameters;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof NavigateToThreadDetailsScreen)) {
                return false;
            }
            // Equality goes through ChatParameters.equals via areEqual, so two effects built from
            // equal parameters match even when they are distinct objects.
            if(!Intrinsics.areEqual(this.chatParameters, ((NavigateToThreadDetailsScreen)other).chatParameters)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.chatParameters.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToThreadDetailsScreen(chatParameters=" + this.chatParameters + ")";
        }
    }

    /**
     * Carries no data, so callers use INSTANCE; equals is not overridden, and matching relies on
     * that single instance.
     */
    public static final class Dismiss extends TopChatEffect {
        public static final Dismiss INSTANCE = new Dismiss();
        private Dismiss() {
            super();
        }
    }

    public static final class GoToGroup extends TopChatEffect {
        private final long groupId;

        public GoToGroup(long groupId) {
            super();
            this.groupId = groupId;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GoToGroup)) {
                return false;
            }
            // Compares the primitive ids directly, so GoToGroup(5) equals any other GoToGroup(5).
            return this.groupId == ((GoToGroup)other).groupId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            return "GoToGroup(groupId=" + this.groupId + ")";
        }
    }
}
