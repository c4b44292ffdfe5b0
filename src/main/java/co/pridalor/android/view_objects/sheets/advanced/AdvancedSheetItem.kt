package co.pridalor.android.view_objects.sheets.advanced

import android.os.Parcelable
import app.social.DataItem
import kotlinx.parcelize.Parcelize

/**
 * One option row of an [AdvancedBottomSheet]: [id] is the option's string resource id (what the
 * sheet's owner switches on), shown as [text] with an optional [icon]. An item with [hasNext]
 * opens a second list titled [nextTitle]; one with [hasToClose] closes the sheet once chosen.
 */
@Parcelize
data class AdvancedSheetItem(
    val id: Int,
    val icon: Int?,
    val text: String,
    val textColor: Int? = null,
    val hasNext: Boolean = false,
    val hasToClose: Boolean = true,
    val nextTitle: String? = null,
    val iconTint: Int? = null,
) : DataItem(), Parcelable
