package palette

import com.pridalor.design.system.core.Shade

/** A colour scheme resolved in a context: one colour for each shade, _0 to _800. */
class RenderingOption(private val colors: List<Int>) {
    fun getColor(shade: Shade): Int = colors[shade.ordinal]
}
