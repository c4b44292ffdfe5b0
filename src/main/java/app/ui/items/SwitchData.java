/*
 * Immutable description of one switch row: a title prefix, titles and optional subtitles for the
 * checked and unchecked states, header, checked, enabled, available and checkbox-visible flags,
 * and title and subtitle colors. The mask constructor fills omitted values, with unchecked text
 * falling back to checked text and colors to default color resources. equals and hashCode cover
 * all twelve fields, while InteractiveSwitchItem uses only the title prefix to decide that two
 * rows have the same content.
 */
package app.ui.items;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import co.pridalor.android.R;

public final class SwitchData {
    private final Integer checkedSubtitle;
    private final int checkedTitle;
    private final boolean enabled;
    private final boolean isAvailable;
    private final boolean isCheckboxVisible;
    private final boolean isChecked;
    private final boolean isHeader;
    private final int subtitleColor;
    private final int titleColor;
    /**
     * The only field that InteractiveSwitchItem.hasSameContent compares.
     */
    private final int titlePrefix;
    private final Integer uncheckedSubtitle;
    private final int uncheckedTitle;

    public SwitchData(int titlePrefix, int checkedTitle, int uncheckedTitle, Integer checkedSubtitle, Integer uncheckedSubtitle, boolean isHeader, boolean isChecked, boolean enabled, boolean isAvailable, boolean isCheckboxVisible, int titleColor, int subtitleColor) {
        this.titlePrefix = titlePrefix;
        this.checkedTitle = checkedTitle;
        this.uncheckedTitle = uncheckedTitle;
        this.checkedSubtitle = checkedSubtitle;
        this.uncheckedSubtitle = uncheckedSubtitle;
        this.isHeader = isHeader;
        this.isChecked = isChecked;
        this.enabled = enabled;
        this.isAvailable = isAvailable;
        this.isCheckboxVisible = isCheckboxVisible;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
    }

    // An omitted unchecked subtitle falls back to the (possibly defaulted) checked subtitle.
    public /* synthetic */ SwitchData(int titlePrefix, int checkedTitle, int uncheckedTitle, Integer checkedSubtitle, Integer uncheckedSubtitle, boolean isHeader, boolean isChecked, boolean enabled, boolean isAvailable, boolean isCheckboxVisible, int titleColor, int subtitleColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask mark omitted arguments: 4 copies checkedTitle into uncheckedTitle, 8 clears
        // checkedSubtitle, 32 clears isHeader, 128, 256 and 512 set enabled, isAvailable and
        // isCheckboxVisible to true, and 1024 and 2048 pick R.color.titleDefault and
        // R.color.subtitleDefault. titlePrefix, checkedTitle and isChecked have no default.
        // Example: mask 20 with checkedTitle 7 and checkedSubtitle 9 gives uncheckedTitle 7 and
        // uncheckedSubtitle 9, while mask 24 makes both subtitles null.
        this(titlePrefix, checkedTitle, (mask & 4) != 0 ? checkedTitle : uncheckedTitle, (mask & 8) != 0 ? null : checkedSubtitle, (mask & 16) != 0 ? ((mask & 8) != 0 ? null : checkedSubtitle) : uncheckedSubtitle, (mask & 32) != 0 ? false : isHeader, isChecked, (mask & 128) != 0 ? true : enabled, (mask & 256) != 0 ? true : isAvailable, (mask & 512) != 0 ? true : isCheckboxVisible, (mask & 1024) != 0 ? R.color.titleDefault : titleColor, (mask & 2048) != 0 ? R.color.subtitleDefault : subtitleColor);
    }

    public final Integer getCheckedSubtitle() {
        return this.checkedSubtitle;
    }

    public final int getCheckedTitle() {
        return this.checkedTitle;
    }

    public final int getSubtitleColor() {
        return this.subtitleColor;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final int getTitlePrefix() {
        return this.titlePrefix;
    }

    public final Integer getUncheckedSubtitle() {
        return this.uncheckedSubtitle;
    }

    public final int getUncheckedTitle() {
        return this.uncheckedTitle;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final boolean isCheckboxVisible() {
        return this.isCheckboxVisible;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchData)) {
            return false;
        }
        SwitchData switchData = (SwitchData) other;
        // Every field takes part, so two rows differing only in a color or in availability are
        // unequal.
        return this.titlePrefix == switchData.titlePrefix && this.checkedTitle == switchData.checkedTitle && this.uncheckedTitle == switchData.uncheckedTitle && Intrinsics.areEqual(this.checkedSubtitle, switchData.checkedSubtitle) && Intrinsics.areEqual(this.uncheckedSubtitle, switchData.uncheckedSubtitle) && this.isHeader == switchData.isHeader && this.isChecked == switchData.isChecked && this.enabled == switchData.enabled && this.isAvailable == switchData.isAvailable && this.isCheckboxVisible == switchData.isCheckboxVisible && this.titleColor == switchData.titleColor && this.subtitleColor == switchData.subtitleColor;
    }

    public int hashCode() {
        int hashCode = ((((this.titlePrefix * 31) + this.checkedTitle) * 31) + this.uncheckedTitle) * 31;
        Integer checkedSubtitle = this.checkedSubtitle;
        int result = (hashCode + (checkedSubtitle == null ? 0 : checkedSubtitle.hashCode())) * 31;
        Integer uncheckedSubtitle = this.uncheckedSubtitle;
        // A 31-multiplier chain over all twelve fields in constructor order, with null subtitles
        // as 0 and flags as 1 or 0; int overflow simply wraps.
        return ((((((((((((((result + (uncheckedSubtitle != null ? uncheckedSubtitle.hashCode() : 0)) * 31) + (this.isHeader ? 1 : 0)) * 31) + (this.isChecked ? 1 : 0)) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.isAvailable ? 1 : 0)) * 31) + (this.isCheckboxVisible ? 1 : 0)) * 31) + this.titleColor) * 31) + this.subtitleColor;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public String toString() {
        int titlePrefix = this.titlePrefix;
        int checkedTitle = this.checkedTitle;
        int uncheckedTitle = this.uncheckedTitle;
        Integer checkedSubtitle = this.checkedSubtitle;
        Integer uncheckedSubtitle = this.uncheckedSubtitle;
        boolean isHeader = this.isHeader;
        boolean isChecked = this.isChecked;
        boolean enabled = this.enabled;
        boolean isAvailable = this.isAvailable;
        boolean isCheckboxVisible = this.isCheckboxVisible;
        int titleColor = this.titleColor;
        int subtitleColor = this.subtitleColor;
        return "SwitchData(titlePrefix=" + titlePrefix + ", checkedTitle=" + checkedTitle + ", uncheckedTitle=" + uncheckedTitle + ", checkedSubtitle=" + checkedSubtitle + ", uncheckedSubtitle=" + uncheckedSubtitle + ", isHeader=" + isHeader + ", isChecked=" + isChecked + ", enabled=" + enabled + ", isAvailable=" + isAvailable + ", isCheckboxVisible=" + isCheckboxVisible + ", titleColor=" + titleColor + ", subtitleColor=" + subtitleColor + ")";
    }
}
