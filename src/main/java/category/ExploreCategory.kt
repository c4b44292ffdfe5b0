package category

import app.explore.model.Topic

/**
 * A topic category as the explore screens show it: a pill with its icon, name and colour.
 */
data class ExploreCategory(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val colorName: String,
)

object ExploreCategoryMapper {
    fun map(topic: Topic): ExploreCategory =
        ExploreCategory(topic.category.id, topic.category.name, topic.category.imageUrl, topic.chipColor)
}
