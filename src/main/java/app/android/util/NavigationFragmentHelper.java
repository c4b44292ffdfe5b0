package app.android.util;

import android.os.Bundle;

import androidx.core.os.d_2;
import androidx.fragment.app.FragmentManager;

import k40.i_2;

import v40.Intrinsics;

public final class NavigationFragmentHelper {
    public static final NavigationFragmentHelper INSTANCE = new NavigationFragmentHelper();

    private NavigationFragmentHelper() {
    }

    // Reuses the fragment already registered under the tag, else creates one and adds it to the container
    public final s4.f_2 showNavigationFragment(FragmentManager fragmentManager, String fragmentTag, int graphId, int containerId, String startDestination) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        // Lookup by tag makes repeated calls return the first fragment, even if it was created
        // with a different graph or start destination.
        s4.f_2 existing = (s4.f_2) fragmentManager.n0(fragmentTag);
        if (existing != null) {
            return existing;
        }
        Bundle args = startDestination != null ? d_2.b(i_2.a("START_DESTINATION", startDestination)) : null;
        s4.f_2 fragment = s4.f_2.g.a(graphId, args);
        // The fragment is registered under fragmentTag, the same tag looked up above, so later
        // calls find it instead of adding a second one.
        fragmentManager.q().c(containerId, fragment, fragmentTag).l();
        return fragment;
    }

    // Applies the default value for the parameter flagged in mask
    public static s4.f_2 showNavigationFragment$default(NavigationFragmentHelper helper, FragmentManager fragmentManager, String fragmentTag, int graphId, int containerId, String startDestination, int mask, Object marker) {
        // Only startDestination has a default. Other bits in mask are ignored.
        if ((mask & 16) != 0) {
            startDestination = null;
        }

        return helper.showNavigationFragment(fragmentManager, fragmentTag, graphId, containerId, startDestination);
    }
}
