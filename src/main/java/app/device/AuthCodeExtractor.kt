package app.device

import android.net.Uri

/** Reads the sign-in code out of a verification link that opened the app (VerificationCodeFragment). */
object AuthCodeExtractor {
    private val fiveDigits = Regex("\\d{5}")

    /** The link's `code` parameter, else its first five consecutive digits (the SMS code's form); null without one. */
    @JvmStatic
    fun extractAuthCode(link: String): String? =
        runCatching { Uri.parse(link).getQueryParameter("code") }.getOrNull()
            ?: fiveDigits.find(link)?.value
}
