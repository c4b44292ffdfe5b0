package co.pridalor.android.features.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val scope: CoroutineScope,
    private val model: PeopleViewModel
) : FlowCollector<PeopleViewModel.Action> {
    override suspend fun emit(value: PeopleViewModel.Action) {
        // Empty only marks a refresh as started, and OnContactsSynced later clears it.
        when(value){
            is PeopleViewModel.Action.ClickPerson -> model.trackClickEvent(value.person)
            is PeopleViewModel.Action.OnPersonVisible -> {
                model.trackViewEvent(value.item)
            }
            PeopleViewModel.Action.Empty -> {
                model.refreshing.emit(true)
            }
            is PeopleViewModel.Action.OnContactsSynced -> {
                // refreshing is reset only after loadPage returns, so it stays true while the page
                // loads.
                model.loadPage()
                model.refreshing.emit(false)
            }
        }
    }
}
