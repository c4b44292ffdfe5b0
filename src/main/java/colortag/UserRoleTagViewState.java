/*
 * Immutable value pairing a color index and a Shade with a UserRoleType. equals, hashCode and
 * toString use all three fields. The index is compared by value, while the shade and role are
 * compared by identity.
 */
package colortag;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.design.system.core.Shade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRoleTagViewState {
    private final int colorIndex;

    @NotNull
    private final Shade shade;

    @NotNull
    private final UserRoleType role;

    public UserRoleTagViewState(int i, @NotNull Shade shade, @NotNull UserRoleType userRoleType) {
        this.colorIndex = i;
        this.shade = shade;
        this.role = userRoleType;
    }

    public final int getColorIndex() {
        return this.colorIndex;
    }

    @NotNull
    public final UserRoleType getRole() {
        return this.role;
    }

    @NotNull
    public final Shade getShade() {
        return this.shade;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRoleTagViewState)) {
            return false;
        }
        UserRoleTagViewState userRoleTagViewState = (UserRoleTagViewState) obj;
        // Shade and role use ==, so two states are equal only when they hold the same instances.
        return this.colorIndex == userRoleTagViewState.colorIndex && this.shade == userRoleTagViewState.shade && this.role == userRoleTagViewState.role;
    }

    public int hashCode() {
        // Computes (colorIndex * 31 + shade hash) * 31 + role hash, with int wrapping; index 1,
        // shade hash 4 and role hash 7 give 35 * 31 + 7 = 1092. Only the index is multiplied
        // before the shade is added, unlike ColoredTextViewState.
        return this.role.hashCode() + ((this.shade.hashCode() + (this.colorIndex * 31)) * 31);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("UserRoleTagViewState(colorIndex=");
        sb.append(this.colorIndex);
        sb.append(", shade=");
        sb.append(this.shade);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(')');
        return sb.toString();
    }
}
