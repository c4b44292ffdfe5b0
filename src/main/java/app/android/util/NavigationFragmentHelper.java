/*
 * Keeps one navigation host fragment per tag in a FragmentManager and creates it from a navigation
 * graph only when no fragment has that tag yet. An optional start destination is passed to the new
 * fragment as a Bundle argument. The $default variant sets the start destination to null when its
 * mask bit is set.
 */
package app.android.util;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationFragmentHelper {
    public static final NavigationFragmentHelper INSTANCE = new NavigationFragmentHelper();

    private NavigationFragmentHelper() {
    }

    // Reuses the fragment already registered under the tag, else creates one and adds it to the container
    public final androidx.navigation.fragment.NavHostFragment showNavigationFragment(FragmentManager fragmentManager, String fragmentTag, int graphId, int containerId, String startDestination) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        // The cast throws ClassCastException if another fragment type uses this tag. An existing
        // fragment is returned as it is, so graphId, containerId and startDestination are ignored
        // in that case.
        androidx.navigation.fragment.NavHostFragment existing = (androidx.navigation.fragment.NavHostFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (existing != null) {
            return existing;
        }
        Bundle args = startDestination != null ? BundleKt.bundleOf(TuplesKt.to("START_DESTINATION", startDestination)) : null;
        androidx.navigation.fragment.NavHostFragment fragment = androidx.navigation.fragment.NavHostFragment.Companion.create(graphId, args);
        // commitNow makes the fragment findable by its tag at once, so an immediate second call
        // returns it instead of adding a duplicate; it throws if the manager's state has already
        // been saved.
        fragmentManager.beginTransaction().add(containerId, fragment, fragmentTag).commitNow();
        return fragment;
    }

    // Applies the default value for the parameter flagged in mask
    public static androidx.navigation.fragment.NavHostFragment showNavigationFragment$default(NavigationFragmentHelper helper, FragmentManager fragmentManager, String fragmentTag, int graphId, int containerId, String startDestination, int mask, Object marker) {
        if ((mask & 16) != 0) {
            startDestination = null;
        }

        return helper.showNavigationFragment(fragmentManager, fragmentTag, graphId, containerId, startDestination);
    }
}
