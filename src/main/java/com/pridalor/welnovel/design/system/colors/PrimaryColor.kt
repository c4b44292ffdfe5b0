/*
 * The primary colour family, with one member, resolved through primaryShades.
 */
package com.pridalor.welnovel.design.system.colors

import label.LabelSource

sealed class PrimaryColor : LabelSource {
    object PrimarySapphire : PrimaryColor() { override val name = "primary-sapphire" }
}
