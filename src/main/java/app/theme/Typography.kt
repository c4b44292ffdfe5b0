/*
 * Derives the app's named text styles from the Material Typography slots (body1, caption, h5, h6,
 * button) by copying a slot and overriding size, weight, letter spacing and line height. Some
 * styles build on others, as bodySemiBold does on bodyNormal and title1SemiBold on title1, so a
 * change to a base flows into its variants. The aliases at the end only rename existing styles.
 * Most getters are composable because they call spacing, which reads the density, or because they
 * read another composable style. The plain TextStyle helpers each change one attribute of any
 * style.
 */
@file:JvmName("TypographyKt")

package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Letter spacing is read through the composition's density, so these getters need a composition.
@Composable
internal fun spacing(value: Float): TextUnit = with(LocalDensity.current) { value.dp.toSp() }

/**
 * spacing(0.06f) takes 0.06 as dp and converts it to sp with the current density, so the letter
 * gap is given in dp units rather than as a text size.
 */
val Typography.caption0: TextStyle
    @Composable
    get() = caption.copy(fontSize = 11.sp, letterSpacing = spacing(0.06f), lineHeight = 12.sp)

val Typography.bodyRegular: TextStyle
    /**
     * Only the weight changes, so size, spacing and line height come from the theme's body1.
     */
    @Composable
    get() = body1.copy(fontWeight = FontWeight.Normal)

val Typography.bodySmall: TextStyle
    @Composable
    get() = body1.copy(fontSize = 13.sp)

val Typography.bodyTiny: TextStyle
    /**
     * Line height equals the 8.sp font size, so lines get no extra leading.
     */
    @Composable
    get() = body1.copy(fontSize = 8.sp, fontWeight = FontWeight.Bold, lineHeight = 8.sp)

val Typography.bodyMedium: TextStyle
    @Composable
    get() = body1.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = spacing(-0.41f),
        lineHeight = 20.sp,
    )

val Typography.bodyNormal: TextStyle
    @Composable
    get() = body1.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = spacing(-0.41f),
        lineHeight = 24.sp,
    )

/**
 * Builds on bodyNormal, so it keeps the 16.sp size, -0.41 spacing and 24.sp line height.
 * bodyMediumSemiBold below differs only in its 20.sp line height.
 */
val Typography.bodySemiBold: TextStyle
    @Composable
    get() = bodyNormal.copy(fontWeight = FontWeight.SemiBold)

val Typography.bodyMediumSemiBold: TextStyle
    @Composable
    get() = bodyMedium.copy(fontWeight = FontWeight.SemiBold)

val Typography.headlineCalloutSemiBold: TextStyle
    @Composable
    get() = h6.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = spacing(-0.41f),
        lineHeight = 21.sp,
    )

val Typography.bigHeadlineSemiBold: TextStyle
    @Composable
    get() = h6.copy(fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)

val Typography.subheading: TextStyle
    @Composable
    get() = h6.copy(fontSize = 15.sp, letterSpacing = spacing(-0.24f), lineHeight = 20.sp)

val Typography.buttonSemiBold: TextStyle
    @Composable
    get() = button.copy(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = spacing(-0.24f),
        lineHeight = 20.sp,
    )

val Typography.footnote: TextStyle
    @Composable
    get() = body1.copy(fontSize = 13.sp, letterSpacing = spacing(-0.08f), lineHeight = 16.sp)

val Typography.footnoteMedium: TextStyle
    @Composable
    get() = body1.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = spacing(-0.08f),
        lineHeight = 16.sp,
    )

val Typography.caption2: TextStyle
    @Composable
    get() = caption.copy(fontSize = 12.sp, letterSpacing = spacing(0.07f), lineHeight = 12.sp)

val Typography.captionRegular: TextStyle
    @Composable
    get() = caption.copy(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = spacing(-0.08f),
        lineHeight = 16.sp,
    )

val Typography.captionSemiBold: TextStyle
    @Composable
    get() = caption.copy(
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = spacing(-0.08f),
        lineHeight = 16.sp,
    )

val Typography.title1: TextStyle
    @Composable
    get() = h5.copy(fontSize = 24.sp, letterSpacing = spacing(0.36f), lineHeight = 32.sp)

val Typography.title1SemiBold: TextStyle
    @Composable
    get() = title1.copy(fontWeight = FontWeight.SemiBold)

/**
 * Differs from title1 only in size, 28.sp against 24.sp, and keeps the same 32.sp line height.
 */
val Typography.title0: TextStyle
    @Composable
    get() = h5.copy(fontSize = 28.sp, letterSpacing = spacing(0.36f), lineHeight = 32.sp)

val Typography.title0SemiBold: TextStyle
    @Composable
    get() = title0.copy(fontWeight = FontWeight.SemiBold)

val Typography.title2: TextStyle
    @Composable
    get() = h6.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = spacing(0.38f),
        lineHeight = 24.sp,
    )

/**
 * Bold replaces title2's SemiBold, while size, spacing and line height stay the same.
 */
val Typography.title2Bold: TextStyle
    @Composable
    get() = title2.copy(fontWeight = FontWeight.Bold)

val Typography.body: TextStyle
    @Composable
    get() = body1.copy(letterSpacing = spacing(-0.41f), lineHeight = 24.sp)

/**
 * Inherits subheading's 15.sp size, spacing and line height and adds SemiBold, so it matches
 * buttonSemiBold in everything but the base slot.
 */
val Typography.profileFriendButtonText: TextStyle
    @Composable
    get() = subheading.copy(fontWeight = FontWeight.SemiBold)

// Reads no composition local, so it can be used outside composition.
val Typography.headline: TextStyle
    get() = h6.copy(fontSize = 16.sp)

/**
 * These four helpers are not composable and each returns a new style, leaving the receiver
 * unchanged.
 */
fun TextStyle.withSemiBoldWeight(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

fun TextStyle.withRegularWeight(): TextStyle = copy(fontWeight = FontWeight.Normal)

fun TextStyle.size(size: TextUnit): TextStyle = copy(fontSize = size)

fun TextStyle.color(color: Color): TextStyle = copy(color = color)

/**
 * From here on each style is an alias that returns another style unchanged, as heading1 returns
 * title1.
 */
val Typography.heading1: TextStyle
    @Composable
    get() = title1

val Typography.bodyText: TextStyle
    @Composable
    get() = body

val Typography.subtitle: TextStyle
    @Composable
    get() = subheading

val Typography.labelMedium: TextStyle
    @Composable
    get() = footnoteMedium

val Typography.buttonText: TextStyle
    @Composable
    get() = buttonSemiBold
