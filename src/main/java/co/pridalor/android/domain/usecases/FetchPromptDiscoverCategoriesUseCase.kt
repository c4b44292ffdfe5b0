/*
 * Loads prompt categories on the given dispatcher and maps each one, with its list position, into
 * a category paired with its items. It returns a map from each category to its prompts, keeping
 * only the response types that the user's permissions allow.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.ResponseType
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import irl.chat.mapping.PromptDiscoverCategoryMapper
import app.di3.PromptCategoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchPromptDiscoverCategoriesUseCase(
	private val repository: PromptCategoryRepository,
	private val mapper: PromptDiscoverCategoryMapper,
	private val dispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<FetchPromptDiscoverCategoriesUseCase.Params, Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>>>() {

	/**
	 * The permissions decide whether audio and image response types survive the filter; every
	 * other type is always kept.
	 */
	data class Params(val permissions: PermissionState)

	override suspend fun doWork(params: Params): Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>> {
		return withContext(dispatcher) {
			// The mapper receives each category's list index, and categories whose mapped items
			// contain no prompt at all are dropped before the permission filter runs.
			repository.loadPromptCategories().mapIndexed { index, category -> mapper.map(index, category) }
				.filter { it.second.filterIsInstance<DiscoveryItem.Prompt>().isNotEmpty() }
				.map {
					// A category can still end up with an empty list if every prompt loses all its
					// types; if two categories are equal keys, toMap keeps the last one.
					Pair(
						it.first,
						it.second
							.filterIsInstance<DiscoveryItem.Prompt>()
							.mapNotNull { prompt ->
								// Keep only the first response type the user is allowed to answer with
								val filterTypes: List<ResponseType> = prompt.responseTypes.filter { responseType ->
									(responseType != ResponseType.Audio.instance && responseType != ResponseType.Image.instance) ||
											(responseType == ResponseType.Audio.instance && params.permissions.canSendAudio) ||
											(responseType == ResponseType.Image.instance && params.permissions.canSendMedia())
								}
								// Prompts with no permitted type are dropped, and the rest are
								// copied with only the first permitted type, e.g. [Audio, Image]
								// with only media permission becomes [Image].
								filterTypes.firstOrNull()?.let { type ->
									DiscoveryItem.Prompt.copyWithDefaults(prompt, null, null, null, listOf(type), 7, null)
								}
							}
					)
				}
				.toMap()
		}
	}

}
