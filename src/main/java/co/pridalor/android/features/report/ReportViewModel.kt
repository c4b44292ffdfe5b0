package co.pridalor.android.features.report

import app.report.ReportItem
import com.pridalor.core.model.report.EntityType
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * ViewModel for Bottom Sheet Report
 */
class ReportViewModel(
    private val reportRepository: ReportRepository,
    private val ioDispatcher: CoroutineDispatcher
    ): IRLViewModel() {

    sealed class ReportEvent {
        data class CloseReportSheet(val reportReason: ReportItem?): ReportEvent()
    }

    private val selectedItem: MutableStateFlow<ReportItem?> = MutableStateFlow(null)
    /**
     * [StateFlow] that hold ReportItem currently selected
     * by user
     */
    val selectedItemStateFlow: StateFlow<ReportItem?>
        get() = selectedItem

    /**
     * With replay 0, an event sent while nobody collects is lost. The one-slot buffer lets tryEmit
     * succeed from plain code while a collector is busy. If that slot is still full, tryEmit
     * returns false and the event is dropped.
     */
    private val events = MutableSharedFlow<ReportEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val eventsFlow: Flow<ReportEvent>
        get() = events

    /**
     * Mark [ReportItem] as selected. Updating this value
     * should trigger the flow returned by [getItems] to update.
     */
    fun selectItem(item: ReportItem) {
        selectedItem.value = item
    }

    /**
     * Get Flow of list of [ReportItem] for the particular entity type
     */
    fun getItems(entityType: EntityType): Flow<Resource<List<ReportItem>>> {
        // Emits again whenever either source changes, so a new selection restyles the list without
        // a refetch. Nothing is emitted until the repository flow has produced its first value.
        return combine(
            reportRepository.getReportReasons(entityType),
            selectedItemStateFlow
        ) { items, selectedItem ->
            Resource(items.status, applySelection(items.data, selectedItem), items.message)
        }.flowOn(ioDispatcher)
    }

    /**
     * Get a copy of list with the selected item being
     * updated to have isSelected = true. If selectedItem is null,
     * just return the same list.
     */
    private fun applySelection(
        items: List<ReportItem>?,
        selectedItem: ReportItem?
    ): List<ReportItem>? {
        selectedItem?.let {
            // Items are matched by id, not equality, and only the matching item goes through
            // toggleSelected. A null list stays null.
            return items?.map { reportItem -> if(reportItem.id == selectedItem.id) reportItem.toggleSelected() else reportItem }
        }
        // just return the list of ReportReason even if there is no seletedItem
        return items
    }

    fun closeSheet() {
        events.tryEmit(ReportEvent.CloseReportSheet(null))
    }

    fun closeSheetWithSelection() {
        // Sends whatever is selected at this moment, which is null if selectItem was never called.
        events.tryEmit(ReportEvent.CloseReportSheet(selectedItemStateFlow.value))
    }
}
