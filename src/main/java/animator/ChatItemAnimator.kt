package animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * The chat list's item animator: the default one, with the fade of rows added after a load and the
 * removal animation each turned off when asked, and no animation at all for the holders of
 * [ignoredVHClasses] (headers, polls, prompts).
 */
class ChatItemAnimator(
    private val enableFadeAnimationAfterLoad: Boolean = true,
    private val enableRemoveAnimation: Boolean = true,
    private val ignoredVHClasses: List<KClass<*>> = emptyList(),
) : DefaultItemAnimator() {

    private fun isIgnored(holder: RecyclerView.ViewHolder) = ignoredVHClasses.any { it.isInstance(holder) }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        if (enableFadeAnimationAfterLoad && !isIgnored(holder)) return super.animateAdd(holder)
        dispatchAddFinished(holder)
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        if (enableRemoveAnimation && !isIgnored(holder)) return super.animateRemove(holder)
        dispatchRemoveFinished(holder)
        return false
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean =
        isIgnored(viewHolder) || super.canReuseUpdatedViewHolder(viewHolder, payloads)
}
