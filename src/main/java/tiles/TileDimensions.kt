package tiles

import app.core.DisplayUtils

/** The size of a plan or group tile in the explore lists: the screen's width less 32dp, at 16:9. */
object TileDimensions {
    fun getTileWidth(): Int = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32)

    fun getTileHeight(): Int = getTileWidth() * 9 / 16
}
