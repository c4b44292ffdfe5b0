package irl.chat.mapping

import com.pridalor.core.model.prompts.PollTemplate
import com.pridalor.core.model.prompts.PromptTemplate
import com.pridalor.core.model.prompts.PromptTemplateCategory
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem

/**
 * Maps a server template category to its discovery item and the items of its templates. A category
 * has no id of its own: its position in the loaded list is its uid, and its templates carry it as
 * their categoryUid.
 */
class PromptDiscoverCategoryMapper {
    fun map(index: Int, category: PromptTemplateCategory): Pair<PromptDiscoverCategoryItem, List<DiscoveryItem>> {
        val uid = index.toString()
        val items = category.templates.mapNotNull { template ->
            when (template) {
                is PollTemplate -> DiscoveryItem.Poll(template.id.toString(), uid, template.title, template.options.map { it.content })
                is PromptTemplate -> DiscoveryItem.Prompt(template.id.toString(), uid, template.title, template.responses)
                else -> null
            }
        }
        return PromptDiscoverCategoryItem(uid, category.name, category.emoji) to items
    }
}
