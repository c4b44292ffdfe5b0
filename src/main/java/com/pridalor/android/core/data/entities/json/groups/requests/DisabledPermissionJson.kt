/*
 * Holds a map of string keys to booleans, serialized as the JSON key participant.
 */
package com.pridalor.android.core.data.entities.json.groups.requests

data class DisabledPermissionJson(val participant: Map<String, Boolean>)
