package app.device

import android.content.Context
import android.content.res.Resources
import appsupport.ResourceProvider

/**
 * The ResourceProvider that CoreModule provides: strings, plurals and dimensions from the app
 * context's resources, the given default where a resource is missing.
 */
class ResourceStringProvider(private val context: Context) : ResourceProvider {

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getFormattedString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    override fun getQuantityString2(resId: Int, count: Int, args: Array<Any?>, defaultValue: String): String =
        try {
            context.resources.getQuantityString(resId, count, *args)
        } catch (e: Resources.NotFoundException) {
            defaultValue
        }

    override fun getDimensionPixelSize2(resId: Int, defaultValue: Int): Int =
        try {
            context.resources.getDimensionPixelSize(resId)
        } catch (e: Resources.NotFoundException) {
            defaultValue
        }
}
