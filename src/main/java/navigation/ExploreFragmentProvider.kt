package navigation

import androidx.fragment.app.Fragment
import com.pridalor.core.domain.entity.ExploreScope

/**
 * Makes the screens that explore opens: a scope's entities for some categories, and the member
 * invite of a group.
 */
interface ExploreFragmentProvider {
    fun createExploreFragment(exploreScope: ExploreScope, categories: List<Long>, locationName: String?): Fragment

    fun createInviteMembersFragment(groupId: Long): Fragment
}
