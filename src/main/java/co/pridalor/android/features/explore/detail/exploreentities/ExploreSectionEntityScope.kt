/*
 * Describes one explore section as a Parcelable ScopeList with a title, scope, type, optional
 * subtitle and expandable and dismissible flags, passing 10 to the base constructor. writeToParcel
 * and the companion CREATOR must agree on field order. SuggestedPeople and Empty each write their
 * own shorter layout and come with their own creator. Rendering becomes an ExploreRenderScope at
 * the given index, and exploreType picks the loading placeholder.
 */
package co.pridalor.android.features.explore.detail.exploreentities

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.ui.lists.ScopeList
import com.pridalor.ui.widget.components.explore.PlaceHolderExploreSection
import com.pridalor.ui.widget.components.user.PlaceHolderSuggestedFriends

open class ExploreSectionEntityScope(
    private val scopeTitle: String,
    val exploreScope: ExploreScope,
    val exploreType: ExploreType,
    private val subtitle2: String?,
    private val expandable: Boolean = true,
    private val dismissible: Boolean = false
) : ScopeList(scopeTitle, expandable, 10) {

    override val title: String get() = scopeTitle
    override val subtitle: String? get() = subtitle2
    /**
     * The enabled state is not a separate flag; it mirrors expandable, so a non-expandable section
     * is also reported as disabled.
     */
    override val isEnabled: Boolean get() = expandable
    /**
     * This is open so subclasses may override it; Empty passes dismissible = true, so it reports
     * true here.
     */
    open val isDismissible: Boolean get() = dismissible

    override fun renderScope(scopeIndex: Int) = RenderScope.ExploreRenderScope(
        exploreType = exploreType,
        position = scopeIndex
    )

    override fun describeContents(): Int = 0

    @Composable
    override fun loadingView() {
        // A type whose isEnabled is true shows the suggested-friends placeholder; every other type
        // shows the generic explore-section placeholder.
        when {
            exploreType.isEnabled -> PlaceHolderSuggestedFriends()
            else -> PlaceHolderExploreSection()
        }
    }

    /**
     * Fields go out in the exact order createFromParcel reads them back. The scope is written by
     * enum name and restored with valueOf, and the booleans are written as 1 or 0 and read back as
     * != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scopeTitle)
        out.writeString(exploreScope.name)
        out.writeParcelable(exploreType, flags)
        out.writeString(subtitle2)
        out.writeInt(if (expandable) 1 else 0)
        out.writeInt(if (dismissible) 1 else 0)
    }

    /**
     * Scope and section key are fixed here, so only the title has to survive parceling.
     */
    class SuggestedPeople(title: String) : ExploreSectionEntityScope(
        scopeTitle = title,
        exploreScope = ExploreScope.GROUPS,
        exploreType = ExploreType.SectionKey("people_you_may_know"),
        subtitle2 = null
    ) {
        private val peopleTitle = title

        /**
         * Only the title is written, which is all the CREATOR below reads to rebuild the section
         * with its fixed scope and type.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(peopleTitle)
        }

        companion object CREATOR : Parcelable.Creator<SuggestedPeople> {
            override fun createFromParcel(parcel: Parcel) = SuggestedPeople(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SuggestedPeople>(size)
        }
    }

    /**
     * Singleton section with a blank title and blank section key; dismissible is true and
     * expandable keeps its default of true.
     */
    object Empty : ExploreSectionEntityScope(
        scopeTitle = "",
        exploreScope = ExploreScope.GROUPS,
        exploreType = ExploreType.SectionKey(""),
        subtitle2 = null,
        dismissible = true
    ) {

        /**
         * A single int is written, and the CREATOR below consumes it and hands back the same
         * singleton instance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel) = Empty.apply { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Empty>(size)
        }
    }

    /**
     * readString()!! throws if the title or scope name is null, while a null subtitle is allowed
     * through.
     */
    companion object CREATOR : Parcelable.Creator<ExploreSectionEntityScope> {
        override fun createFromParcel(parcel: Parcel) = ExploreSectionEntityScope(
            scopeTitle = parcel.readString()!!,
            exploreScope = ExploreScope.valueOf(parcel.readString()!!),
            exploreType = parcel.readParcelable(ExploreSectionEntityScope::class.java.classLoader)!!,
            subtitle2 = parcel.readString(),
            expandable = parcel.readInt() != 0,
            dismissible = parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<ExploreSectionEntityScope>(size)
    }
}
