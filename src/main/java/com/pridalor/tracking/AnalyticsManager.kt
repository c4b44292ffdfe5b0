/*
 * Turns an event name and property maps into the payload AnalyticsApi.sendEvents takes, with
 * events listed under "analytics_events". buildEvent only returns a map, such as one to collect
 * for sendBatch, while trackEvent and track build and send a single event at once. Send failures
 * are logged and never rethrown to the caller.
 */
package com.pridalor.tracking

import tracking.AnalyticsEvent
import tracking.TrackingConfig
import android.util.Log
import api.AnalyticsApi

class AnalyticsManager(
  private val analyticsApi: AnalyticsApi,
  private val trackingConfiguration: TrackingConfig
) {

  fun buildEvent(
    eventName: String,
    properties: Map<String, Any?>,
    extraProperties: Map<String, Any?>?
  ) = mutableMapOf<String, Any?>(
    "event_name" to eventName
  ).apply {
    if (properties.isNotEmpty()) {
      put("properties", properties)
    }
    put("user_id", trackingConfiguration.managementPlatformId)
    // Extra properties go in last, so they overwrite keys of the same name; an extra "user_id" of
    // "x" replaces the configured id.
    extraProperties?.let { putAll(it) }
  }

  suspend fun trackEvent(
    eventName: String,
    properties: Map<String, Any?>,
    extraProperties: Map<String, Any?>? = null
  ) {
    // Unlike buildEvent, "properties" is always included here, even when empty
    val event = mutableMapOf<String, Any?>(
      "event_name" to eventName,
      "properties" to properties
    )
    event["user_id"] = trackingConfiguration.managementPlatformId
    extraProperties?.let { event.putAll(it) }
    // A single event is still sent as a one-element array, in the same shape as a batch.
    val batchEvent =
      mapOf<String, Any?>(
        "analytics_events" to arrayOf(event)
      )
    try {
      analyticsApi.sendEvents(batchEvent)
    } catch (e: Throwable) {
      Log.e("AnalyticsManager", e.message ?: "Unknown exception")
    }
  }

  /**
   * The maps are sent exactly as given, with no user id or other key added, so each must already
   * be complete, as buildEvent returns it.
   */
  suspend fun sendBatch(eventParamsList: List<Map<String, Any?>>) {
    val batchPayload =
      mapOf<String, Any?>(
        "analytics_events" to eventParamsList
      )
    try {
      analyticsApi.sendEvents(batchPayload)
    } catch (e: Throwable) {
      Log.e("AnalyticsManager", e.message ?: "Unknown exception")
    }
  }

  suspend fun track(name: String, eventParams: AnalyticsEvent) {
    trackEvent(
      eventName = name,
      properties = eventParams.properties,
      extraProperties = eventParams.extraProperties
    )
  }
}
