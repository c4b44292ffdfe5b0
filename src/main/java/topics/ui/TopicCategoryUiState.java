/*
 * Immutable value holding one topic category's id, icon, title, color name and chips. Equality,
 * hashing and text are all built from these five fields. Two instances are equal when every field
 * matches, with the chip list compared element by element.
 */
package topics.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicCategoryUiState {
    private final List<TopicChipUiState> categories;
    private final String colorName;
    private final String icon;
    private final long topicId;
    private final String title;

    /**
     * topicId is a primitive and needs no check, while the four references are rejected if null.
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through.
     */
    public TopicCategoryUiState(long topicId, String icon, String title, String colorName, List<TopicChipUiState> categories) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(colorName, "colorName");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.topicId = topicId;
        this.icon = icon;
        this.title = title;
        this.colorName = colorName;
        this.categories = categories;
    }

    public final List<TopicChipUiState> getCategories() {
        return this.categories;
    }

    public final String getColorName() {
        return this.colorName;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopicCategoryUiState)) {
            return false;
        }
        TopicCategoryUiState topicCategoryUiState = (TopicCategoryUiState) other;
        // The cheap long comparison runs before the string and list comparisons.
        if (this.topicId != topicCategoryUiState.topicId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, topicCategoryUiState.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, topicCategoryUiState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorName, topicCategoryUiState.colorName)) {
            return false;
        }
        // List equality depends on order and uses TopicChipUiState.equals for each chip.
        return Intrinsics.areEqual(this.categories, topicCategoryUiState.categories);
    }

    public int hashCode() {
        // Standard fold that multiplies by 31 over all five fields. For topicId 5, Long.hashCode
        // gives 5, so the chain starts at 5 * 31 plus the icon hash; int overflow just wraps.
        return (((((((Long.hashCode(this.topicId) * 31) + this.icon.hashCode()) * 31) + this.title.hashCode()) * 31) + this.colorName.hashCode()) * 31) + this.categories.hashCode();
    }

    public String toString() {
        // The id is printed under the label id, not topicId.
        return "TopicCategoryUiState(id=" + this.topicId + ", icon=" + this.icon + ", title=" + this.title + ", colorName=" + this.colorName + ", categories=" + this.categories + ')';
    }
}
