/*
 * Immutable value holder pairing a color index and a Shade with a text value. equals, hashCode and
 * toString all use the three fields, so two states match only when index, text and shade all
 * match. The shade is compared by identity rather than with equals.
 */
package colortag;

import com.pridalor.design.system.core.Shade;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColoredTextViewState {
    private final int colorIndex;

    @NotNull
    private final Shade shade;

    @NotNull
    private final String textValue;

    public ColoredTextViewState(int i, @NotNull String str, @NotNull Shade shade) {
        this.colorIndex = i;
        this.textValue = str;
        this.shade = shade;
    }

    public final int getColorIndex() {
        return this.colorIndex;
    }

    @NotNull
    public final Shade getShade() {
        return this.shade;
    }

    @NotNull
    public final String getTextValue() {
        return this.textValue;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoredTextViewState)) {
            return false;
        }
        ColoredTextViewState coloredTextViewState = (ColoredTextViewState) obj;
        // Intrinsics.areEqual is a null-tolerant equals, so text is compared by content. The shade
        // uses ==, so equal shades must be the same instance.
        return this.colorIndex == coloredTextViewState.colorIndex && Intrinsics.areEqual(this.textValue, coloredTextViewState.textValue) && this.shade == coloredTextViewState.shade;
    }

    public int hashCode() {
        // Computes (colorIndex * 31 + text hash) * 31 + shade hash with wrapping int arithmetic;
        // index 2, text hash 10 and shade hash 5 give (62 + 10) * 31 + 5 = 2237.
        return this.shade.hashCode() + (((this.colorIndex * 31) + this.textValue.hashCode()) * 31);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("ColoredTextViewState(colorIndex=");
        sb.append(this.colorIndex);
        sb.append(", textValue=");
        sb.append(this.textValue);
        sb.append(", shade=");
        sb.append(this.shade);
        sb.append(')');
        return sb.toString();
    }
}
