/*
 * Reports device details from android.os.Build through MediaInfo: a display name, the SDK level as
 * the version and the release string as the path.
 */
package app.device

import android.os.Build
import app.core.MediaInfo

class DeviceInfoProvider : MediaInfo {
    override fun getName(): String {
        val manufacturer: String = Build.MANUFACTURER
        var model: String = Build.MODEL
        // The check is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme X1",
        // while model "X1" gives "Acme X1" by prepending the capitalized manufacturer.
        if (model.startsWith(manufacturer)) {
            model = model.replaceFirstChar { it.uppercase() }
        } else {
            model = manufacturer.replaceFirstChar { it.uppercase() } + " " + model
        }
        return model
    }

    override fun getVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun getPath(): String {
        return Build.VERSION.RELEASE
    }
}
