@file:JvmName("TextStylesKt")

package app.design.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.spacing

/*
 * Derived text styles. Each semi-bold getter starts from another style and sets the SemiBold
 * weight; where that base is a regular getter here, edits to the regular style reach it too.
 */
val Typography.bodyRegular: TextStyle
    @Composable
    get() = body1.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = spacing(-0.41f),
        lineHeight = 24.sp,
    )

val Typography.bodySemiBold: TextStyle
    @Composable
    get() = bodyRegular.copy(fontWeight = FontWeight.SemiBold)

// There is no regular caption here, so this starts from the caption itself.
val Typography.captionSemiBold: TextStyle
    @Composable
    get() = caption.copy(fontWeight = FontWeight.SemiBold)

val Typography.headlineRegular: TextStyle
    @Composable
    get() = h6.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = spacing(-0.41f),
        lineHeight = 20.sp,
    )

val Typography.headlineSemiBold: TextStyle
    @Composable
    get() = headlineRegular.copy(fontWeight = FontWeight.SemiBold)

val Typography.subhead: TextStyle
    @Composable
    get() = body1.copy(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = spacing(-0.24f),
        lineHeight = 20.sp,
    )

val Typography.subheadSemiBold: TextStyle
    @Composable
    get() = subhead.copy(fontWeight = FontWeight.SemiBold)

val Typography.title2Regular: TextStyle
    @Composable
    get() = h6.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = spacing(0.38f),
        lineHeight = 24.sp,
    )

val Typography.title2SemiBold: TextStyle
    @Composable
    get() = title2Regular.copy(fontWeight = FontWeight.SemiBold)
