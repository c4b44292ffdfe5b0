/*
 * Four status colours whose names come from statusLabel. ColorResolver looks each one up in
 * paletteShades and caches one ColorScheme per object.
 */
package com.pridalor.welnovel.design.system.colors

import label.LabelSource
import label.StatusLabelKt

/**
 * A new member needs an entry in paletteShades, or buildColors fails on its !!.
 */
sealed class StatusColor : LabelSource {
    object ErrorStatusColor : StatusColor() { override val name = StatusLabelKt.statusLabel("error") }
    object WarningStatusColor : StatusColor() { override val name = StatusLabelKt.statusLabel("warning") }
    object SuccessStatusColor : StatusColor() { override val name = StatusLabelKt.statusLabel("success") }
    object InfoStatusColor : StatusColor() { override val name = StatusLabelKt.statusLabel("info") }
}
