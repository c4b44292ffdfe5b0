/*
 * Value holder for a list of UserImageData and a description string. Equality, hashing and
 * toString all cover both fields, so two states with equal lists and equal text compare equal.
 */
package typing;

import com.pridalor.core.model.chat.UserImageData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TypingUIState {

    private final List<UserImageData> userImages;
    private final String description;

    public TypingUIState(List<UserImageData> userImages, String description) {
        // Both arguments are rejected when null, which is why hashCode can call hashCode on them
        // with no null checks.
        Intrinsics.checkNotNullParameter(userImages, "userImages");
        Intrinsics.checkNotNullParameter(description, "description");
        // The list is stored as passed, without a copy, so later changes by the caller alter this
        // state and its hash.
        this.userImages = userImages;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final List<UserImageData> getUserImages() {
        return userImages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypingUIState)) return false;
        TypingUIState typingUIState = (TypingUIState) other;
        if (!Intrinsics.areEqual(userImages, typingUIState.userImages)) return false;
        if (!Intrinsics.areEqual(description, typingUIState.description)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a list hash of 2 and a description hash of 5 give 2 * 31 + 5 = 67.
        return (userImages.hashCode() * 31) + description.hashCode();
    }

    @Override
    public String toString() {
        return "TypingUIState(userImages=" + userImages + ", description=" + description + ")";
    }
}
