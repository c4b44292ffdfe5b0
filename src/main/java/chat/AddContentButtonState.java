/*
 * Immutable value holding a button's visibility, an int icon and a non-null description, with
 * equality, hashing and text form built from all three fields.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddContentButtonState {
    private final boolean isVisible;
    private final int icon;
    @NotNull
    private final String description;

    public AddContentButtonState(boolean isVisible, int icon, @NotNull String description) {
        // A null description throws here, so the object can never hold one and hashCode can call
        // description.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(description, "description");
        this.isVisible = isVisible;
        this.icon = icon;
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    public final int getIcon() {
        return icon;
    }

    public final boolean isVisible() {
        return isVisible;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof AddContentButtonState)) return false;

        AddContentButtonState other = (AddContentButtonState) o;
        if (this.isVisible != other.isVisible) return false;
        if (this.icon != other.icon) return false;
        // Intrinsics.areEqual is a null-tolerant equals; the description is compared by value, not
        // by reference.
        if (!Intrinsics.areEqual(this.description, other.description)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int visible = isVisible ? 1 : 0;
        // Example: visible true and icon 5 give (1 * 31 + 5) * 31 = 1116, plus the description's
        // hash; states that are equal therefore hash equally.
        return ((((visible * 31) + icon) * 31) + description.hashCode());
    }

    @Override
    public String toString() {
        return "AddContentButtonState(isVisible=" + isVisible + ", icon=" + icon + ", description=" + description + ")";
    }
}
