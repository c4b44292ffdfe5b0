/*
 * Converts between explore-status strings and ExploreStatus enum constants, in both directions.
 */
package app.social;

import com.pridalor.core.domain.entity.ExploreStatus;

import java.util.Locale;

public final class ExploreStatusKt {

    /**
     * Matching is exact and case-sensitive. "blocked" and "enabled" map to their constants, and
     * any other string, such as "Enabled" or "", yields Disabled.
     */
    public static final ExploreStatus parseExploreStatus(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<this>");
        return kotlin.jvm.internal.Intrinsics.areEqual(value, "blocked") ? ExploreStatus.Blocked : kotlin.jvm.internal.Intrinsics.areEqual(value, "enabled") ? ExploreStatus.Enabled : ExploreStatus.Disabled;
    }

    public static final  String toWireName(final ExploreStatus ExploreStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ExploreStatus, "<this>");
        // Locale.ROOT keeps lower-casing independent of the device locale, so Blocked becomes
        // "blocked", which parseExploreStatus maps back to Blocked.
        String lowerCase = ExploreStatus.name().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }

}
