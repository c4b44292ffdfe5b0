/*
 * Sends developer log events to the analytics backend without blocking the caller. Each log call
 * writes the event to Logcat and builds a map with an "Android_"-prefixed name and an "event_type"
 * property. sendEvent then stamps the user id and the time, and launches the upload in this
 * class's own scope on Dispatchers.Default.
 */
package com.pridalor.tracking

import tracking.TrackerLogger
import tracking.TrackingConfig
import android.util.Log
import api.AnalyticsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DeveloperTrackerImpl(
  private val analyticsApi: AnalyticsApi,
  private val trackingConfiguration: TrackingConfig
) : TrackerLogger, CoroutineScope {

  /**
   * Every upload runs as a child of this single Job.
   */
  private val job = Job()

  override val coroutineContext: CoroutineContext
    get() = job + Dispatchers.Default

  private fun sendEvent(event: MutableMap<String, Any?>) {
    event["user_id"] = trackingConfiguration.managementPlatformId.toString()
    // The time is taken when the event is logged, not when the upload later runs.
    event["timestamp"] = System.currentTimeMillis()
    val batchEvent =
      mapOf<String, Any?>(
        "analytics_events" to arrayOf(event)
      )
    launch {
      // Catching inside the coroutine stops a failed upload from failing the parent Job, which
      // would block every later launch in this scope.
      try {
        analyticsApi.sendEvents(body = batchEvent)
      } catch (e: Throwable) {
        Log.e("DeveloperTrackerImpl", e.message ?: "Unknown exception")
      }
    }
  }

  private fun logEvent(name: String, type: DevEventType, params: Map<String, String>) {
    Log.d("DeveloperTrackerImpl", "name: $name | params: $params")
    // The copy lets "event_type" be added; a caller's own "event_type" key is overwritten.
    val properties = params.toMutableMap<String, Any?>()
    properties["event_type"] = type.name

    val event = mutableMapOf<String, Any?>(
      "event_name" to "Android_$name",
      "properties" to properties
    )

    sendEvent(event)
  }

  override fun logInfo(name: String, params: Map<String, String>) =
    logEvent(name, DevEventType.INFO, params)

  override fun logDebug(name: String, params: Map<String, String>) =
    logEvent(name, DevEventType.ERROR, params)

  override fun logWarning(name: String, params: Map<String, String>) {
    Log.d("DeveloperTrackerImpl", "name: $name | params: $params")
    val properties = params.toMutableMap<String, Any?>()
    // Warnings use the literal "UNEXPECTED" rather than a DevEventType name.
    properties["event_type"] = "UNEXPECTED"

    val event = mutableMapOf<String, Any?>(
      "event_name" to "Android_$name",
      "properties" to properties
    )

    sendEvent(event)
  }

  override fun logThrowable(name: String, throwable: Throwable?) {
    // A missing message or cause becomes an empty string, since params holds only String values.
    val params = mapOf(
      "name" to name,
      "message" to (throwable?.message ?: ""),
      "cause" to (throwable?.cause?.message ?: "")
    )
    // Sent through logDebug, so it gets the same event type and "Android_" naming.
    logDebug(name, params)
  }
}
