/*
 * Each function returns a Lazy that reads one value from the fragment's arguments bundle on first
 * access and caches it, so reading it before the arguments are set caches the default. The default
 * is used when there is no bundle or no value under the key. Typed Bundle getters serve strings,
 * booleans, longs and arrays, while the generic, parcelable and serializable variants cast the
 * looked-up value to T without a check.
 */
package com.pridalor.core.extensions

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A fragment's argument under [key], read once when first used; [default] when the fragment was
 * given none.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.lazyArgument(key: String, default: T): Lazy<T> =
    lazy { (arguments?.get(key) as T?) ?: default }

fun Fragment.lazyStringArgument(key: String, default: String = ""): Lazy<String> =
    lazy { arguments?.getString(key) ?: default }

fun Fragment.lazyNullableStringArgument(key: String): Lazy<String?> =
    lazy { arguments?.getString(key) }

/**
 * getBoolean already returns default for a missing key, so the elvis only covers a null bundle.
 */
fun Fragment.lazyBooleanArgument(key: String, default: Boolean): Lazy<Boolean> =
    lazy { arguments?.getBoolean(key, default) ?: default }

fun Fragment.lazyLongArgument(key: String, defaultValue: Long): Lazy<Long> =
    lazy { arguments?.getLong(key, defaultValue) ?: defaultValue }

fun Fragment.lazyLongArrayArgument(key: String, default: LongArray): Lazy<LongArray> =
    lazy { arguments?.getLongArray(key) ?: default }

fun Fragment.lazyStringArrayArgument(key: String, default: Array<String>): Lazy<Array<String>> =
    lazy { arguments?.getStringArray(key) ?: default }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.lazyParcelableArgument(key: String, default: T): Lazy<T> =
    lazy { (arguments?.getParcelable<Parcelable>(key) as T?) ?: default }

/**
 * The cast does not check element types.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.lazyParcelableArrayListArgument(key: String, default: ArrayList<T>): Lazy<ArrayList<T>> =
    lazy { (arguments?.getParcelableArrayList<Parcelable>(key) as ArrayList<T>?) ?: default }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.lazySerializableArgument(key: String, default: T): Lazy<T> =
    lazy { (arguments?.getSerializable(key) as T?) ?: default }
