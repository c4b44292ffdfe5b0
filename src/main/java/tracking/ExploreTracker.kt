package tracking

import com.pridalor.core.domain.entity.ExploreScope

/**
 * Explore's analytics as the category screens report them.
 */
interface ExploreTracker {
    fun trackCategoryClick(categoryKey: String, scope: ExploreScope)
}
