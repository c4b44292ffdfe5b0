package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, handling each action in order, one at a time.
 */
suspend fun CoroutineScope.collectState(state: Flow<PeopleViewModel.Action>, model: PeopleViewModel){
    state.collect(StateEmitter(this, model))
}
