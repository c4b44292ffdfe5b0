package app.navigation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import co.pridalor.android.fragments.main.navigation.BottomNavItem;
import co.pridalor.android.fragments.main.pager.AppPagerState;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class AppPagerKt {
    /**
     * Page indices follow the declaration order of BottomNavItem.
     */
    public static final int getBottomNavIndex(String destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        List entries = ArraysKt.toList(BottomNavItem.values());
        if (Intrinsics.areEqual(destination, "explore_route")) {
            return entries.indexOf(BottomNavItem.EXPLORE);
        }
        if (Intrinsics.areEqual(destination, "people_route")) return entries.indexOf(BottomNavItem.PEOPLE);
        // Any other route, including an empty one, falls back to page 0.
        return 0;
    }

    // Bit 2 of defaults marks an omitted scope, bit 4 an omitted pager state.
    public static final AppPagerState rememberAppPagerState(String startDestination, CoroutineScope scope, PagerState pagerState, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(startDestination, "startDestination");
        composer.startReplaceableGroup(-572929060);
        if ((defaults & 2) != 0) {
            composer.startReplaceableGroup(773894976);
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.x();
            if (remembered == Composer.Companion.a()) {
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeHolder);
                remembered = scopeHolder;
            }
            composer.endReplaceableGroup();
            scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            composer.endReplaceableGroup();
        }
        if ((defaults & 4) != 0) {
            // The default pager state opens on the page for startDestination; for example,
            // people_route gives the PEOPLE index.
            pagerState = PagerStateKt.g(getBottomNavIndex(startDestination), 0.0f, composer, 0, 2);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-572929060, changed, -1, "co.pridalor.android.fragments.main.pager.rememberAppPagerState (AppPagerState.kt:15)");
        }
        composer.startReplaceableGroup(511388516);
        // The non-short-circuit | runs both checks every time, so the sequence of calls never
        // depends on the first result.
        boolean invalid = composer.changed(pagerState) | composer.changed(scope);
        Object cached = composer.x();
        if (invalid || cached == Composer.Companion.a()) {
            // A new AppPagerState is built only when a check is true or the cached value equals
            // Composer.Companion.a(). Otherwise the stored one is returned.
            cached = new AppPagerState(pagerState, scope);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        AppPagerState appPagerState = (AppPagerState) cached;
        // ComposerKt.traceEventEnd() runs only when ComposerKt.isTraceInProgress() is true, which pairs it with ComposerKt.traceEventStart()
        // under the same test above.
        if (!ComposerKt.isTraceInProgress()) {
            composer.endReplaceableGroup();
            return appPagerState;
        }
        ComposerKt.traceEventEnd();
        composer.endReplaceableGroup();
        return appPagerState;
    }
}
