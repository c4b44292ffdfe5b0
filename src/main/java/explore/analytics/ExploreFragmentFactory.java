/*
 * Supplies the explore feature's fragments through ExploreFragmentProvider. createExploreFragment
 * picks the fragment class by scope. CHATS gets a TopChatsFragment built from an
 * ExploreEntityScope holding the raw category list. Every other scope gets an
 * ExploreSectionEntityFragment built from an ExploreSectionEntityScope, with the categories
 * wrapped in ExploreType.Categories. createInviteMembersFragment returns an invite screen for the
 * given group.
 */
package explore.analytics;

import androidx.fragment.app.Fragment;

import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityFragment;
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope;
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope;
import co.pridalor.android.features.explore.topchat.ui.TopChatsFragment;
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment;
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment.Companion.GroupCreationType;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.ui.fragment.InjectableFragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.ExploreFragmentProvider;

import java.util.List;

public final class ExploreFragmentFactory implements ExploreFragmentProvider {
    @Override
    public Fragment createExploreFragment(ExploreScope exploreScope, List<Long> categories, String locationName) {
        Intrinsics.checkNotNullParameter(exploreScope, "exploreScope");
        Intrinsics.checkNotNullParameter(categories, "categories");
        InjectableFragment injectableFragment;
        // locationName is not null-checked and is passed through unchanged, so a null location
        // reaches either scope object. Both branches pass the same empty first argument and two
        // false flags; only the scope class and how the categories are wrapped differ.
        if (exploreScope == ExploreScope.CHATS) {
            ExploreEntityScope entityScope = new ExploreEntityScope("", ExploreScope.CHATS, categories, locationName, false, false);
            injectableFragment = TopChatsFragment.Companion.newInstance(entityScope);
        } else {
            ExploreSectionEntityFragment.Companion companion = ExploreSectionEntityFragment.Companion;
            ExploreType.Categories exploreCategories = new ExploreType.Categories(categories);
            ExploreSectionEntityScope exploreScope2 = new ExploreSectionEntityScope("", exploreScope, exploreCategories, locationName, false, false);
            // Both newInstance results are held as InjectableFragment and returned as a plain
            // Fragment.
            injectableFragment = companion.newInstance(exploreScope2);
        }
        return injectableFragment;
    }

    @Override
    public InviteMembersFragment createInviteMembersFragment(long groupId) {
        InviteMembersFragment.Companion companion = InviteMembersFragment.Companion;
        // The first, third and fourth arguments are newInstance's defaults. Only groupId and the
        // PUBLIC_FLOW creation type take effect.
        return companion.newInstance(0L, groupId, null, false, GroupCreationType.PUBLIC_FLOW);
    }
}
