package co.pridalor.android

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play services location (test side): Robolectric's device has no Play
 * services app, so the served play-services-location fails its calls. Here its location settings pass and its
 * fused provider answers with the device's last known location (LocationManager's, which a test sets through
 * ShadowLocationManager). A test takes it with
 * `@Config(shadows = [PlayServicesLocation::class], instrumentedPackages = ["com.google.android.gms.location"])`.
 */
@Implements(LocationServices::class)
class PlayServicesLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = answering(SettingsClient::class.java) { Tasks.forResult(null) }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = answering(FusedLocationProviderClient::class.java) {
            Tasks.forResult(context.getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER))
        }

        /** A [type] whose every call answers [answer]'s task. */
        private fun <T> answering(type: Class<T>, answer: () -> Any?): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.declaringClass == Any::class.java) method.invoke(answer, *(args ?: emptyArray())) else answer()
        })
    }
}
