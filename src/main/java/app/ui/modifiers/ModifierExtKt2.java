package app.ui.modifiers;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ModifierExtKt2 {
    /**
     * Makes the modifier clickable with a ripple of the given colour, built around one stored
     * interaction source.
     */
    public static final Modifier clickableWithRipple(Modifier $this$clickableWithRipple, long rippleColor, float spacing, Function0<Unit> onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$clickableWithRipple, "$this$clickableWithRipple");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        boolean unbounded = false;
        $composer.startReplaceableGroup(-666948866);
        // Bit 2 of $default means spacing was omitted, so the value of Dp.Companion.c() is used.
        float spacing2 = ($default & 2) != 0 ? Dp.Companion.c() : spacing;
        // ComposerKt.isTraceInProgress() guards both this start call and the closing ComposerKt.traceEventEnd().
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-666948866, $changed, -1, "com.pridalor.welnovel.design.system.extensions.clickableWithRipple (ModifierExt.kt:12)");
        }
        $composer.startReplaceableGroup(-492369756);
        Object localMutableInteractionSource$iv = $composer.x();
        // A new source comes from InteractionSourceKt.MutableInteractionSource() only when the stored value equals Composer.a.a().
        // Otherwise the stored one is reused.
        if (localMutableInteractionSource$iv == Composer.a.a()) {
            localMutableInteractionSource$iv = InteractionSourceKt.MutableInteractionSource();
            $composer.updateRememberedValue(localMutableInteractionSource$iv);
        }
        $composer.endReplaceableGroup();
        MutableInteractionSource interactionSource$iv = (MutableInteractionSource) localMutableInteractionSource$iv;
        // With $changed equal to 0, the packed flags passed to the ripple call are 6.
        Modifier clickableModifier = ClickableKt.c($this$clickableWithRipple, interactionSource$iv, androidx.compose.material.ripple.RippleKt.rememberRipple(unbounded, spacing2, rippleColor, $composer, (($changed >> 3) & 112) | 6 | (($changed << 3) & 896), 0), unbounded, null, null, onClick, 28, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Pairs with the first w(-666948866) call. Each w call here has a matching O.
        $composer.endReplaceableGroup();
        return clickableModifier;
    }
}
