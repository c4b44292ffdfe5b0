/*
 * Seven named colours, each a singleton whose name comes from additionalLabel with its lowercase
 * key. ColorResolver resolves them in its NamedColor branch and caches one ColorScheme per object.
 */
package com.pridalor.welnovel.design.system.colors

import label.LabelSource
import label.AdditionalLabelKt

/**
 * buildColors looks each object up in colorShadesMap, and its !! throws if an object has no entry
 * there.
 */
sealed class NamedColor : LabelSource {
    object OrangeColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("orange") }
    object LimeColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("lime") }
    object AquaColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("aqua") }
    object OceanColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("ocean") }
    object PinkColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("pink") }
    object ForestColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("forest") }
    object YellowColor : NamedColor() { override val name = AdditionalLabelKt.additionalLabel("yellow") }
}
