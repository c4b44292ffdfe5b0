package results

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.IRLExploreCategories
import com.pridalor.core.model.group.Group

// What IRLExploreSectionParser reads from one explore categories page, as the explore data source saves it.
data class ExploreCategoriesResult(
    val category: IRLExploreCategories,
    val events: List<Event> = emptyList(),
    val groups: List<Group> = emptyList(),
)
