/*
 * Base type for list entries, with default behaviour that subclasses can override. It provides a
 * mutable selection flag and fixed checkable, expanded and pinned flags. Its comparison hooks by
 * default report no shared content and no payload change.
 */
package app.social;

public abstract class DataItem {

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Initialised to true and final, so isCheckable returns true unless a subclass overrides it.
     */
    private final boolean checkable = true;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private boolean expanded;

    public boolean isPinned() {
        return pinned;
    }

    private boolean pinned;

    public String getDescription2() {
        return "";
    }

    public String getKey2() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public  boolean hasSameContent(final DataItem otherItem) {
        return false;
    }

    public  String getLabel() {
        return "";
    }

    /**
     * Rejects a null argument first, then falls back to equals through areEqual, which means
     * reference identity unless a subclass overrides equals.
     */
    public boolean isSameAs(DataItem other) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        return kotlin.jvm.internal.Intrinsics.areEqual(this, other);
    }

    public boolean hasPayloadChange(final DataItem dataItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        return false;
    }

    public Object getChangePayload(final DataItem otherItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherItem, "other");
        return null;
    }

}
