package screen

import android.content.res.Resources

/** The last known size of the screen's content, shared by the views that size images to it. */
class ScreenSize(width: Int, val height: Int) {
    var width: Int = width
        private set

    fun updateWidth(width: Int) {
        this.width = width
    }

    companion object {
        /** Starts at the display's size; a measured view updates its width. */
        val current: ScreenSize = Resources.getSystem().displayMetrics.let { ScreenSize(it.widthPixels, it.heightPixels) }
    }
}
