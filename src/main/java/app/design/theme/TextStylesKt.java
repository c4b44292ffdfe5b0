package app.design.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;

import styling.AppTypography;

import text.TypeStyle;

import units.TextUnits;

import kotlin.jvm.internal.Intrinsics;

/**
 * Derived text styles built on AppTypography. Each semi-bold getter starts from another style and
 * passes FontWeight.Companion.f() in that slot. Where that base is a regular getter in this class, edits to the
 * regular style's size, spacing or line height reach the semi-bold one too.
 */
public final class TextStylesKt {
    public static final TypeStyle getBodyRegular(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(1449426852);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1449426852, i, -1, "com.pridalor.welnovel.design.system.<get-bodyRegular> (TextStyles.kt:90)");
        }
        TypeStyle style = TypeStyle.copy(appTypography.getBody(), 0L, TextUnits.sp(16), FontWeight.Companion.e(), null, null, null, null, composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41f), null, null, null, 0L, null, null, null, null, TextUnits.sp(24), null, null, null, null, null, 4128633, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getBodySemiBold(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(1459275118);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1459275118, i, -1, "com.pridalor.welnovel.design.system.<get-bodySemiBold> (TextStyles.kt:98)");
        }
        // i & 14 keeps bits 1 to 3 of the caller's flags for the nested call. For example, i = 15
        // passes 14 and i = 1 passes 0.
        TypeStyle style = TypeStyle.copy(getBodyRegular(appTypography, composer, i & 14), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getCaptionSemiBold(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(983934950);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(983934950, i, -1, "com.pridalor.welnovel.design.system.<get-captionSemiBold> (TextStyles.kt:147)");
        }
        // Unlike the other semi-bold getters, this one starts from appTypography.getCaption()
        // directly, because this class has no regular caption getter.
        TypeStyle style = TypeStyle.copy(appTypography.getCaption(), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getHeadlineSemiBold(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(500366382);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(500366382, i, -1, "com.pridalor.welnovel.design.system.<get-headlineSemiBold> (TextStyles.kt:72)");
        }
        TypeStyle style = TypeStyle.copy(getHeadlineRegular(appTypography, composer, i & 14), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getHeadlineRegular(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(-780116852);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-780116852, i, -1, "com.pridalor.welnovel.design.system.<get-headlingRegular> (TextStyles.kt:64)");
        }
        // Same size, FontWeight.Companion.e() argument and letter spacing as getBodyRegular, but based on
        // getHeading and set on a 20 sp line, a ratio of 1.25.
        TypeStyle style = TypeStyle.copy(appTypography.getHeading(), 0L, TextUnits.sp(16), FontWeight.Companion.e(), null, null, null, null, composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.41f), null, null, null, 0L, null, null, null, null, TextUnits.sp(20), null, null, null, null, null, 4128633, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getSubhead(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(-2116059240);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2116059240, i, -1, "com.pridalor.welnovel.design.system.<get-subhead> (TextStyles.kt:121)");
        }
        // 15 sp text on a 20 sp line with -0.24 spacing. It uses getBody, not getHeading, as its
        // base.
        TypeStyle style = TypeStyle.copy(appTypography.getBody(), 0L, TextUnits.sp(15), FontWeight.Companion.f(), null, null, null, null, composer.consume(CompositionLocalsKt.getLocalDensity()).I(-0.24f), null, null, null, 0L, null, null, null, null, TextUnits.sp(20), null, null, null, null, null, 4128633, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getSubheadSemiBold(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(1367334898);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1367334898, i, -1, "com.pridalor.welnovel.design.system.<get-subheadSemiBold> (TextStyles.kt:129)");
        }
        TypeStyle style = TypeStyle.copy(getSubhead(appTypography, composer, i & 14), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getTitle2Regular(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(916608084);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(916608084, i, -1, "com.pridalor.welnovel.design.system.<get-title2Regular> (TextStyles.kt:46)");
        }
        // 20 sp text on a 24 sp line, a ratio of 1.2. It is the only style here with positive
        // spacing (0.38).
        TypeStyle style = TypeStyle.copy(appTypography.getHeading(), 0L, TextUnits.sp(20), FontWeight.Companion.f(), null, null, null, null, composer.consume(CompositionLocalsKt.getLocalDensity()).I(0.38f), null, null, null, 0L, null, null, null, null, TextUnits.sp(24), null, null, null, null, null, 4128633, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    public static final TypeStyle getTitle2SemiBold(AppTypography appTypography, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(appTypography, "<this>");
        composer.startReplaceableGroup(789306222);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(789306222, i, -1, "com.pridalor.welnovel.design.system.<get-title2SemiBold> (TextStyles.kt:54)");
        }
        TypeStyle style = TypeStyle.copy(getTitle2Regular(appTypography, composer, i & 14), 0L, 0L, FontWeight.Companion.f(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }
}
