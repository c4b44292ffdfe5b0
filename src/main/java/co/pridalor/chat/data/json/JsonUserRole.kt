/*
 * Gson-mapped user role that converts to a domain UserRole by matching roleName against each
 * UserRoleType value.
 */
package co.pridalor.chat.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pridalor.core.domain.entity.UserRoleType
import app.social.UserRole

@Keep
data class JsonUserRole(
    @SerializedName("userId") val userId: Long,
    @SerializedName("roleName") val roleName: String
) {

    /**
     * first throws NoSuchElementException when no UserRoleType value equals roleName.
     */
    fun getValue(): UserRole =
        UserRole(userId, UserRoleType.values().first { it.value == roleName })
}
