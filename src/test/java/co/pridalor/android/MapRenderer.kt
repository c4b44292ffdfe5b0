package co.pridalor.android

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's map renderer, Play services' maps module (test side): the served SupportMapFragment
 * asks the device's Play services for its map, and Robolectric has none, so the fragment shows its notice that
 * Play services are missing and never hands a map on. Here the fragment's view is the map's area in one plain
 * colour (no tiles are drawn), and getMapAsync hands the callback a map at once that keeps the markers added
 * ([markers]) and the camera last moved to ([camera]); camera updates are made of the target and zoom asked for.
 * A test takes it with `@Config(shadows = [MapRenderer::class], instrumentedPackages = ["com.google.android.gms.maps"])`.
 */
@Implements(SupportMapFragment::class)
class MapRenderer {
    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF)) }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(GoogleMap(map))
    }

    companion object {
        /** The markers added to the maps handed on, and the camera they last moved to. */
        val markers = mutableListOf<MarkerOptions>()
        var camera: CameraPosition? = null

        private val map = delegate(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "addMarker" -> markers.add(args[0] as MarkerOptions).let { null }
                "moveCamera" -> { camera = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition; null }
                else -> throw UnsupportedOperationException(method.name)
            }
        }

        init {
            // The factory's delegate, which the maps module sets as it loads (zza: its obfuscated setter).
            CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate::class.java) { method, args ->
                when (method.name) {
                    "newLatLngZoom" -> ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(args[0] as LatLng, args[1] as Float))
                    else -> throw UnsupportedOperationException(method.name)
                }
            })
        }

        private fun <T> delegate(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method, args ?: emptyArray()) })
    }
}
