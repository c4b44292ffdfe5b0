/*
 * Describes a button's configuration as one of two immutable value types: TextButton, with a
 * required label and optional leading and trailing painters, and IconButton, with a single
 * required painter. Each subclass passes its values up to the base constructor, which fixes the
 * button type to Normal or Icon. The subclass then checks the required references and stores its
 * own copies, and its overridden getters read those copies. The mask constructors take the bit
 * pattern the Kotlin compiler emits for default arguments, put the default in place of each
 * flagged argument and then delegate. Equality, hashing and the string form each cover every
 * stored subclass field, so props built from equal values compare equal and hash alike.
 */
package com.pridalor.welnovel.design.system.buttons;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the values both button kinds share; only type is read through the base, while each
 * subclass overrides the other getters with its own fields.
 */
public abstract class ButtonProps {
    private final ButtonStyleType styleType;
    /**
     * Never chosen by the caller: TextButton always passes Normal and IconButton always passes
     * Icon, and getType returns it.
     */
    private final ButtonType type;
    private final boolean destructive;
    /**
     * Has no getter in the base class; each subclass exposes size through its own getSize.
     */
    private final ButtonSize size;
    private final ButtonActiveState activeState;
    private final boolean loading;

    /**
     * Private, so subclasses reach it only through the marker constructor below.
     */
    private ButtonProps(ButtonStyleType buttonStyleType, ButtonType buttonType, boolean isDestructive, ButtonSize buttonSize, ButtonActiveState buttonActiveState, boolean isLoading) {
        this.styleType = buttonStyleType;
        this.type = buttonType;
        this.destructive = isDestructive;
        this.size = buttonSize;
        this.activeState = buttonActiveState;
        this.loading = isLoading;
    }

    /**
     * The marker argument is never read; subclasses pass null, and it only gives this overload a
     * signature distinct from the private one.
     */
    public ButtonProps(ButtonStyleType buttonStyleType, ButtonType buttonType, boolean isDestructive, ButtonSize buttonSize, ButtonActiveState buttonActiveState, boolean isLoading, DefaultConstructorMarker marker) {
        this(buttonStyleType, buttonType, isDestructive, buttonSize, buttonActiveState, isLoading);
    }

    public abstract ButtonStyleType getStyleType();

    /**
     * The one concrete getter in the base, returning the type fixed by the subclass constructor.
     */
    public ButtonType getType() { return type; }

    public abstract boolean isDestructive();

    public abstract ButtonActiveState getActiveState();

    public abstract boolean isLoading();

    /**
     * Labelled button whose type is always Normal; either painter may be null.
     */
    public static final class TextButton extends ButtonProps {
        public static final int STABILITY = 8;
        private final Painter leadingIcon;
        private final String text;
        private final Painter trailingIcon;
        private final ButtonStyleType styleType;
        private final boolean destructive;
        private final ButtonSize size;
        private final ButtonActiveState activeState;
        private final boolean loading;

        // Applies the default argument values for every bit set in mask.
        public TextButton(Painter leadingIcon, String text, Painter trailingIcon, ButtonStyleType styleType, boolean destructive, ButtonSize size, ButtonActiveState activeState, boolean loading, int mask, DefaultConstructorMarker marker) {
            // Bit 1 clears leadingIcon, 4 clears trailingIcon, 8 selects Primary, 0x10 makes
            // destructive false, 0x20 selects size M, 0x40 selects Default and 0x80 makes loading
            // false; bit 2 is skipped because text has no default. For example, mask 0x24 gives a
            // null trailing icon and size M and keeps every other argument as passed.
            this((mask & 1) != 0 ? null : leadingIcon, text, (mask & 4) != 0 ? null : trailingIcon,
                    (mask & 8) != 0 ? ButtonStyleType.Primary : styleType, (mask & 0x10) != 0 ? false : destructive,
                    (mask & 0x20) != 0 ? ButtonSize.M : size, (mask & 0x40) != 0 ? ButtonActiveState.Default : activeState,
                    (mask & 0x80) != 0 ? false : loading);
        }

        public TextButton(Painter leadingIcon, String text, Painter trailingIcon, ButtonStyleType styleType, boolean destructive, ButtonSize size, ButtonActiveState activeState, boolean loading) {
            // Java requires the super call first, so the base copies are stored before the null
            // checks run; a null required argument still makes the constructor throw.
            super(styleType, ButtonType.Normal, destructive, size, activeState, loading, null);
            // Each check throws, naming the parameter given, when its value is null; the two icons
            // are not checked and may be null.
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(styleType, "buttonStyleType");
            Intrinsics.checkNotNullParameter(size, "buttonSize");
            Intrinsics.checkNotNullParameter(activeState, "buttonActiveState");

            this.leadingIcon = leadingIcon;
            this.text = text;
            this.trailingIcon = trailingIcon;
            this.styleType = styleType;
            this.destructive = destructive;
            this.size = size;
            this.activeState = activeState;
            this.loading = loading;
        }

        public final Painter getLeadingIcon() { return leadingIcon; }

        public final String getText() {
            return this.text;
        }

        public final Painter getTrailingIcon() { return trailingIcon; }

        @Override
        public ButtonStyleType getStyleType() { return styleType; }

        @Override
        public boolean isDestructive() { return destructive; }

        /**
         * Not an override, since the base declares no size getter; code holding a plain
         * ButtonProps must cast to reach it.
         */
        public ButtonSize getSize() { return size; }

        @Override
        public ButtonActiveState getActiveState() { return activeState; }

        @Override
        public boolean isLoading() { return loading; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextButton)) {
                return false;
            }
            TextButton that = (TextButton) other;
            // areEqual compares without failing on null, so two null icons count as equal; the
            // enum fields below compare by identity, which is enough for enum constants.
            if (!Intrinsics.areEqual(leadingIcon, that.leadingIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(text, that.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(trailingIcon, that.trailingIcon)) {
                return false;
            }
            if (styleType != that.styleType) {
                return false;
            }
            if (destructive != that.destructive) {
                return false;
            }
            if (size != that.size) {
                return false;
            }
            if (activeState != that.activeState) {
                return false;
            }
            return loading == that.loading;
        }

        @Override
        public int hashCode() {
            // Combines the same eight fields as equals, multiplying by 31 at each step; a null
            // icon adds 0 and each boolean adds 1 or 0, so equal props always hash alike.
            int result = leadingIcon == null ? 0 : leadingIcon.hashCode();
            result = result * 31 + text.hashCode();
            result = result * 31 + (trailingIcon != null ? trailingIcon.hashCode() : 0);
            result = result * 31 + styleType.hashCode();
            result = result * 31 + (destructive ? 1 : 0);
            result = result * 31 + size.hashCode();
            result = result * 31 + activeState.hashCode();
            result = result * 31 + (loading ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // The labels use the parameter names from the null checks rather than the field names.
            return "TextButton(leadingIcon=" + leadingIcon + ", text=" + text + ", trailingIcon=" + trailingIcon
                    + ", buttonStyleType=" + styleType + ", isDestructive=" + destructive + ", buttonSize=" + size
                    + ", buttonActiveState=" + activeState + ", isLoading=" + loading + ")";
        }
    }

    /**
     * Button shown as a single painter; its type is always Icon.
     */
    public static final class IconButton extends ButtonProps {
        public static final int STABILITY = 8;
        private final Painter icon;
        private final ButtonStyleType styleType;
        private final boolean destructive;
        private final ButtonSize size;
        private final ButtonActiveState activeState;
        private final boolean loading;

        // Applies the default argument values for every bit set in mask.
        public IconButton(Painter icon, ButtonStyleType styleType, boolean destructive, ButtonSize size, ButtonActiveState activeState, boolean loading, int mask, DefaultConstructorMarker marker) {
            // Bit 1 would stand for icon, which has no default and is passed through unchanged;
            // bits 2, 4, 8, 0x10 and 0x20 select Primary, false, M, Default and false. Mask 0x3E
            // therefore builds a Primary, non-destructive, size M, Default, non-loading button
            // from the icon alone.
            this(icon, (mask & 2) != 0 ? ButtonStyleType.Primary : styleType, (mask & 4) != 0 ? false : destructive,
                    (mask & 8) != 0 ? ButtonSize.M : size, (mask & 0x10) != 0 ? ButtonActiveState.Default : activeState,
                    (mask & 0x20) != 0 ? false : loading);
        }

        public IconButton(Painter icon, ButtonStyleType styleType, boolean destructive, ButtonSize size, ButtonActiveState activeState, boolean loading) {
            super(styleType, ButtonType.Icon, destructive, size, activeState, loading, null);
            // Unlike in TextButton, the painter is required here, so a null icon throws.
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(styleType, "buttonStyleType");
            Intrinsics.checkNotNullParameter(size, "buttonSize");
            Intrinsics.checkNotNullParameter(activeState, "buttonActiveState");

            this.icon = icon;
            this.styleType = styleType;
            this.destructive = destructive;
            this.size = size;
            this.activeState = activeState;
            this.loading = loading;
        }

        public final Painter getIcon() {
            return this.icon;
        }

        @Override
        public ButtonStyleType getStyleType() { return styleType; }

        @Override
        public boolean isDestructive() { return destructive; }

        /**
         * Like TextButton's, this is a separate method rather than an override of the base.
         */
        public ButtonSize getSize() { return size; }

        @Override
        public ButtonActiveState getActiveState() { return activeState; }

        @Override
        public boolean isLoading() { return loading; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IconButton)) {
                return false;
            }
            IconButton that = (IconButton) other;
            // The null-safe comparison still works, though the constructor already rejects a null
            // icon.
            if (!Intrinsics.areEqual(icon, that.icon)) {
                return false;
            }
            if (styleType != that.styleType) {
                return false;
            }
            if (destructive != that.destructive) {
                return false;
            }
            if (size != that.size) {
                return false;
            }
            if (activeState != that.activeState) {
                return false;
            }
            return loading == that.loading;
        }

        @Override
        public int hashCode() {
            // No null guard is needed because the constructor rejects a null icon; the remaining
            // steps follow the same 31-multiplier scheme as TextButton.
            int result = icon.hashCode();
            result = result * 31 + styleType.hashCode();
            result = result * 31 + (destructive ? 1 : 0);
            result = result * 31 + size.hashCode();
            result = result * 31 + activeState.hashCode();
            result = result * 31 + (loading ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "IconButton(icon=" + icon + ", buttonStyleType=" + styleType + ", isDestructive=" + destructive
                    + ", buttonSize=" + size + ", buttonActiveState=" + activeState + ", isLoading=" + loading + ")";
        }
    }
}
