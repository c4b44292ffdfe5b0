package common

import com.pridalor.uimodel.ViewMode

/** True while the event is being edited (created or changed), as CreateEventMetadataUseCase's rows read it: their canModify. */
fun ViewMode.isTrue(): Boolean = ViewMode.EDITING == this
