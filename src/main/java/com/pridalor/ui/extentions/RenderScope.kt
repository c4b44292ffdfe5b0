package com.pridalor.ui.extentions

import android.os.Parcelable
import com.pridalor.android.core.ui.entities.ExploreType
import kotlinx.parcelize.Parcelize

/**
 * The context a list item is drawn in, chosen by the list that shows it: it picks the item's
 * layout, and the explore scope also tells the item's section and position to its interactions.
 */
sealed class RenderScope : Parcelable {
    // Only items drawn in an explore section know their position.
    open val position: Int? get() = null

    @Parcelize
    data class ExploreRenderScope(val exploreType: ExploreType, override val position: Int) : RenderScope()

    @Parcelize
    data class MutualFriendRenderScope(val spacing: Int) : RenderScope()

    @Parcelize
    data class CalendarRenderScope(
        val chatOnIcon: Int,
        val chatOffIcon: Int,
        val defaultColor: Int,
        val goingIcon: Int,
        val interestedIcon: Int,
        val nextTimeIcon: Int,
        val defaultEvent: Int,
    ) : RenderScope()

    @Parcelize
    object OnboardingScope : RenderScope()
}
