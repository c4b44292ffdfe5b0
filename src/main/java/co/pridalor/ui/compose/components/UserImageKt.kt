/*
 * Draws circular user avatars. The UserImage overload taking UserImageData builds an image URL
 * and, when that URL passes isValidCharSequence, passes it to the string-based UserImage, which
 * loads it with NetworkImage. Otherwise it falls back to Placeholder, colored by getUserInitColor.
 * Placeholder shows the user's initial in a colored circle, or a drawable placeholder image when
 * the initial fails isValidCharSequence. Every variant applies the same optional circular border,
 * extra padding, circle clip and click handler.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.design.system.core.ext.applyIf
import app.core.DisplayUtils
import app.media.ImageSize
import app.media.ImageUrls
import resources.R

@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    color: Color,
    initial: String?,
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle? = null,
    onClick: () -> Unit = {},
) {
    val density = LocalDensity.current
    // The state starts at the style's font size, or 0.sp when none is given. 0.sp means "not
    // measured yet", so the positioning callback below sets the size only once. remember has no
    // keys, so a later change to textStyle does not reset this value.
    var fontSize by remember {
        mutableStateOf(
            textStyle?.fontSize ?: 0.sp,
        )
    }
    if (initial.isValidCharSequence()) {
        ShapedText(
            modifier =
                modifier
                    .applyIf(border != null) {
                        // applyIf is given border != null as its condition. The padding insets the
                        // content by the stroke width so the circle's contents stay inside the
                        // border.
                        Modifier
                            .border(border!!, shape = CircleShape)
                            .padding(border.width)
                    }.clip(CircleShape)
                    .padding(padding)
                    .clickable(
                        enabled = true,
                        onClick = onClick,
                    ).onGloballyPositioned { coords ->
                        // Without an explicit font size, size the initial to half the laid-out width
                        if (fontSize > 0.sp) return@onGloballyPositioned
                        // Half of the laid-out width in pixels is converted to sp through the
                        // current density. For example, a width of 96 px at density 2 and font
                        // scale 1 gives 48 px, which is 24 sp.
                        fontSize =
                            density
                                .run { (coords.boundsInRoot().width / 2).toSp() }
                    },
            text = initial,
            textColor = Color.White,
            backgroundColor = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            style = textStyle ?: LocalTextStyle.current,
            shape = CircleShape,
        )
    } else {
        // Here the background is drawn before the border and padding, so the palette color fills
        // the whole circle under the stroke and behind the drawable.
        Image(
            painter = painterResource(R.drawable.avatar_placeholder),
            contentDescription = "avatar",
            modifier =
                modifier
                    .background(color, CircleShape)
                    .applyIf(border != null) {
                        Modifier
                            .border(border!!, shape = CircleShape)
                            .padding(border.width)
                    }.padding(padding)
                    .clip(CircleShape)
                    .clickable(
                        enabled = true,
                        onClick = onClick,
                    ),
        )
    }
}

/**
 * A missing data object or a missing index falls back to palette index 0.
 */
@Composable
fun color(data: UserImageData?): IRLColor = paletteColorForIndex(data?.defaultColorIndex ?: 0)

@Composable
fun getUserInitColor(data: UserImageData?): Color {
    // -1 is a sentinel for "no index". It lets a missing data object or a missing index fall
    // through to the hex branch, while index 0 or higher always selects that palette entry's
    // surface color.
    val defaultColorIndex = data?.defaultColorIndex ?: -1
    val backgroundColorHex = data?.backgroundColorHex
    return if (defaultColorIndex >= 0) {
        paletteColorForIndex(defaultColorIndex).surface
    } else if (backgroundColorHex != null) {
        // parseColor throws on a malformed string. runCatching turns that into null, so a bad hex
        // value gives the default user color instead of crashing.
        runCatching { Color(android.graphics.Color.parseColor(backgroundColorHex)) }
            .getOrNull() ?: colorResource(R.color.default_user_color)
    } else {
        colorResource(R.color.default_user_color)
    }
}

@Composable
fun UserImage(
    modifier: Modifier = Modifier,
    userImage: ImageSize = ImageSize.Medium.INSTANCE,
    data: UserImageData?,
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {},
) {
    val imageUrl = data?.imageUrl
    // imagePath is null when data or its imageUrl is null. For sized requests, the width is
    // converted from dp to pixels before it is passed to the resize helper together with the
    // quality.
    val imagePath =
        imageUrl?.let {
            // With ImageSize.Original (no quality) as userImage, the image URL is used as is, without resizing.
            userImage.quality?.let { resize ->
                ImageUrls.INSTANCE.getResizedUrl(imageUrl, DisplayUtils.dipToPxSystem(resize.width), resize.quality)
            } ?: imageUrl
        }

    // A URL that fails isValidCharSequence still falls back to the placeholder.
    if (imagePath.isValidCharSequence()) {
        UserImage(
            modifier = modifier,
            imageUri = imagePath,
            border = border,
            padding = padding,
            onClick = onClick,
        )
    } else {
        // No textStyle is passed, so Placeholder sizes the initial from its own laid-out width.
        Placeholder(
            modifier = modifier,
            color = getUserInitColor(data),
            initial = data?.initial,
            border = border,
            padding = padding,
            onClick = onClick,
        )
    }
}

@Composable
fun UserImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    border: BorderStroke? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit = {},
) {
    // The modifiers are chained in the same order as the placeholder image: a transparent
    // background, then the optional border inset, padding, the circle clip and finally the click
    // handler. Because clickable comes after the clip, the click area is the clipped circle.
    NetworkImage(
        modifier =
            modifier
                .background(Color.Transparent, CircleShape)
                .applyIf(border != null) {
                    Modifier
                        .border(border!!, shape = CircleShape)
                        .padding(border.width)
                }.padding(padding)
                .clip(CircleShape)
                .clickable(
                    enabled = true,
                    onClick = onClick,
                ),
        url = imageUri,
    )
}
