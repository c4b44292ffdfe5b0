package ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles it (a browser, or the site's own app). */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
