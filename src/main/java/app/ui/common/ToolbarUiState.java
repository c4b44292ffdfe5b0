/*
 * Immutable value holding the fifteen settings that describe a toolbar: icons, which parts are
 * shown, avatar data, title and subtitle texts, and status bar and animation flags. Nothing is
 * validated or changed after construction. A new state is made through copy, which takes every
 * value explicitly, or through copy$default, whose mask picks which values come from an existing
 * state. equals and hashCode cover all fifteen fields, so two states built from equal values
 * compare equal and hash alike.
 */
package app.ui.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import co.pridalor.android.R;

public final class ToolbarUiState {
    /**
     * Drawable resource id; the defaulting constructor fills in R.drawable.overflow_icon when its
     * mask bit 1 is set.
     */
    private final int overflowIcon;
    private final int navigationIcon;
    private final boolean showMainContent;
    private final boolean showAvatar;
    /**
     * Untyped and may be null; equality and hashing defer to its own equals and hashCode.
     */
    private final Object avatarData;
    private final boolean showTitle;
    /**
     * title, subtitle and subtitleHint may each be null; hashing and equality handle null
     * explicitly.
     */
    private final String title;
    private final boolean showSubtitle;
    private final String subtitle;
    /**
     * Boxed so it can be null, which hashes as 0.
     */
    private final Integer subtitleDrawable;
    private final String subtitleHint;
    private final boolean lightStatusBar;
    private final boolean enableSubtitleAnimation;
    private final boolean showImage;
    private final int simpleToolbarTitle;

    /**
     * Stores every argument as given, with no checks; reference arguments such as avatarData and
     * title are held as passed.
     */
    public ToolbarUiState(int overflowIcon, int navigationIcon, boolean showMainContent, boolean showAvatar, Object avatarData, boolean showTitle, String title, boolean showSubtitle, String subtitle, Integer subtitleDrawable, String subtitleHint, boolean lightStatusBar, boolean enableSubtitleAnimation, boolean showImage, int simpleToolbarTitle) {
        this.overflowIcon = overflowIcon;
        this.navigationIcon = navigationIcon;
        this.showMainContent = showMainContent;
        this.showAvatar = showAvatar;
        this.avatarData = avatarData;
        this.showTitle = showTitle;
        this.title = title;
        this.showSubtitle = showSubtitle;
        this.subtitle = subtitle;
        this.subtitleDrawable = subtitleDrawable;
        this.subtitleHint = subtitleHint;
        this.lightStatusBar = lightStatusBar;
        this.enableSubtitleAnimation = enableSubtitleAnimation;
        this.showImage = showImage;
        this.simpleToolbarTitle = simpleToolbarTitle;
    }

    public final int getOverflowIcon() {
        return this.overflowIcon;
    }

    public final int getNavigationIcon() {
        return this.navigationIcon;
    }

    public final boolean getShowMainContent() {
        return this.showMainContent;
    }

    public final boolean getShowAvatar() {
        return this.showAvatar;
    }

    public final Object getAvatarData() {
        return this.avatarData;
    }

    public final boolean getShowTitle() {
        return this.showTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean getShowSubtitle() {
        return this.showSubtitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Returns null whenever null was passed in.
     */
    public final Integer getSubtitleDrawable() {
        return this.subtitleDrawable;
    }

    public final String getSubtitleHint() {
        return this.subtitleHint;
    }

    public final boolean getLightStatusBar() {
        return this.lightStatusBar;
    }

    public final boolean getEnableSubtitleAnimation() {
        return this.enableSubtitleAnimation;
    }

    public final boolean getShowImage() {
        return this.showImage;
    }

    public final int getSimpleToolbarTitle() {
        return this.simpleToolbarTitle;
    }

    /**
     * Builds a fresh state purely from the arguments; none of the receiver's fields are read, so
     * every value must be supplied.
     */
    public final ToolbarUiState copy(int overflowIcon, int navigationIcon, boolean showMainContent, boolean showAvatar, Object avatarData, boolean showTitle, String title, boolean showSubtitle, String subtitle, Integer subtitleDrawable, String subtitleHint, boolean lightStatusBar, boolean enableSubtitleAnimation, boolean showImage, int simpleToolbarTitle) {
        return new ToolbarUiState(overflowIcon, navigationIcon, showMainContent, showAvatar, avatarData, showTitle, title, showSubtitle, subtitle, subtitleDrawable, subtitleHint, lightStatusBar, enableSubtitleAnimation, showImage, simpleToolbarTitle);
    }

    // each set bit in mask keeps the current value of the matching field
    public static ToolbarUiState copy$default(ToolbarUiState state, int overflowIcon, int navigationIcon, boolean showMainContent, boolean showAvatar, Object avatarData, boolean showTitle, String title, boolean showSubtitle, String subtitle, Integer subtitleDrawable, String subtitleHint, boolean lightStatusBar, boolean enableSubtitleAnimation, boolean showImage, int simpleToolbarTitle, int mask, Object marker) {
        // overflowIcon keeps the state's stored value here, not R.drawable.overflow_icon; that
        // drawable default applies only in the defaulting constructor.
        if ((mask & 1) != 0) {
            overflowIcon = state.overflowIcon;
        }

        if ((mask & 2) != 0) {
            navigationIcon = state.navigationIcon;
        }

        if ((mask & 4) != 0) {
            showMainContent = state.showMainContent;
        }

        if ((mask & 8) != 0) {
            showAvatar = state.showAvatar;
        }

        if ((mask & 16) != 0) {
            avatarData = state.avatarData;
        }

        if ((mask & 32) != 0) {
            showTitle = state.showTitle;
        }

        // Bits 64 and up are resolved inline as the arguments are passed to copy.
        return state.copy(overflowIcon, navigationIcon, showMainContent, showAvatar, avatarData, showTitle, (mask & 64) != 0 ? state.title : title, (mask & 128) != 0 ? state.showSubtitle : showSubtitle, (mask & 256) != 0 ? state.subtitle : subtitle, (mask & 512) != 0 ? state.subtitleDrawable : subtitleDrawable, (mask & 1024) != 0 ? state.subtitleHint : subtitleHint, (mask & 2048) != 0 ? state.lightStatusBar : lightStatusBar, (mask & 4096) != 0 ? state.enableSubtitleAnimation : enableSubtitleAnimation, (mask & 8192) != 0 ? state.showImage : showImage, (mask & 16384) != 0 ? state.simpleToolbarTitle : simpleToolbarTitle);
    }

    /**
     * Only bits 1, 4096 and 8192 apply defaults: overflowIcon becomes
     * R.drawable.overflow_icon, enableSubtitleAnimation becomes true and showImage becomes
     * false. Every other argument is used as given, whatever its bit. Mask 12289 applies all three
     * defaults.
     */
    public ToolbarUiState(int overflowIcon, int navigationIcon, boolean showMainContent, boolean showAvatar, Object avatarData, boolean showTitle, String title, boolean showSubtitle, String subtitle, Integer subtitleDrawable, String subtitleHint, boolean lightStatusBar, boolean enableSubtitleAnimation, boolean showImage, int simpleToolbarTitle, int mask, DefaultConstructorMarker marker) {
        // Unlike copy$default, a set bit here substitutes a fixed default rather than a value from
        // an existing state; marker is never read.
        this((mask & 1) != 0 ? R.drawable.overflow_icon : overflowIcon, navigationIcon, showMainContent, showAvatar, avatarData, showTitle, title, showSubtitle, subtitle, subtitleDrawable, subtitleHint, lightStatusBar, (mask & 4096) != 0 ? true : enableSubtitleAnimation, (mask & 8192) != 0 ? false : showImage, simpleToolbarTitle);
    }

    /**
     * Lists every field as name=value in declaration order; null references appear as the text
     * null.
     */
    public String toString() {
        return "ToolbarUIState(overflowIcon=" + this.overflowIcon + ", navigationIcon=" + this.navigationIcon + ", showMainContent=" + this.showMainContent + ", showAvatar=" + this.showAvatar + ", avatarData=" + this.avatarData + ", showTitle=" + this.showTitle + ", title=" + this.title + ", showSubtitle=" + this.showSubtitle + ", subtitle=" + this.subtitle + ", subtitleDrawable=" + this.subtitleDrawable + ", subtitleHint=" + this.subtitleHint + ", lightStatusBar=" + this.lightStatusBar + ", enableSubtitleAnimation=" + this.enableSubtitleAnimation + ", showImage=" + this.showImage + ", simpleToolbarTitle=" + this.simpleToolbarTitle + ")";
    }

    /**
     * Folds the fields in declaration order with multiplier 31, booleans as 1 or 0 and nulls as 0,
     * over the same fields equals compares. Example: overflowIcon 2 and navigationIcon 3 start at
     * 2 * 31 + 3 = 65. int overflow wraps silently.
     */
    public int hashCode() {
        int result = this.overflowIcon * 31 + this.navigationIcon;
        result = result * 31 + (this.showMainContent ? 1 : 0);
        result = result * 31 + (this.showAvatar ? 1 : 0);
        // avatarData's hashCode must agree with its equals for this hash to stay consistent with
        // equals.
        result = result * 31 + (this.avatarData == null ? 0 : this.avatarData.hashCode());
        result = result * 31 + (this.showTitle ? 1 : 0);
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.showSubtitle ? 1 : 0);
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.subtitleDrawable == null ? 0 : this.subtitleDrawable.hashCode());
        result = result * 31 + (this.subtitleHint != null ? this.subtitleHint.hashCode() : 0);
        result = result * 31 + (this.lightStatusBar ? 1 : 0);
        result = result * 31 + (this.enableSubtitleAnimation ? 1 : 0);
        result = result * 31 + (this.showImage ? 1 : 0);
        return result * 31 + this.simpleToolbarTitle;
    }

    /**
     * The same reference returns true at once, and null or any other type returns false. Otherwise
     * fields are compared in declaration order, and the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToolbarUiState) {
                ToolbarUiState state = (ToolbarUiState)other;
                // Primitive fields compare by value; the reference fields below go through
                // Intrinsics.areEqual.
                if (this.overflowIcon != state.overflowIcon) {
                    return false;
                }

                if (this.navigationIcon != state.navigationIcon) {
                    return false;
                }

                if (this.showMainContent != state.showMainContent) {
                    return false;
                }

                if (this.showAvatar != state.showAvatar) {
                    return false;
                }

                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if (!Intrinsics.areEqual(this.avatarData, state.avatarData)) {
                    return false;
                }

                if (this.showTitle != state.showTitle) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.title, state.title)) {
                    return false;
                }

                if (this.showSubtitle != state.showSubtitle) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
                    return false;
                }

                // subtitleDrawable is a boxed Integer, so it goes through areEqual to compare
                // values rather than references.
                if (!Intrinsics.areEqual(this.subtitleDrawable, state.subtitleDrawable)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.subtitleHint, state.subtitleHint)) {
                    return false;
                }

                if (this.lightStatusBar != state.lightStatusBar) {
                    return false;
                }

                if (this.enableSubtitleAnimation != state.enableSubtitleAnimation) {
                    return false;
                }

                if (this.showImage != state.showImage) {
                    return false;
                }

                if (this.simpleToolbarTitle != state.simpleToolbarTitle) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reached for the same reference, or when all fifteen fields matched.
        return true;
    }
}
