package params

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The body of the sign-up request: the names, the birth date, the device and its time zone. */
class SignUpParams : HashMap<String, Any>() {
    companion object {
        fun create(firstName: String?, lastName: String?, birthDate: Date?, deviceId: String?, timeZone: String?) = SignUpParams().apply {
            firstName?.let { put("first_name", it) }
            lastName?.let { put("last_name", it) }
            birthDate?.let { put("birthday", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)) }
            deviceId?.let { put("uuid", it) }
            timeZone?.let { put("timezone", it) }
        }
    }
}
