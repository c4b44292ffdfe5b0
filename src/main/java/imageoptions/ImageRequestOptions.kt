package imageoptions

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide request options the app loads its pictures with.
 */
object ImageRequestOptions {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun withPriority(priority: Priority): RequestOptions = defaultOptions().priority(priority)
}
