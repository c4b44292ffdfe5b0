/*
 * Immutable value for one topic chip: a name, a selected flag and a color name, compared, hashed
 * and printed by all three.
 */
package topics.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TopicChipUiState {
    private final String colorName;
    private final boolean isSelected;
    private final String name;

    public TopicChipUiState(String name, boolean isSelected, String colorName) {
        // Only the two strings need null checks; isSelected is a primitive.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(colorName, "colorName");
        this.name = name;
        this.isSelected = isSelected;
        this.colorName = colorName;
    }

    public final String getColorName() {
        return this.colorName;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopicChipUiState)) {
            return false;
        }
        TopicChipUiState topicChipUiState = (TopicChipUiState) other;
        if (!Intrinsics.areEqual(this.name, topicChipUiState.name)) {
            return false;
        }
        if (this.isSelected != topicChipUiState.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.colorName, topicChipUiState.colorName);
    }

    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        boolean selected = this.isSelected;
        // The flag contributes 1 when selected and 0 otherwise.
        int selectedHash = selected ? 1 : 0;
        if (selectedHash != 0) {
            selectedHash = 1;
        }
        // Example: two chips with the same name and color differ in hash by exactly 31, since the
        // flag is added before the last multiply by 31.
        return ((hashCode + selectedHash) * 31) + this.colorName.hashCode();
    }

    public String toString() {
        return "TopicChipUiState(name=" + this.name + ", isSelected=" + this.isSelected + ", colorName=" + this.colorName + ')';
    }

    public final boolean isSelected() {
        return this.isSelected;
    }
}
