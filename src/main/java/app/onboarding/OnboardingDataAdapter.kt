package app.onboarding

import co.pridalor.android.models.OnboardingData
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Registered in the app's Gson for the onboarding data that OnboardingDataRepository caches as
 * JSON: the app's own object is written and read under its field names, without the server's
 * naming policy and adapters.
 */
class OnboardingDataAdapter : JsonSerializer<OnboardingData>, JsonDeserializer<OnboardingData> {
    private val gson = Gson()

    override fun serialize(src: OnboardingData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        gson.toJsonTree(src)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OnboardingData =
        gson.fromJson(json, OnboardingData::class.java)
}
