@file:JvmName("ContextKt")

package app.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import app.ui.common2.DialogFactory
import app.util.DpConverter
import com.pridalor.R
import appsupport.ResultCallback
import com.pridalor.core.extensions.runOnMainThread

/**
 * Determine whether the write external storage permission has been granted.
 */
fun Context.hasWriteStoragePermission(): Boolean = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
) == PackageManager.PERMISSION_GRANTED

/**
 * Places given text to the clipboard.
 * @param label   User-visible label for the clip data.
 * @param text    The actual text in the clip.
 */
fun Context.copyToClipboard(label: String = "default", text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Scales by display density, e.g. 10 dp at density 2.0 gives 20 px.
 */
fun Context.dpToPx(dp: Float): Float =
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.displayMetrics
        )

/**
 * Function to wrap `ContextCompat.getColor()`
 */
fun Context.getColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/**
 * Function to wrap `ContextCompat.getColor()`, with removed alpha component
 */
fun Context.getColorRgb(@ColorRes res: Int): Int = ContextCompat.getColor(this, res).and(0x00FFFFFF)

/**
 * Function to wrap `ContextCompat.getColorStateList()`
 */
fun Context.getColorStateListCompat(@ColorRes res: Int): ColorStateList? = ContextCompat.getColorStateList(this, res)

/**
 * Function to wrap `ContextCompat.getDrawable()`
 */
fun Context.getDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/**
 * Obtain the status bar height.
 * @return status bar height in pixels
 */
fun Context.getStatusBarHeight(): Int {
    // The dimension is looked up by name in the framework package, and getIdentifier returns 0
    // when it is not found, hence the 24 dp fallback.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // by default it 24 dp
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else DpConverter.dpToPx(24)
}

/**
 * Get color value from current theme's attribute
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes res: Int): Int = ContextCompat.getColor(this, getThemeAttrValue(res))

/**
 * Get given attribute value from current theme
 */
@AnyRes
fun Context.getThemeAttrValue(@AttrRes res: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(res, typedValue, true)
    val colorRes = typedValue.resourceId
    // resourceId is 0 when the attribute holds a literal value rather than a resource reference,
    // and data then holds that value itself.
    return if (colorRes == 0) typedValue.data else colorRes
}

/**
 * Any failure, including the NameNotFoundException for a missing package, counts as not installed.
 */
fun Context.isPackageInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
} catch (e: Throwable) {
    false
}

/**
 * Check whether the screen is on (either active or when device is locked)
 */
fun Context.isScreenOn(): Boolean {
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager

    return pm.isInteractive
}

/**
 * Open Android app store page for the given application.
 * First tries to open in app, then in browser.
 *
 * @param packageName - Application package name
 */
fun Context.openAppStore(packageName: String? = null) {
    // A null packageName means this app's own package.
    val pckg = packageName ?: this.packageName

    // The market scheme needs a store app; when none handles it, the https store page is opened
    // instead.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pckg")))
    } catch (e: android.content.ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pckg")))
    }

}

fun Context.openNotificationSettings() {
    val intent = Intent()
    when {
        // From Android O the public settings action and extra are used; older releases take the
        // raw action string with app_package and app_uid extras.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        else -> {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivity(intent)
}

fun Context.showPermissionDialog(messageRestId: Int) {
    DialogFactory.showMessageDialog(this, getString(R.string.permission_need),
            getString(messageRestId))
}

/**
 * COMPLEX_UNIT_PX returns the value unchanged, so 12 gives 12.
 */
fun Context.toPixels(value: Int): Int {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            value.toFloat(),
            resources.displayMetrics
    ).toInt()
}

fun Context.sendSms(phone: String, message: String, mediaUri: Uri? = null) {
    // ACTION_SENDTO with an smsto URI limits handlers to messaging apps, and the text goes in the
    // sms_body extra.
    val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("smsto:$phone"))
            .putExtra("sms_body", message)
    if (mediaUri != null) {
        intent.putExtra(Intent.EXTRA_STREAM, mediaUri)
    }
    startActivity(intent)
}

/**
 * Thread-safely showing toast on the background thread/service/etc
 */
fun Context.showResToast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) {
    // Toasts are shown on the main thread, so callers may be on any thread.
    ResultCallback { Toast.makeText(this, resId, length).show() }.runOnMainThread()
}

fun Context.showTextToast(text: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    ResultCallback { Toast.makeText(this, text, length).show() }.runOnMainThread()
}

/**
 * Shows msg as a long toast; a null or HTML message falls back to the generic one.
 */
fun Context.showToast(msg: String? = null) {
    showTextToast(TextUtilsKt.orDefaultMessage(msg, this), Toast.LENGTH_LONG)
}
