package pickerresult

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

/** One item that the media picker handed back: its content Uri (its string form) and any extras. */
class PickedItem(val uri: Uri, private val extras: Bundle = Bundle()) {

    @Suppress("DEPRECATION")
    fun getParcelable(key: String): Parcelable? = extras.getParcelable(key)

    override fun toString(): String = uri.toString()
}
