package app.device

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.chat.hasFlag
import co.pridalor.android.R
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.explore.LegacyExploreSection

/** What a plan's options menu asks of the screen that opened it. */
interface PlanMenuListener {
    /** hide: the plan is only hidden from the viewer's lists, not deleted for everyone. */
    fun onPlanDeleted(plan: Plan, hide: Boolean) {}
    fun reportInvite(plan: Plan, section: LegacyExploreSection?) {}
    fun onEditPlan(plan: Plan) {}
    fun onViewPublicPlan(plan: Plan) {}
    fun onSeeFewerLikeThis(plan: Plan, section: LegacyExploreSection?) {}
    fun onDeleteSinglePlan(plan: Plan) {}
    fun onRemoveFromPlans(plan: Plan) {}
}

/**
 * A plan's options menu at its row's anchor. The host (status bit 4, or the plan's owner or
 * creator) can edit and delete it, a single occurrence of a recurring plan too; anyone else can
 * take it off their plans or report it, and from an explore section ask for fewer like it. A
 * plan made from a public one links to it.
 */
object PlanPopupMenu {
    fun showPlanMenu(
        context: Context,
        userId: Long,
        anchor: View,
        plan: Plan,
        status: Int?,
        listener: PlanMenuListener,
        section: LegacyExploreSection? = null,
    ) {
        val isHost = status.hasFlag(4) || plan.isOwner || plan.creator?.id == userId
        val popup = PopupMenu(context, anchor)
        val actions = mutableMapOf<Int, () -> Unit>()
        fun add(title: Int, action: () -> Unit) {
            val id = actions.size + 1
            popup.menu.add(0, id, id, title)
            actions[id] = action
        }
        if (isHost) {
            add(R.string.edit) { listener.onEditPlan(plan) }
            if (plan.isRecurring) add(R.string.only_this_plan) { listener.onDeleteSinglePlan(plan) }
            add(R.string.delete) { listener.onPlanDeleted(plan, false) }
        } else {
            add(R.string.remove_from_plans) { listener.onRemoveFromPlans(plan) }
            add(R.string.report) { listener.reportInvite(plan, section) }
            if (section != null) add(R.string.see_fewer_like_this) { listener.onSeeFewerLikeThis(plan, section) }
        }
        if (plan.parentInvite != null) add(R.string.view_public_plan) { listener.onViewPublicPlan(plan) }
        popup.setOnMenuItemClickListener { item -> actions[item.itemId]?.invoke(); true }
        popup.show()
    }
}
