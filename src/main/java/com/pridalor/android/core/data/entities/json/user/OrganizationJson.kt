package com.pridalor.android.core.data.entities.json.user

import java.util.Date
import ls.c_2

/**
 * id is the only non-nullable field; every other property may be null. The "state-province" key is
 * hyphenated, unlike the other snake_case keys, but its alternate is still camelCase. type is an
 * Int here.
 */
data class OrganizationJson(@c_2("alpha_two_code", alternate = ["alphaTwoCode"])
                            val alphaTwoCode: String?,

                            @c_2("content_level", alternate = ["contentLevel"])
                            val contentLevel: Int?,

                            @c_2("content_type", alternate = ["contentType"])
                            val contentType: String?,

                            @c_2("country")
                            val country: String?,

                            @c_2("created_at", alternate = ["createdAt"])
                            val createdAt: Date?,

                            @c_2("domains")
                            val domains: String?,

                            @c_2("id")
                            val id: Long,

                            @c_2("is_active", alternate = ["isActive"])
                            val isActive: Boolean?,

                            @c_2("logo")
                            val logo: String?,

                            @c_2("name")
                            val name: String?,

                            @c_2("slug")
                            val slug: String?,

                            @c_2("state-province", alternate = ["stateProvince"])
                            val stateProvince: String?,

                            @c_2("type")
                            val type: Int?,

                            @c_2("updated_at", alternate = ["updatedAt"])
                            val updatedAt: Date?,

                            @c_2("user")
                            val user: UserJson?,

                            @c_2("user_id", alternate = ["userId"])
                            val userId: Long?)
