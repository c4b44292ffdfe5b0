/*
 * The neutral colour family, with one member, resolved through neutralShades.
 */
package com.pridalor.welnovel.design.system.colors

import label.LabelSource

sealed class NeutralColor : LabelSource {
    object NeutralComet : NeutralColor() { override val name = "neutral-comet" }
}
