@file:JvmName("DimensDefaults")

package app.theme

import androidx.compose.ui.unit.dp

/**
 * Always the same shared instance, built once when the class loads; the last five values keep
 * their defaults.
 */
val defaultDimens = Effect(16.dp, 12.dp, 8.dp, 4.dp, 24.dp, 32.dp, 0.54f, 1.dp, 2.dp, 10.dp, 10.dp)
