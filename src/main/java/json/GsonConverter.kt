package json

import com.google.gson.Gson

/** Hands out the app's Gson (CoreModule's, with the app's adapters) to those that convert JSON by hand. */
class GsonConverter(private val gson: Gson) {
    fun gson(): Gson = gson
}
