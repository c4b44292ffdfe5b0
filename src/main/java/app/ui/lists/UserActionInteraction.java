/*
 * Event describing an action applied to a user. It holds the Friend, the PersonAction and an
 * optional render scope. Equality and hashing cover all three fields, and a null render scope is
 * allowed.
 */
package app.ui.lists;

import app.social.EventInteraction;

import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.RenderScope;
import com.pridalor.uimodel.PersonAction;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionInteraction implements EventInteraction {
    private final Friend user;
    private final PersonAction action;
    private final RenderScope renderScope;

    public UserActionInteraction(Friend user, PersonAction action, RenderScope renderScope) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(action, "action");
        this.user = user;
        this.action = action;
        this.renderScope = renderScope;
    }

    public final PersonAction getAction() {
        return this.action;
    }

    public final RenderScope getRenderScope() {
        return this.renderScope;
    }

    public final Friend getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference skips the field comparisons.
        if (this == other) return true;
        if (!(other instanceof UserActionInteraction)) return false;
        UserActionInteraction that = (UserActionInteraction) other;
        if (!Intrinsics.areEqual(this.user, that.user)) return false;
        // action is compared with != rather than equals, so two events match only when they hold
        // the very same action instance.
        if (this.action != that.action) return false;
        return Intrinsics.areEqual(this.renderScope, that.renderScope);
    }

    @Override
    public int hashCode() {
        int hash = this.user.hashCode();
        int result = hash * 31 + this.action.hashCode();
        // For example, a null render scope adds 0, giving (user.hashCode()*31 +
        // action.hashCode())*31; a present scope adds its own hash instead.
        return result * 31 + (this.renderScope == null ? 0 : this.renderScope.hashCode());
    }

    @Override
    public String toString() {
        return "UserActionInteraction(user=" + this.user + ", action=" + this.action + ", renderScope=" + this.renderScope + ")";
    }
}
