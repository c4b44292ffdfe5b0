package app.emoji

import android.graphics.Color

/** A colour written in hex, with or without its leading '#' (a suggestion plan's colour). */
fun parseHexColor(hex: String): Int = Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
