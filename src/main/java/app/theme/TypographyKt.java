package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import typography.AppTypography;

import units.EventMetadata;

/* compiled from: Type.kt */
// The int before the trailing null in each copy call is the mask of arguments that keep their defaults.
public final class TypographyKt {
    /**
     * Letter spacing here is read from a composition local through $composer.consume, so the
     * result depends on the composition it is called in. It can only be called with a live
     * Composer, which is why this getter takes one and headline does not.
     */
    public static final TextStyle footnote(AppTypography $this$footnote, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$footnote, "<this>");
        // Every startReplaceableGroup must be matched by endReplaceableGroup before the return,
        // with no early exit in between, or the composer's group stack goes out of step. The key
        // is a fixed constant for this getter; keep it unchanged and distinct when copying the
        // method.
        $composer.startReplaceableGroup(-375205888);
        // Tracing is checked again at the end rather than remembered, so start and end events pair
        // only while a trace is running. $changed is used only for this trace call and for
        // forwarding to nested getters.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-375205888, $changed, -1, "com.example.ui.compose.theme.<get-footnote> (Type.kt:89)");
        }
        // Mask 4128637 is 4194303 (all 22 argument bits set) minus 65666, which clears bits 1, 7
        // and 16. So only the sp(13) size, the letter spacing and the sp(16) line height replace
        // the body style's values. Every other slot, including the 0 color, is a placeholder that
        // keeps its default because its bit is still set.
        TextStyle style = TextStyle.copy(
                $this$footnote.getBody(),
                0,
                EventMetadata.sp(13),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.08F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(16),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle footnoteMedium(AppTypography $this$footnoteMedium, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$footnoteMedium, "<this>");
        $composer.startReplaceableGroup(-1562617632);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1562617632, $changed, -1, "com.example.ui.compose.theme.<get-footnoteMedium> (Type.kt:96)");
        }
        // Mask 4128633 is 4194303 minus 65670, clearing bits 1, 2, 7 and 16: size sp(14), weight,
        // letter spacing and line height sp(16).
        TextStyle style = TextStyle.copy(
                $this$footnoteMedium.getBody(),
                0,
                EventMetadata.sp(14),
                FontWeight.Companion.d(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.08F),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                EventMetadata.sp(16),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle caption0(AppTypography $this$caption0, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$caption0, "<this>");
        $composer.startReplaceableGroup(-1668153408);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1668153408, $changed, -1, "com.example.ui.compose.theme.<get-caption0> (Type.kt:19)");
        }
        // Mask 4128637 sets size sp(11), positive letter spacing and line height sp(12) on the
        // caption style; weight keeps its default.
        TextStyle style = TextStyle.copy(
                $this$caption0.getCaption(),
                0,
                EventMetadata.sp(11),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.06F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(12),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle captionSemiBold(AppTypography $this$captionSemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$captionSemiBold, "<this>");
        $composer.startReplaceableGroup(1246057048);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1246057048, $changed, -1, "com.example.ui.compose.theme.<get-captionSemiBold> (Type.kt:119)");
        }
        // Same mask as footnoteMedium, 4128633, so size sp(13), weight, letter spacing and line
        // height sp(16) are set over the caption style.
        TextStyle style = TextStyle.copy(
                $this$captionSemiBold.getCaption(),
                0,
                EventMetadata.sp(13),
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.08F),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                EventMetadata.sp(16),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle captionRegular(AppTypography $this$captionRegular, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$captionRegular, "<this>");
        $composer.startReplaceableGroup(1933531264);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1933531264, $changed, -1, "com.example.ui.compose.theme.<get-captionRegular> (Type.kt:111)");
        }
        // Matches captionSemiBold in size, spacing and line height; only the weight call differs.
        TextStyle style = TextStyle.copy(
                $this$captionRegular.getCaption(),
                0,
                EventMetadata.sp(13),
                FontWeight.Companion.e(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.08F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(16),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle caption2(AppTypography $this$caption2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$caption2, "<this>");
        $composer.startReplaceableGroup(1907609728);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1907609728, $changed, -1, "com.example.ui.compose.theme.<get-caption2> (Type.kt:104)");
        }
        // Size and line height are both sp(12), so the line height adds no extra leading. Letter
        // spacing is positive here, unlike footnote.
        TextStyle style = TextStyle.copy(
                $this$caption2.getCaption(),
                0,
                EventMetadata.sp(12),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.07F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(12),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodySmall(AppTypography $this$bodySmall, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodySmall, "<this>");
        $composer.startReplaceableGroup(-1520639104);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1520639104, $changed, -1, "com.example.ui.compose.theme.<get-bodySmall> (Type.kt:29)");
        }
        // Mask 4194301 clears only bit 1, so only the sp(13) size is set. The 0L letter spacing
        // and 0 line height are ignored.
        TextStyle style = TextStyle.copy(
                $this$bodySmall.getBody(),
                0,
                EventMetadata.sp(13),
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194301,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodyTiny(AppTypography $this$bodyTiny, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodyTiny, "<this>");
        $composer.startReplaceableGroup(-1939897152);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1939897152, $changed, -1, "com.example.ui.compose.theme.<get-bodyTiny> (Type.kt:32)");
        }
        // Mask 4128761 is 4194303 minus 65542, clearing bits 1, 2 and 16: size sp(8), weight and
        // line height sp(8). Letter spacing keeps its default, so no composition local is read,
        // yet the getter still opens a group.
        TextStyle style = TextStyle.copy(
                $this$bodyTiny.getBody(),
                0,
                EventMetadata.sp(8),
                FontWeight.Companion.b(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(8),
                null,
                null,
                null,
                null,
                null,
                4128761,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodyRegular(AppTypography $this$bodyRegular, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodyRegular, "<this>");
        $composer.startReplaceableGroup(-63103082);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-63103082, $changed, -1, "com.example.ui.compose.theme.<get-bodyRegular> (Type.kt:26)");
        }
        // Mask 4194299 replaces only the weight. The 0 in the size slot has its bit set, so the
        // body size is kept, not zeroed.
        TextStyle style = TextStyle.copy(
                $this$bodyRegular.getBody(),
                0,
                0,
                FontWeight.Companion.e(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodyNormal(AppTypography $this$bodyNormal, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodyNormal, "<this>");
        $composer.startReplaceableGroup(-1254373024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1254373024, $changed, -1, "com.example.ui.compose.theme.<get-bodyNormal> (Type.kt:43)");
        }
        // Mask 4128633 sets size sp(16), weight, letter spacing and line height sp(24).
        // bodySemiBold builds on this result.
        TextStyle style = TextStyle.copy(
                $this$bodyNormal.getBody(),
                0,
                EventMetadata.sp(16),
                FontWeight.Companion.e(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(24),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodyMedium(AppTypography $this$bodyMedium, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodyMedium, "<this>");
        $composer.startReplaceableGroup(-1142185184);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1142185184, $changed, -1, "com.example.ui.compose.theme.<get-bodyMedium> (Type.kt:35)");
        }

        // Same as bodyNormal except the weight call and a line height of sp(20) instead of sp(24).
        TextStyle style = TextStyle.copy(
                $this$bodyMedium.getBody(),
                0,
                EventMetadata.sp(16),
                FontWeight.Companion.d(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(20),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle body(AppTypography $this$body, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$body, "<this>");
        $composer.startReplaceableGroup(224555328);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(224555328, $changed, -1, "com.example.ui.compose.theme.<get-body> (Type.kt:158)");
        }
        // Mask 4128639 is 4194303 minus 65664, clearing only bits 7 and 16. The 0L size is
        // ignored, so the body size is kept and only letter spacing and the sp(24) line height
        // change.
        TextStyle style = TextStyle.copy(
                $this$body.getBody(),
                0,
                0L,
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(24),
                null,
                null,
                null,
                null,
                null,
                4128639,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle buttonSemiBold(AppTypography $this$buttonSemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$buttonSemiBold, "<this>");
        $composer.startReplaceableGroup(-246133024);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-246133024, $changed, -1, "com.example.ui.compose.theme.<get-buttonSemiBold> (Type.kt:81)");
        }
        // Starts from getButton(), not getBody(). Mask 4128633 sets size sp(15), weight, letter
        // spacing and line height sp(20).
        TextStyle style = TextStyle.copy(
                $this$buttonSemiBold.getButton(),
                0,
                EventMetadata.sp(15),
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.24F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(20),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    /**
     * Takes no Composer and opens no group, because nothing here reads a composition local. It can
     * be called outside composition. Mask 4194301 is 4194303 minus 2, so only the sp(16) size
     * replaces getHeadline()'s value.
     */
    public static final TextStyle headline(AppTypography $this$headline) {
        Intrinsics.checkNotNullParameter($this$headline, "<this>");
        return TextStyle.copy(
                $this$headline.getHeadline(),
                0,
                EventMetadata.sp(16),
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194301,
                null
                          );
    }

    public static final TextStyle subheading(AppTypography $this$subheading, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$subheading, "<this>");
        $composer.startReplaceableGroup(-779069312);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-779069312, $changed, -1, "com.example.ui.compose.theme.<get-subheading> (Type.kt:74)");
        }
        // Mask 4128637 leaves the weight at the headline's default. profileFriendButtonText reuses
        // this and swaps only the weight.
        TextStyle style = TextStyle.copy(
                $this$subheading.getHeadline(),
                0,
                EventMetadata.sp(15),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.24F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(20),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle headlineCalloutSemiBold(AppTypography $this$headlineCalloutSemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$headlineCalloutSemiBold, "<this>");
        $composer.startReplaceableGroup(-1953504204);
        if (ComposerKt.isTraceInProgress()) {
            // The trace label reads headlineCalloutSb, not the method name, so search traces by
            // that label.
            ComposerKt.traceEventStart(-1953504204, $changed, -1, "com.example.ui.compose.theme.<get-headlineCalloutSb> (Type.kt:60)");
        }
        TextStyle style = TextStyle.copy(
                $this$headlineCalloutSemiBold.getHeadline(),
                0,
                EventMetadata.sp(16),
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(21),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodyMediumSemiBold(AppTypography $this$bodyMediumSemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodyMediumSemiBold, "<this>");
        $composer.startReplaceableGroup(1250460800);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1250460800, $changed, -1, "com.example.ui.compose.theme.<get-bodyMediumSemiBold> (Type.kt:54)");
        }
        // bodyMedium runs inside this group, so its group nests within this one. Mask 4194299
        // clears only bit 2, so the sp(16) size, the letter spacing and the sp(20) line height
        // come from bodyMedium and only the weight is replaced. $changed & 14 keeps bits 1 to 3
        // (14 is 0b1110), the slot for the single receiver parameter, before passing it on.
        TextStyle style = TextStyle.copy(
                bodyMedium($this$bodyMediumSemiBold, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bodySemiBold(AppTypography $this$bodySemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bodySemiBold, "<this>");
        $composer.startReplaceableGroup(1951414752);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1951414752, $changed, -1, "com.example.ui.compose.theme.<get-bodySemiBold> (Type.kt:51)");
        }
        // Built on bodyNormal, so size sp(16), line height sp(24) and the letter spacing are
        // inherited; mask 4194299 replaces only the weight. Changing bodyNormal changes this style
        // too.
        TextStyle style = TextStyle.copy(
                bodyNormal($this$bodySemiBold, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle title0SemiBold(AppTypography $this$title0SemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title0SemiBold, "<this>");
        $composer.startReplaceableGroup(1366861984);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1366861984, $changed, -1, "com.example.ui.compose.theme.<get-title0SemiBold> (Type.kt:144)");
        }
        // title0 is defined further down; order in the file does not matter. This yields size
        // sp(28) and line height sp(32) from title0, with only the weight replaced through mask
        // 4194299.
        TextStyle style = TextStyle.copy(
                title0($this$title0SemiBold, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle title2(AppTypography $this$title2, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title2, "<this>");
        $composer.startReplaceableGroup(879300608);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(879300608, $changed, -1, "com.example.ui.compose.theme.<get-title2> (Type.kt:147)");
        }
        // Mask 4128633 sets size sp(20), weight, positive letter spacing and line height sp(24).
        // title2Bold layers on this.
        TextStyle style = TextStyle.copy(
                $this$title2.getHeadline(),
                0,
                EventMetadata.sp(20),
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.38F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(24),
                null,
                null,
                null,
                null,
                null,
                4128633,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle profileFriendButtonText(AppTypography $this$profileFriendButtonText, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$profileFriendButtonText, "<this>");
        $composer.startReplaceableGroup(1965474878);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1965474878, $changed, -1, "com.example.ui.compose.theme.<get-profileFriendButtonText> (Type.kt:164)");
        }
        // Inherits size sp(15), line height sp(20) and letter spacing from subheading, with the
        // weight replaced.
        TextStyle style = TextStyle.copy(
                subheading($this$profileFriendButtonText, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    /**
     * Mask 4194299 is 4194303 minus 4, clearing only bit 2, so every property of the given style
     * is kept except the weight. It uses the same weight call as captionSemiBold and
     * headlineCalloutSemiBold. No Composer is needed.
     */
    public static final TextStyle withSemiBoldWeight(TextStyle $this$withSemiBoldWeight) {
        Intrinsics.checkNotNullParameter($this$withSemiBoldWeight, "<this>");
        return TextStyle.copy(
                $this$withSemiBoldWeight,
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                          );
    }

    /**
     * Same shape as withSemiBoldWeight with the weight call used by bodyRegular and bodyNormal;
     * only bit 2 is cleared.
     */
    public static final TextStyle withRegularWeight(TextStyle $this$withRegularWeight) {
        Intrinsics.checkNotNullParameter($this$withRegularWeight, "<this>");
        return TextStyle.copy(
                $this$withRegularWeight,
                0,
                0,
                FontWeight.Companion.e(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                          );
    }

    public static final TextStyle title0(AppTypography $this$title0, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title0, "<this>");
        $composer.startReplaceableGroup(1123780288);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1123780288, $changed, -1, "com.example.ui.compose.theme.<get-title0> (Type.kt:137)");
        }
        // Mask 4128637 sets size sp(28), letter spacing and line height sp(32) on getTitle();
        // weight keeps its default.
        TextStyle style = TextStyle.copy(
                $this$title0.getTitle(),
                0,
                EventMetadata.sp(28),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.36F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(32),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle title1(AppTypography $this$title1, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title1, "<this>");
        $composer.startReplaceableGroup(1001540448);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1001540448, $changed, -1, "com.example.ui.compose.theme.<get-title1> (Type.kt:127)");
        }
        // Same line height as title0, sp(32), with a smaller sp(24) size, so the gap between lines
        // is larger relative to the text.
        TextStyle style = TextStyle.copy(
                $this$title1.getTitle(),
                0,
                EventMetadata.sp(24),
                null,
                null,
                null,
                null,
                null,
                $composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.36F),
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(32),
                null,
                null,
                null,
                null,
                null,
                4128637,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle title1SemiBold(AppTypography $this$title1SemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title1SemiBold, "<this>");
        $composer.startReplaceableGroup(-82920384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-82920384, $changed, -1, "com.example.ui.compose.theme.<get-title1SemiBold> (Type.kt:134)");
        }
        // Inherits size sp(24) and line height sp(32) from title1; only the weight changes.
        TextStyle style = TextStyle.copy(
                title1($this$title1SemiBold, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                     );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle title2Bold(AppTypography $this$title2Bold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$title2Bold, "<this>");
        $composer.startReplaceableGroup(-631350240);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-631350240, $changed, -1, "com.example.ui.compose.theme.<get-title2Bold> (Type.kt:155)");
        }
        // title2 supplies size sp(20), line height sp(24) and its letter spacing. Mask 4194299
        // swaps only the weight, using the same weight call as bodyTiny.
        TextStyle style = TextStyle.copy(
                title2($this$title2Bold, $composer, $changed & 14),
                0,
                0,
                FontWeight.Companion.b(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194299,
                null
                                    );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    public static final TextStyle bigHeadlineSemiBold(AppTypography $this$bigHeadlineSemiBold, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$bigHeadlineSemiBold, "<this>");
        // The trace label reads bigHeadlineSb, not the method name.
        $composer.startReplaceableGroup(-580623164);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-580623164, $changed, -1, "com.example.ui.compose.theme.<get-bigHeadlineSb> (Type.kt:68)");
        }
        // Mask 4128763 is 4194303 minus 65540, clearing bits 2 and 16, so only weight and the
        // sp(24) line height change. The 0L in the size slot has bit 1 set, so the headline's own
        // size is kept. To override the size, pass a value and also clear bit 1 by subtracting 2.
        TextStyle style = TextStyle.copy(
                $this$bigHeadlineSemiBold.getHeadline(),
                0,
                0L,
                FontWeight.Companion.f(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                EventMetadata.sp(24),
                null,
                null,
                null,
                null,
                null,
                4128763,
                null
                                    );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return style;
    }

    /**
     * Mask 4194301 clears only bit 1, so the caller's size is passed through unchanged and the 0
     * placeholders in the color and other slots are ignored. No range check is made on size.
     */
    public static final TextStyle size(TextStyle $this$size, long size) {
        Intrinsics.checkNotNullParameter($this$size, "$this$size");
        return TextStyle.copy(
                $this$size,
                0,
                size,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194301,
                null
                          );
    }

    /**
     * Mask 4194302 is 4194303 minus 1, clearing only bit 0, so only the color is replaced and the
     * caller's value is used as given.
     */
    public static final TextStyle color(TextStyle $this$color, long color) {
        Intrinsics.checkNotNullParameter($this$color, "$this$color");
        return TextStyle.copy(
                $this$color,
                color,
                0,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                4194302,
                null
                          );
    }
}
