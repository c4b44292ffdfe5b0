/*
 * Describes one explore section for the shared ScopeList UI: its title, subtitle, enabled and
 * dismissible flags, and the ExploreScope and category ids that pick its content, with a
 * placeholder shown while it loads. Parceling is written by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same field order and types, and both must change
 * together. Empty is a single shared instance whose parcel holds only one marker int, and its own
 * creator turns that back into EMPTY.
 */
package co.pridalor.android.features.explore.exploreentity

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.ui.lists.ScopeList
import com.pridalor.ui.widget.components.explore.PlaceHolderExploreSection

open class ExploreEntityScope(
    private val scopeTitle: String,
    val exploreScope: ExploreScope,
    val categories: List<Long> = emptyList(),
    private val scopeSubtitle: String?,
    private val enabledFlag: Boolean = true,
    private val dismissibleFlag: Boolean = false,
) : ScopeList(
    title = scopeTitle,
    isEnabled = enabledFlag,
    6
) {
    /**
     * These overrides read the constructor values directly, so the title and enabled values passed
     * up to the ScopeList constructor are not what callers of these getters see.
     */
    override val title: String get() = scopeTitle
    override val subtitle: String? get() = scopeSubtitle
    override val isEnabled: Boolean get() = enabledFlag
    open val isDismissible: Boolean get() = dismissibleFlag

    @Composable
    override fun loadingView() {
        PlaceHolderExploreSection()
    }

    /**
     * Field order is title, scope enum name, category count followed by each id, subtitle, then
     * the two flags as 1 or 0; for example categories [3, 7] are written as 2, 3, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scopeTitle)
        dest.writeString(exploreScope.name)
        dest.writeInt(categories.size)
        categories.forEach {
            dest.writeLong(it)
        }
        dest.writeString(scopeSubtitle)
        dest.writeInt(if (enabledFlag) 1 else 0)
        dest.writeInt(if (dismissibleFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Blank title, GROUPS scope, no subtitle and no categories, but dismissible.
     */
    class Empty private constructor() : ExploreEntityScope(
        scopeTitle = "",
        exploreScope = ExploreScope.GROUPS,
        scopeSubtitle = null,
        dismissibleFlag = true
    ) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only a marker int, which EmptyCreator reads back with readInt.
            dest.writeInt(1)
        }

        class EmptyCreator : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel): Empty {
                // Reads the marker to move the parcel past it, then returns the shared EMPTY
                // instance instead of building a new one.
                parcel.readInt()
                return EMPTY
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val EMPTY = Empty()
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = EmptyCreator()
        }
    }

    class Creator : Parcelable.Creator<ExploreEntityScope> {
        override fun createFromParcel(parcel: Parcel): ExploreEntityScope {
            val title = parcel.readString()
            val scopeString = parcel.readString()
            // Throws if the string is null or is not an ExploreScope constant name.
            val scope = ExploreScope.valueOf(scopeString!!)
            val categorySize = parcel.readInt()
            val categories = ArrayList<Long>(categorySize)
            for (i in 0 until categorySize){
                categories.add(parcel.readLong())
            }
            // This is the subtitle, passed as the fourth constructor argument.
            val titleString = parcel.readString()
            // Any non-zero int reads as true, matching the 1 or 0 written above.
            val isEnabled = parcel.readInt() != 0
            val isDismissible = parcel.readInt() != 0
            return ExploreEntityScope(
                title!!,
                scope,
                categories,
                titleString,
                isEnabled,
                isDismissible
            )
        }

        override fun newArray(size: Int): Array<ExploreEntityScope?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreEntityScope> = co.pridalor.android.features.explore.exploreentity.ExploreEntityScope.Creator()
    }
}
