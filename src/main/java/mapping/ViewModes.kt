package mapping

import com.pridalor.uimodel.ViewMode

/** The view mode stored under its ordinal, as InviteOption parcels it. */
fun viewModeOf(ordinal: Int): ViewMode = ViewMode.values()[ordinal]
