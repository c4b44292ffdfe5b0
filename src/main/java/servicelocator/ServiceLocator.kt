package servicelocator

import imagepicker.MediaPicker

/** The app's shared services by type; the media picker is the one its callers ask for. */
object ServiceLocator {
    private val services: Map<Class<*>, Any> = mapOf(MediaPicker::class.java to MediaPicker())

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = services.getValue(type) as T
}
