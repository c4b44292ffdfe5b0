/*
 * Dispatches each collected action: LoadDataItems starts loading for its scope, and every other
 * action goes to onAction.
 */
package com.pridalor.ui.lists

import app.ui.lists.ExploreActionContract
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector<S : ScopeList, O : Any>(
    private val useCase: DataItemListUseCase<S, O>
) : FlowCollector<ExploreActionContract> {
    override suspend fun emit(value: ExploreActionContract) {
        if (value is DataItemListUseCase.LoadDataItems<*>) {
            // The star-projected scope is cast to S, and because of erasure only ScopeList is
            // checked here.
            useCase.loadDataItems(value.scope as S)
        } else {
            useCase.onAction(value)
        }
    }
}
