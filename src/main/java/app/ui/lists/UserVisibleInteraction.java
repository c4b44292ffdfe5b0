/*
 * Event carrying a Friend and an optional explore render scope. Two events are equal when both the
 * user and the scope match, and two null scopes count as matching.
 */
package app.ui.lists;

import app.social.EventInteraction;

import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.RenderScope;

import kotlin.jvm.internal.Intrinsics;

public final class UserVisibleInteraction implements EventInteraction {
    private final Friend user;
    private final RenderScope.ExploreRenderScope renderScope;

    /**
     * Only user is checked for null; renderScope may be null and is handled by equals, hashCode
     * and toString.
     */
    public UserVisibleInteraction(Friend user, RenderScope.ExploreRenderScope renderScope) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.renderScope = renderScope;
    }

    public final RenderScope.ExploreRenderScope getRenderScope() {
        return this.renderScope;
    }

    public final Friend getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserVisibleInteraction)) return false;
        UserVisibleInteraction that = (UserVisibleInteraction) other;
        if (!Intrinsics.areEqual(this.user, that.user)) return false;
        return Intrinsics.areEqual(this.renderScope, that.renderScope);
    }

    @Override
    public int hashCode() {
        int hash = this.user.hashCode();
        // For example, a null scope adds 0, so the hash is just user.hashCode()*31; a present
        // scope adds its own hash.
        return (hash * 31) + (this.renderScope == null ? 0 : this.renderScope.hashCode());
    }

    @Override
    public String toString() {
        return "UserVisibleInteraction(user=" + this.user + ", renderScope=" + this.renderScope + ")";
    }
}
