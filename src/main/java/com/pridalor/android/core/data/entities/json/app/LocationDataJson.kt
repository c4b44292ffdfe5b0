/*
 * Gson model of a named location with optional coordinates and slug.
 */
package com.pridalor.android.core.data.entities.json.app

data class LocationDataJson(
    val id: String,
    val name: String,
    val description: String?,
    val location: LocationJson?,
    val locationSlug: String?
) {
    /**
     * True only when id is exactly "online"; the comparison is case-sensitive.
     */
    fun isOnline(): Boolean {
        return id == "online"
    }
}
