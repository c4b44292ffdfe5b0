/*
 * Describes an organization record parsed by Gson: its location, domains, logo, active flag,
 * level, type, timestamps, and an embedded UserJson with its user id. Only id is non-nullable;
 * every other property is nullable, so a missing key leaves that property null.
 */
package com.pridalor.android.core.data.entities.json.user

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Most keys have a camelCase alternate, so Gson accepts either the snake_case or the camelCase key
 * when reading but writes only the primary name. Country, domains, id, logo, name, slug, type and
 * user have no alternate. The state key is hyphenated as state-province, unlike the underscored
 * keys, and takes stateProvince as its alternate.
 */
data class OrganizationJson(@SerializedName("alpha_two_code", alternate = ["alphaTwoCode"])
                            val alphaTwoCode: String?,

                            @SerializedName("content_level", alternate = ["contentLevel"])
                            val contentLevel: Int?,

                            @SerializedName("content_type", alternate = ["contentType"])
                            val contentType: String?,

                            @SerializedName("country")
                            val country: String?,

                            @SerializedName("created_at", alternate = ["createdAt"])
                            val createdAt: Date?,

                            @SerializedName("domains")
                            val domains: String?,

                            @SerializedName("id")
                            val id: Long,

                            @SerializedName("is_active", alternate = ["isActive"])
                            val isActive: Boolean?,

                            @SerializedName("logo")
                            val logo: String?,

                            @SerializedName("name")
                            val name: String?,

                            @SerializedName("slug")
                            val slug: String?,

                            @SerializedName("state-province", alternate = ["stateProvince"])
                            val stateProvince: String?,

                            @SerializedName("type")
                            val type: Int?,

                            @SerializedName("updated_at", alternate = ["updatedAt"])
                            val updatedAt: Date?,

                            @SerializedName("user")
                            val user: UserJson?,

                            @SerializedName("user_id", alternate = ["userId"])
                            val userId: Long?)
