// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served): the members the app
// calls. Each child is tied by constrainAs to the parent's or other children's edges; a child tied on
// both sides sits between them (centred, or by its bias), or fills the gap with fillToConstraints.
// No chains, guidelines or barriers: edges are resolved in passes, a child once those it names are.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val specs = measurables.map { (it.parentData as? ConstraintData)?.let { d -> ConstrainScope(d.ref).apply(d.block) } ?: ConstrainScope(ConstrainedLayoutReference(Any())) }
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else measurables.indices.maxOfOrNull { i ->
            measurables[i].maxIntrinsicWidth(constraints.maxHeight) + (specs[i].startLink?.margin?.roundToPx() ?: 0) + (specs[i].endLink?.margin?.roundToPx() ?: 0)
        }?.let { constraints.constrainWidth(it) } ?: constraints.minWidth
        // Across: each child is measured once its start and end edges are known.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        val xs = IntArray(measurables.size)
        fun edgeX(link: Link?): Int? = link?.let { l ->
            val base = if (l.ref === PARENT) (if (l.side == 0) 0 else width) else specs.indexOfFirst { it.ref === l.ref }.let { j ->
                placeables.getOrNull(j)?.let { p -> if (l.side == 0) xs[j] else xs[j] + p.width }
            }
            base?.plus(if (l.isLeading) l.margin.roundToPx() else -l.margin.roundToPx())
        }
        var pending = measurables.indices.toMutableList()
        while (pending.isNotEmpty()) {
            val ready = pending.filter { i -> (specs[i].startLink == null || edgeX(specs[i].startLink) != null) && (specs[i].endLink == null || edgeX(specs[i].endLink) != null) }
                .ifEmpty { listOf(pending.first()) }
            for (i in ready) {
                val spec = specs[i]
                val start = edgeX(spec.startLink); val end = edgeX(spec.endLink)
                val fill = spec.width == Dimension.fillToConstraints && start != null && end != null
                val p = measurables[i].measure(
                    if (fill) Constraints.fixedWidth((end!! - start!!).coerceAtLeast(0)).copy(maxHeight = constraints.maxHeight)
                    else Constraints(maxWidth = width, maxHeight = constraints.maxHeight)
                )
                placeables[i] = p
                xs[i] = between(start, end, p.width, spec.horizontalBias)
            }
            pending = pending.filterNot { it in ready }.toMutableList()
        }
        // Down: the heights are known now, so the tops are resolved the same way, for a height.
        fun tops(height: Int): IntArray {
            val ys = IntArray(measurables.size); val done = BooleanArray(measurables.size)
            fun edgeY(link: Link?): Int? = link?.let { l ->
                val base = if (l.ref === PARENT) (if (l.side == 0) 0 else height) else specs.indexOfFirst { it.ref === l.ref }.let { j ->
                    if (j >= 0 && done[j]) (if (l.side == 0) ys[j] else ys[j] + placeables[j]!!.height) else null
                }
                base?.plus(if (l.isLeading) l.margin.roundToPx() else -l.margin.roundToPx())
            }
            var left = measurables.indices.toList()
            while (left.isNotEmpty()) {
                val ready = left.filter { i -> (specs[i].topLink == null || edgeY(specs[i].topLink) != null) && (specs[i].bottomLink == null || edgeY(specs[i].bottomLink) != null) }
                    .ifEmpty { listOf(left.first()) }
                for (i in ready) {
                    ys[i] = between(edgeY(specs[i].topLink), edgeY(specs[i].bottomLink), placeables[i]!!.height, specs[i].verticalBias)
                    done[i] = true
                }
                left = left.filterNot { it in ready }
            }
            return ys
        }
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else tops(constraints.minHeight).let { ys ->
            constraints.constrainHeight(measurables.indices.maxOfOrNull { i -> ys[i] + placeables[i]!!.height + (specs[i].bottomLink?.margin?.roundToPx() ?: 0) } ?: 0)
        }
        val ys = tops(height)
        layout(width, height) { placeables.forEachIndexed { i, p -> p!!.place(xs[i], ys[i]) } }
    }
}

private fun between(start: Int?, end: Int?, size: Int, bias: Float): Int = when {
    start != null && end != null -> start + ((end - start - size) * bias).toInt()
    start != null -> start
    end != null -> end - size
    else -> 0
}

class ConstraintLayoutScope internal constructor() {
    val parent = PARENT

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(Any())

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(ConstraintData(ref, constrainBlock))
}

private class ConstraintData(val ref: ConstrainedLayoutReference, val block: ConstrainScope.() -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ConstraintData
}

class ConstrainedLayoutReferences internal constructor() {
    private val refs = List(6) { ConstrainedLayoutReference(Any()) }
    operator fun component1() = refs[0]
    operator fun component2() = refs[1]
    operator fun component3() = refs[2]
    operator fun component4() = refs[3]
    operator fun component5() = refs[4]
    operator fun component6() = refs[5]
}

class ConstrainedLayoutReference(val id: Any) {
    val start = VerticalAnchor(this, 0)
    val end = VerticalAnchor(this, 1)
    val top = HorizontalAnchor(this, 0)
    val bottom = HorizontalAnchor(this, 1)
}

/** An edge across (start 0, end 1) of a child or of the parent. */
class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

/** An edge down (top 0, bottom 1) of a child or of the parent. */
class HorizontalAnchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val side: Int)

internal class Link(val ref: ConstrainedLayoutReference, val side: Int, val margin: Dp, val isLeading: Boolean)

class Dimension private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val fillToConstraints = Dimension("fillToConstraints")
        val wrapContent = Dimension("wrapContent")
    }
}

class ConstrainScope internal constructor(val ref: ConstrainedLayoutReference) {
    val parent = PARENT
    internal var startLink: Link? = null
    internal var endLink: Link? = null
    internal var topLink: Link? = null
    internal var bottomLink: Link? = null
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
    var horizontalBias: Float = 0.5f
    var verticalBias: Float = 0.5f

    val start = Across(true)
    val end = Across(false)
    val top = Down(true)
    val bottom = Down(false)

    inner class Across internal constructor(private val leading: Boolean) {
        fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.ref, anchor.side, margin, leading)
            if (leading) startLink = link else endLink = link
        }
    }

    inner class Down internal constructor(private val leading: Boolean) {
        fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
            val link = Link(anchor.ref, anchor.side, margin, leading)
            if (leading) topLink = link else bottomLink = link
        }
    }

    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = 0.dp, endMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.start.linkTo(start, startMargin); this.end.linkTo(end, endMargin); horizontalBias = bias
    }

    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = 0.dp, bottomMargin: Dp = 0.dp, bias: Float = 0.5f) {
        this.top.linkTo(top, topMargin); this.bottom.linkTo(bottom, bottomMargin); verticalBias = bias
    }
}

/** The layout itself, as its children's constraints name it. */
internal val PARENT = ConstrainedLayoutReference("parent")
