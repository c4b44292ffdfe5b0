/*
 * Builds a map from discovery categories to their poll items, reading only cached categories on
 * the injected dispatcher.
 */
package co.pridalor.android.domain.usecases

import app.di3.PromptCategoryRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import irl.chat.mapping.PromptDiscoverCategoryMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchPollDiscoverCategoriesUseCase(
    private val repository: PromptCategoryRepository,
    private val mapper: PromptDiscoverCategoryMapper,
    private val dispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<Unit, Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>>>() {
    override suspend fun doWork(params: Unit): Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>> =
        withContext(dispatcher) {
            // Each category is mapped together with its list index. The mapper's result is
            // destructured into the category item and all of its discovery items.
            repository.loadCachedPromptCategories()
                .mapIndexed { index, category -> mapper.map(index, category) }
                .mapNotNull { (item, allItems) ->
                    val pollItems = allItems.filterIsInstance<DiscoveryItem.Poll>()
                    // A category with no polls yields null and is left out. If two categories map
                    // to equal items, toMap keeps the later one.
                    if (pollItems.isNotEmpty()) item to pollItems else null
                }
                .toMap()
        }
}
