package com.pridalor.ui.extentions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import co.pridalor.android.R

/**
 * The colours and end icon of a filled pill button. The default style is the primary fill with
 * light text and a check icon, as the friends button shows it.
 */
class ButtonStyle(
    @ColorRes private val textColor: Int,
    @ColorRes private val backgroundColor: Int,
    @ColorRes private val rippleColor: Int,
    @ColorRes private val strokeColor: Int,
    @DrawableRes private val endIcon: Int
) {
    fun textColorRes(): Int = textColor
    fun backgroundColorRes(): Int = backgroundColor
    fun rippleColorRes(): Int = rippleColor
    fun strokeColorRes(): Int = strokeColor
    fun endIconRes(): Int = endIcon

    companion object {
        @JvmStatic
        fun defaultStyle(): ButtonStyle = ButtonStyle(
            R.color.button_light,
            R.color.button_primary,
            R.color.button_primary_ripple,
            R.color.button_primary,
            co.pridalor.android.R.drawable.ic_check
        )
    }
}
