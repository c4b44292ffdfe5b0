// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served): ConstraintLayout,
// references, chains and constrainAs as the app calls them. Each axis is solved on its own: a
// child sits at its start (top) link, its end (bottom) link, or between both at its bias, and a
// fillToConstraints child spans its links; chains are packed or spread between the parent's
// edges (or their outer links). Widths are solved first from intrinsic widths, then each child is
// measured once and the heights are solved. No barriers, guidelines or vertical fill.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A plain enum here, while the library's ChainStyle is a class that also offers Packed(bias).
 * solveAxis lays out SpreadInside exactly as Spread, with an equal gap before the first child and
 * after the last. The library instead puts a SpreadInside chain's first and last children at the
 * chain's ends.
 */
enum class ChainStyle { Spread, SpreadInside, Packed }

/** How a child's size along one axis is found: its content's, or the span between its links. */
class Dimension private constructor(internal val fill: Boolean, internal val shrinks: Boolean) {
    /**
     * Only these three; the library's Dimension also offers fixed values, percent, ratio and
     * matchParent, which are absent here.
     */
    companion object {
        val wrapContent = Dimension(fill = false, shrinks = false)
        val preferredWrapContent = Dimension(fill = false, shrinks = true)
        val fillToConstraints = Dimension(fill = true, shrinks = true)
    }
}

/** A child of a ConstraintLayout (or the parent itself) whose edges others link to. */
class ConstrainedLayoutReference internal constructor() {
    val start = VerticalAnchor(this, 0)
    val end = VerticalAnchor(this, 1)
    val top = HorizontalAnchor(this, 0)
    val bottom = HorizontalAnchor(this, 1)
}

class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

internal class Link(val ref: ConstrainedLayoutReference, val side: Int, val margin: Dp)

/** One axis of one child: its two links, bias and size rule. */
internal class AxisSpec {
    var link0: Link? = null
    var link1: Link? = null
    var bias = 0.5f
    var dimension = Dimension.wrapContent
}

/**
 * At most eight destructured references, where the library's ConstrainedLayoutReferences goes up
 * to component16.
 */
class ConstrainedLayoutReferences internal constructor(private val refs: List<ConstrainedLayoutReference>) {
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
    operator fun component4() = refs[3]
    operator fun component5() = refs[4]
    operator fun component6() = refs[5]
    operator fun component7() = refs[6]
    operator fun component8() = refs[7]
}

/**
 * Only start, end, top, bottom, width, height and the two linkTo calls. The library's
 * ConstrainScope also has members such as absoluteLeft, baseline and centerTo, which are absent
 * here.
 */
class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    internal val horizontal = AxisSpec()
    internal val vertical = AxisSpec()

    inner class VerticalAnchorable internal constructor(private val side: Int) {
        // Has no goneMargin parameter, unlike the library's linkTo.
        fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.ref, anchor.side, margin)
            if (side == 0) horizontal.link0 = link else horizontal.link1 = link
        }
    }

    inner class HorizontalAnchorable internal constructor(private val side: Int) {
        fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.ref, anchor.side, margin)
            if (side == 0) vertical.link0 = link else vertical.link1 = link
        }
    }

    val start = VerticalAnchorable(0)
    val end = VerticalAnchorable(1)
    val top = HorizontalAnchorable(0)
    val bottom = HorizontalAnchorable(1)

    var width: Dimension
        get() = horizontal.dimension
        set(value) { horizontal.dimension = value }

    var height: Dimension
        get() = vertical.dimension
        set(value) { vertical.dimension = value }

    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bias: Float = 0.5f) {
        horizontal.link0 = Link(start.ref, start.side, startMargin)
        horizontal.link1 = Link(end.ref, end.side, endMargin)
        horizontal.bias = bias
    }

    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp, bias: Float = 0.5f) {
        vertical.link0 = Link(top.ref, top.side, topMargin)
        vertical.link1 = Link(bottom.ref, bottom.side, bottomMargin)
        vertical.bias = bias
    }
}

internal class Chain(val refs: List<ConstrainedLayoutReference>, val style: ChainStyle, val horizontal: Boolean)

class ConstraintLayoutScope internal constructor() {
    internal val parent = ConstrainedLayoutReference()
    internal val chains = mutableListOf<Chain>()

    /** New references for this composition; chains of an earlier composition are dropped. */
    fun createRefs(): ConstrainedLayoutReferences {
        chains.clear()
        return ConstrainedLayoutReferences(List(8) { ConstrainedLayoutReference() })
    }

    fun createRef() = ConstrainedLayoutReference()

    fun createHorizontalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains += Chain(elements.toList(), chainStyle, horizontal = true)
    }

    fun createVerticalChain(vararg elements: ConstrainedLayoutReference, chainStyle: ChainStyle = ChainStyle.Spread) {
        chains += Chain(elements.toList(), chainStyle, horizontal = false)
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(ConstrainData(ConstrainScope(ref, parent).apply(constrainBlock)))
}

private class ConstrainData(val scope: ConstrainScope) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = scope
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val specs = measurables.map { it.parentData as? ConstrainScope }
        val index = HashMap<ConstrainedLayoutReference, Int>()
        specs.forEachIndexed { i, spec -> if (spec != null) index[spec.ref] = i }
        val chains = scope.chains.filter { chain -> chain.refs.all { it in index } }
        fun px(dp: Dp) = dp.roundToPx()

        // Widths: content widths from intrinsics, then solved.
        val wrapWidths = IntArray(measurables.size) { i ->
            measurables[i].maxIntrinsicWidth(Constraints.Infinity).coerceAtMost(constraints.maxWidth)
        }
        val hAxis = specs.map { it?.horizontal ?: AxisSpec() }
        val hChains = chains.filter { it.horizontal }.map { chain -> chain.refs.map { index.getValue(it) } to chain.style }
        val fixedWidth = if (constraints.hasFixedWidth) constraints.maxWidth else null
        val (xs, widths, width) = solveAxis(hAxis, wrapWidths, hChains, scope.parent, index, fixedWidth,
            constraints.minWidth, constraints.maxWidth, ::px)

        val placeables = measurables.mapIndexed { i, measurable ->
            val w = widths[i]
            val fixed = hAxis[i].dimension.fill || w < wrapWidths[i]
            measurable.measure(
                Constraints(
                    minWidth = if (fixed) w else 0,
                    maxWidth = w,
                    minHeight = 0,
                    maxHeight = constraints.maxHeight
                )
            )
        }

        // Heights: the measured ones, then solved.
        val vAxis = specs.map { it?.vertical ?: AxisSpec() }
        val vChains = chains.filter { !it.horizontal }.map { chain -> chain.refs.map { index.getValue(it) } to chain.style }
        val fixedHeight = if (constraints.hasFixedHeight) constraints.maxHeight else null
        val (ys, _, height) = solveAxis(vAxis, IntArray(placeables.size) { placeables[it].height }, vChains,
            scope.parent, index, fixedHeight, constraints.minHeight, constraints.maxHeight, ::px, fillSizes = false)

        layout(width, height) {
            placeables.forEachIndexed { i, placeable -> placeable.place(xs[i], ys[i]) }
        }
    }
}

private data class AxisResult(val positions: IntArray, val sizes: IntArray, val parentSize: Int)

/**
 * Places the children along one axis. With no fixed parent size, the children that need the
 * parent's far edge wait until the size is known from the others (their sizes and margins).
 */
private fun solveAxis(
    axis: List<AxisSpec>,
    contentSizes: IntArray,
    chains: List<Pair<List<Int>, ChainStyle>>,
    parent: ConstrainedLayoutReference,
    index: Map<ConstrainedLayoutReference, Int>,
    fixedParent: Int?,
    minParent: Int,
    maxParent: Int,
    px: (Dp) -> Int,
    fillSizes: Boolean = true,
): AxisResult {
    val n = axis.size
    val positions = arrayOfNulls<Int>(n)
    val sizes = contentSizes.copyOf()
    val inChain = chains.flatMap { it.first }.toSet()
    var parentSize = fixedParent

    fun anchor(link: Link): Int? {
        if (link.ref === parent) return if (link.side == 0) 0 else parentSize
        val other = index[link.ref] ?: return null
        val pos = positions[other] ?: return null
        return if (link.side == 0) pos else pos + sizes[other]
    }

    fun startOf(link: Link?): Int? = if (link == null) 0 else anchor(link)?.plus(px(link.margin))
    fun endOf(link: Link?): Int? = if (link == null) parentSize else anchor(link)?.minus(px(link.margin))

    fun pass() {
        var progress = true
        while (progress) {
            progress = false
            for ((chain, style) in chains) {
                if (positions[chain.first()] != null) continue
                // A chain's outer links default to the parent's edges.
                val from = startOf(axis[chain.first()].link0)
                val to = endOf(axis[chain.last()].link1)
                if (from == null || to == null) continue
                var total = chain.sumOf { sizes[it] }
                // Too little room: the children that may shrink give it up, last first.
                for (i in chain.reversed()) {
                    if (total <= to - from) break
                    if (axis[i].dimension.shrinks) {
                        val cut = minOf(sizes[i], total - (to - from))
                        sizes[i] -= cut
                        total -= cut
                    }
                }
                val free = max(0, to - from - total)
                var pos = if (style == ChainStyle.Packed) from + (free * axis[chain.first()].bias).roundToInt()
                else from + free / (chain.size + 1)
                for (i in chain) {
                    positions[i] = pos
                    pos += sizes[i] + if (style == ChainStyle.Packed) 0 else free / (chain.size + 1)
                }
                progress = true
            }
            for (i in 0 until n) {
                if (positions[i] != null || i in inChain) continue
                val spec = axis[i]
                val link0 = spec.link0
                val link1 = spec.link1
                val pos: Int? = when {
                    link0 != null && link1 != null -> {
                        val from = startOf(link0)
                        val to = endOf(link1)
                        if (from == null || to == null) null
                        else if (fillSizes && spec.dimension.fill) {
                            sizes[i] = max(0, to - from)
                            from
                        } else {
                            if (spec.dimension.shrinks) sizes[i] = minOf(sizes[i], max(0, to - from))
                            from + ((to - from - sizes[i]) * spec.bias).roundToInt()
                        }
                    }
                    link1 != null -> endOf(link1)?.minus(sizes[i])
                    else -> startOf(link0)
                }
                if (pos != null) {
                    positions[i] = pos
                    progress = true
                }
            }
        }
    }

    pass()
    if (parentSize == null) {
        // The parent wraps what is placed, and room for the rest with their margins.
        var size = 0
        for (i in 0 until n) {
            val spec = axis[i]
            val pos = positions[i]
            val endMargin = spec.link1?.let { px(it.margin) } ?: 0
            size = max(size, if (pos != null) pos + sizes[i] + endMargin
            else sizes[i] + (spec.link0?.let { px(it.margin) } ?: 0) + endMargin)
        }
        for ((chain, _) in chains) {
            if (positions[chain.first()] == null) size = max(size, chain.sumOf { sizes[it] })
        }
        parentSize = size.coerceIn(minParent, maxParent)
        pass()
    }
    return AxisResult(IntArray(n) { positions[it] ?: 0 }, sizes, parentSize ?: 0)
}
