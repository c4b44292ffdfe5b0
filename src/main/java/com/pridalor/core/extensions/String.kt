package com.pridalor.core.extensions

import android.content.Context
import androidx.core.util.PatternsCompat
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.MimeType
import tgio.rncryptor.RNCryptorNative
import app.util.CountryLocator
import app.util.FileUtils
import java.net.URL
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import java.text.Normalizer
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Whole string must be 1 to 80 letters, digits or underscores, in any case.
 */
val usernamePattern = Pattern.compile("^[a-z0-9_]{1,80}$", Pattern.CASE_INSENSITIVE)

private val diacriticsRegex = """\p{InCombiningDiacriticalMarks}+""".toRegex()

private val emailPattern: Pattern =
    Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
private val phonePattern: Pattern =
    Pattern.compile("^([+])?([^\\d]?\\d[^\\d]?){5,15}", Pattern.CASE_INSENSITIVE)

/**
 * isoCode is the region used for numbers without a leading +; unparseable input returns false
 * instead of throwing.
 */
fun String.isValidPhoneNumber(isoCode: String): Boolean =
    try {
        val phoneUtil =
            PhoneNumberUtil.getInstance()
        val numberProto =
            phoneUtil.parse(this, isoCode)
        phoneUtil.isValidNumber(numberProto)
    } catch (e: NumberParseException) {
        false
    }

fun String.newlinesToBr() = replace("\n", "<br/>")

fun generateUuid() = UUID.randomUUID().toString()

fun String.capitalizeFirst(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

fun String.wrapBold() = "&lt;b>" + this + "&lt;/b>"

/**
 * Four forms for whole-word matching, e.g. "cat" gives 'cat', " cat ", "cat " and " cat".
 */
fun String.wrapVariants() = listOf("'$this'", " $this ", "$this ", " $this")

/**
 * NFD splits an accented letter into base plus combining mark, and the regex strips the marks, so
 * "é" becomes "e".
 */
fun String.removeDiacritics() = Normalizer.normalize(
    this,
    Normalizer.Form.NFD
).replace(diacriticsRegex, "")


private fun hasExtension(inp: String?, ext: String): Boolean {
    //Compares everything from the last dot on, lowercased, with the extension.
    return if (inp.isNullOrEmpty()) {
        false
    } else {
        // With no dot, lastIndexOf gives -1 and max turns it into 0, so the whole lowercased string is
        // compared.
        inp
            .substring(max(inp.lastIndexOf("."), 0))
            .lowercase()
            .equals(ext)
    }
}


/**
 * Splitting on single spaces keeps empty pieces, so runs of spaces survive; only each word's first
 * character changes, e.g. "hello wORLD" becomes "Hello WORLD".
 */
fun String.capitalizeWords() = split(" ").joinToString(" ") {
    if (it.isNotEmpty()) "${if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0]}${
        it.substring(
            1
        )
    }" else it
}

/**
 * Only the receiver loses its diacritics; key is matched as given, ignoring case.
 */
fun String.containsIgnoreDiacritics(key: String) =
    removeDiacritics().contains(key, true)

fun String?.decrypt2(decryptionKey: String): String = RNCryptorNative().decrypt(this, decryptionKey)


/**
 * Find a website URL contained in a passed string.
 *
 * @param html the HTML string to parse
 * @return the website URL or null if none are found
 */
fun extractUrl(html: String?): String? {
    if (html == null) {
        return null
    }

    val matcher = PatternsCompat.WEB_URL.matcher(html)
    val htmlMatcher = PatternsCompat.DOMAIN_NAME.matcher(html)
    if (matcher.find()) {
        val urlFromText = matcher.group()
        val urlFromHtml = if (htmlMatcher.find()) htmlMatcher.group() else null
        // A URL is returned only when the first text match differs from the first html match;
        // equal matches give null.
        return if (urlFromText != urlFromHtml) {
            urlFromText
        } else {
            null
        }
    }

    return null
}

fun extractHttpUrl(html: String?): String? {
    val url = extractUrl(html)

    return if (url == null) {
        null
    } else {
        if (!url.startsWith("http", false)) {
            "http://${url}"
        } else {
            url
        }
    }
}

/**
 * Check whether a file is an image or not.
 *
 * @param fileUri the file Uri String to check
 * @return *true* if the URI is an image
 */
fun isImageFile(fileUri: String?, context: Context): Boolean {
    if (fileUri.isNullOrEmpty()) {
        return false
    }

    return MimeType.Companion.isImage(FileUtils.INSTANCE.getMimeTypeFromUriString(context, fileUri))
}

/**
 * Check whether a file is any type of video or not.
 *
 * @param fileUri the file Uri String to check
 * @return *true* if the URI is any kind of video
 */
fun isVideoFile(fileUri: String?, context: Context): Boolean {
    if (fileUri.isNullOrEmpty()) {
        return false
    }

    return MimeType.Companion.isVideo(FileUtils.INSTANCE.getMimeTypeFromUriString(context, fileUri))
}

/**
 * Check whether a string contains any number of bold markers.
 *
 * @param string the String to check
 * @return *true* if the string contains any bold markers
 */
fun hasBoldMarkers(string: String?): Boolean {
    if (string == null) {
        return false
    }

    return string.contains("**")
}

/**
 * Check whether a string is a phone number.
 *
 * @param string the String to check
 * @return *true* if the string is a phone number
 */
fun isPhoneNumber(string: String?, context: Context): Boolean {
    val countryCode = CountryLocator.getCountryCode(context)

    return string != null && string.isValidPhoneNumber(countryCode)
}

/**
 * Check whether a string is an email or phone number.
 *
 * @return *true* if the string is an email or phone number
 */
fun String.isEmailOrPhone(context: Context) = isValidEmail() || isPhoneNumber(this, context)

/**
 * Check whether a file is a .gif file or not.
 *
 * @param inp to check
 * @return *true* if the extension is .gif
 */
fun isGif(inp: String?) = hasExtension(inp, ".gif")

fun isWebp(url: String?) = hasExtension(url, ".webp")

/**
 * Check whether a string is a valid email address.
 *
 * @return *true* if the string is a valid email address
 */
fun String?.isValidEmail(): Boolean {
    if (this == null) {
        return false
    }

    val matcher = emailPattern.matcher(this)
    // The ^ and $ anchors make find() require a whole-string match, with a 2 to 6 letter final
    // label.
    return matcher.find()
}

/**
 * Check if a file is a audio file.
 *
 * @param fileUri the file Uri String to check
 * @return *true* if the URI is a audio file
 */
fun isAudioFile(fileUri: String?, context: Context): Boolean {
    if (fileUri.isNullOrEmpty()) {
        return false
    }

    val mimeType = FileUtils.INSTANCE.getMimeTypeFromUriString(context, fileUri)
    return MimeType.Companion.isAudio(mimeType)
}

/**
 * Check whether this string is a valid web URL.
 *
 * @receiver String
 * @return *true* if it is a valid web URL
 */
fun String.isWebUrl(): Boolean {
    return android.util.Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Both bounds are inclusive.
 */
fun String.hasLengthBetween(min: Int, max: Int) = length in min..max

fun String.replaceAll(
    oldStrings: List<String>,
    newString: String,
) = oldStrings.fold(this) { acc, s ->
    acc.replace(s, newString)
}

fun String.replaceSmartQuotes() = replace("“", "\"").replace("”", "\"")


fun String.getDomain() = lowercase().let { lower ->
    (try {
        URL(lower).host
    } catch (e: Exception) {
        lower
    })
        .let {
            when {
                it.startsWith("www.") -> it.drop(4)
                it.isNotEmpty() -> it
                else -> lower
            }
        }
}

/**
 * Parse month day string into date of the current year
 *
 * @receiver Month-Day i.e 02-29, 12-18
 * @return date object with current year + receiver
 */
fun String.getDateOfCurrentYear(): Date? {
    val calendar = Calendar.getInstance()
    calendar.setTime(Date())
    // A receiver of "02-29" becomes "<current year>-02-29 00:00:00" before parsing.
    val date = calendar[Calendar.YEAR].toString() + "-" + this + " 00:00:00"
    return DateBaseHelper.parseTimestamp(date)
}

/**
 * The literal text "null" counts as invalid; this rejects blank strings, isValidText only empty
 * ones.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isValidCharSequence(): Boolean {
    contract { returns(true) implies (this@isValidCharSequence != null) }
    return this != null && this.isNotBlank() && this.toString() != "null"
}

fun String?.isValidString() =
    this != null && this.isNotBlank() && this != "null"

fun CharSequence?.isValidText() =
    this != null && this.isNotEmpty() && this != "null"

fun String?.isNotNullOrEmpty() = !isNullOrEmpty()
