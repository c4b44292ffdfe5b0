/*
 * Renders the lower part of the photo picker in gallery mode, switching on the list of image
 * paths. A null list shows nothing. An empty list shows a faded placeholder grid with a message,
 * plus a settings button when permission is missing. A non-empty list shows a two-column grid of
 * tappable thumbnails and a button to use the chosen image. Taps and button presses go out through
 * the interactor, and the chosen path comes back in photoScreenMode.selectedImagePath, which marks
 * the matching cell. While isLoadingNewPhoto is true, that mark is hidden and the use button is
 * disabled.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.gallery

import android.content.Context

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Precision
import coil.util.DebugLogger

import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel.PhotoScreenMode.GalleryPicker
import com.pridalor.android.welnovel.ui.photopicker.components.common.ErrorMessageOverlay
import com.pridalor.design.system.core.Shade
import com.pridalor.welnovel.design.system.LocalColorPalette
import androidx.compose.ui.unit.dp
import com.pridalor.welnovel.design.system.buttons.ButtonActiveState
import com.pridalor.welnovel.design.system.buttons.ButtonProps.IconButton
import com.pridalor.welnovel.design.system.buttons.ButtonProps.TextButton
import com.pridalor.welnovel.design.system.buttons.ButtonSize
import com.pridalor.welnovel.design.system.buttons.ButtonStyleType
import com.pridalor.welnovel.design.system.buttons.WelnovelButton

import photopicker.PhotoPickerEvents

import appsupport.PermissionStore

import resources.R

import app.design.theme.AppTheme
import app.design.theme.WelnovelColors

@Composable
fun GalleryPickerBottomSection(
    photoScreenMode: GalleryPicker,
    isLoadingNewPhoto: Boolean,
    interactor: PhotoPickerEvents,
    permissionHelper: PermissionStore,
) {
    // Crossfade animates whenever imagePaths changes by equality, for example from null to a
    // loaded list. When the list is null the crossfade slot stays empty.
    Crossfade(targetState = photoScreenMode.imagePaths) { item ->
        if (item != null) {
            Column {
                PhotoActionGallery(
                    items = item,
                    photoScreenMode = photoScreenMode,
                    isLoadingNewPhoto = isLoadingNewPhoto,
                    interactor = interactor,
                    permissionHelper = permissionHelper,
                )

                // The use-photo button is left out for an empty list, so the empty layout can take
                // the full height and show its own settings button instead.
                if (item.isNotEmpty()) {
                    UsePhotoFromGalleryButton(
                        selectedGalleryImage = photoScreenMode.selectedImagePath,
                        isLoadingNewPhoto = isLoadingNewPhoto,
                        interactor = interactor,
                    )
                }
            }
        }
    }
}

/**
 * This is declared on ColumnScope so the grid or empty layout inside can use weight(1f) and take
 * the height left over after the button below it.
 */
@Composable
private fun ColumnScope.PhotoActionGallery(
    items: List<String>,
    photoScreenMode: GalleryPicker,
    isLoadingNewPhoto: Boolean,
    interactor: PhotoPickerEvents,
    permissionHelper: PermissionStore,
) {
    if (items.isNotEmpty()) {
        GalleryWithItems(
            items = items,
            photoScreenMode = photoScreenMode,
            isLoadingNewPhoto = isLoadingNewPhoto,
            interactor = interactor,
        )
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The permission flag is read once per composition and drives two things: the text of
            // the overlay and whether the settings button appears.
            val hasPermission = permissionHelper.isPermissionGranted

            // weight(1f) makes the placeholder area fill the space left over after the settings
            // button, when that button is present.
            Box(
                modifier = Modifier.fillMaxSize().weight(1f),
            ) {
                // Box stacks its children in order, so the faded placeholder grid is drawn first
                // and the message overlay sits on top of it.
                EmptyGallery()

                // With permission granted, an empty list means there are no photos, so the
                // empty-state text is shown. Without permission, the text explains that access is
                // missing.
                if (hasPermission) {
                    ErrorMessageOverlay(stringResource(R.string.empty_state_message))
                } else {
                    ErrorMessageOverlay(
                        stringResource(R.string.no_permission),
                    )
                }
            }

            if (!hasPermission) {
                // This button is shown only while permission is missing. It hands off to
                // onSettingsClicked and does not check or refresh the permission here.
                WelnovelButton(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.paddingL).fillMaxWidth(),
                    welnovelButtonConfig =
                        TextButton(null,
                            stringResource(R.string.settings), null,
                            ButtonStyleType.Secondary, false,
                            ButtonSize.M,
                            ButtonActiveState.Active, false,
                        ),
                    onClick = {
                        interactor.onSettingsClicked()
                    },
                )
            }
        }
    }
}

/**
 * The opt-in is needed for the Material Card overload that takes onClick, which is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ColumnScope.GalleryWithItems(
    items: List<String>,
    photoScreenMode: GalleryPicker,
    isLoadingNewPhoto: Boolean,
    interactor: PhotoPickerEvents,
) {
    val context = LocalContext.current
    val colors = LocalColorPalette.current

    // The grid has two fixed columns and weight(1f), so it fills the space above the use-photo
    // button. Each cell is a 160dp-high card.
    LazyVerticalGrid(
        modifier = Modifier.padding(AppTheme.dimens.horizontalPadding).weight(1f),
        columns = GridCells.Fixed(count = 2),
        content = {
            items(
                count = items.size,
                itemContent = { index ->
                    val item = items[index]
                    val cardColor = colors.getColorsByIndex(index).dark

                    Card(
                        modifier =
                            Modifier
                                .padding(AppTheme.dimens.paddingS).fillMaxWidth()
                                .height(height = 160.dp),
                        onClick = { interactor.onImageSelected(item) },
                        elevation = 2.dp,
                        content = {
                            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                                // The cell's card color is passed down as a resource id. It fills
                                // the cell while the image loads and shows around any space left
                                // by ContentScale.Fit.
                                gridItemContent(item, context, cardColor, photoScreenMode, isLoadingNewPhoto)
                            }
                        },
                    )
                },
            )
        },
    )
}

/**
 * This uses the BoxWithConstraintsScope receiver to read maxWidth, the measured width of the card
 * it sits in.
 */
@Composable
private fun BoxWithConstraintsScope.gridItemContent(
    item: String,
    context: Context,
    cardColor: Int,
    photoScreenMode: GalleryPicker,
    isLoadingNewPhoto: Boolean,
) {
    val density = LocalDensity.current
    // 160dp matches the card height set in GalleryWithItems, so the request height fits the cell.
    // At density 2.0 this gives 320px.
    val boxHeight = with(density) { 160.dp.toPx() }
    // maxWidth is already the width of one card, so it is used directly as the request width.
    val boxWidth = with(density) { maxWidth.toPx() }
    val spacingPx = with(density) { AppTheme.dimens.horizontalPadding.toPx() }
    val columns = 2f

    val uri = item.toUri()
    // Width of a single grid cell, as measured by BoxWithConstraints
    val size = boxWidth.toInt()
    // A new ImageLoader is built for every cell on every composition. It has a memory cache capped
    // at 25% of Coil's memory budget and a disk cache of 2% of disk space under
    // cacheDir/image_cache. INEXACT precision lets the decoded image differ from the requested
    // size.
    val imgLoader =
        ImageLoader
            .Builder(context = context)
            .logger(DebugLogger())
            .memoryCache {
                MemoryCache.Builder(context = context).maxSizePercent(.25).build()
            }.diskCache {
                DiskCache
                    .Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(.02)
                    .build()
            }.precision(Precision.INEXACT)
            .build()

    // The image is requested at the cell's pixel size. For example, a 180dp-wide cell at density
    // 2.0 requests 360×320px. Fit keeps the aspect ratio, so part of the cell may show the card
    // color.
    AsyncImage(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(cardColor)),
        model =
            ImageRequest
                .Builder(context = context)
                .data(
                    data = uri,
                ).size(width = size, height = boxHeight.toInt())
                .build(),
        imageLoader = imgLoader,
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )

    // The selection overlay is drawn only on the cell whose path equals the selected path, and it
    // is hidden while a new photo is loading.
    if (item == photoScreenMode.selectedImagePath && !isLoadingNewPhoto) {
        ImageSelector()
    }
}

/**
 * The button is enabled only when an image is selected and nothing is loading.
 */
@Composable
private fun UsePhotoFromGalleryButton(
    selectedGalleryImage: String?,
    isLoadingNewPhoto: Boolean,
    interactor: PhotoPickerEvents,
) {
    WelnovelButton(
        modifier =
            Modifier.padding(
                horizontal = AppTheme.dimens.horizontalPadding,
            ).fillMaxWidth(),
        welnovelButtonConfig =
            TextButton(
                painterResource(R.drawable.image_search),
                stringResource(R.string.use_photo_from_gallery), null,
                ButtonStyleType.Secondary, false,
                ButtonSize.M,
                ButtonActiveState.Active, false,
            ),
        onClick = {
            if (selectedGalleryImage != null) {
                // The null check in onClick narrows the nullable path to a String before it is
                // handed to onUsePhotoClicked.
                interactor.onUsePhotoClicked(selectedGalleryImage)
            }
        },
        enabled = selectedGalleryImage != null && !isLoadingNewPhoto,
    )
}

/**
 * This draws six placeholder cards in three rows of two, at 20% opacity and with scrolling turned
 * off.
 */
@Composable
private fun EmptyGallery() {
    val colors = LocalColorPalette.current
    LazyVerticalGrid(
        modifier = Modifier.padding(AppTheme.dimens.horizontalPadding).alpha(0.2f),
        columns = GridCells.Fixed(count = 2),
        userScrollEnabled = false,
        content = {
            for (index in 0 until 6) {
                // The colors come from the same palette index sequence as the real grid, so
                // placeholder cell n has the same color as real cell n would.
                val cardColor = colors.getColorsByIndex(index).dark

                // Each pass through the loop adds one grid item. cardColor is computed outside the
                // item lambda and captured by it.
                item {
                    Card(
                        modifier =
                            Modifier
                                .padding(AppTheme.dimens.paddingS)
                                .fillMaxWidth()
                                .height(height = 160.dp),
                        elevation = 2.dp,
                        backgroundColor = colorResource(cardColor),
                        content = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Each placeholder card shows the add-image icon centered. It has
                                // no content description, so it is not announced as meaningful
                                // content.
                                Icon(
                                    painter = painterResource(R.drawable.image_add),
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                }
            }
        },
    )
}

@Composable
private fun ImageSelector() {
    // A half-transparent background-colored layer covers the whole cell to dim the thumbnail
    // behind it.
    Box(
        modifier = Modifier.background(AppTheme.colors.background.copy(alpha = 0.5f)).fillMaxSize(),
    ) {
        // A small check-circle icon button is placed in the top-end corner, inset by paddingL, to
        // mark the cell as selected.
        WelnovelButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(AppTheme.dimens.paddingL),
            welnovelButtonConfig =
                IconButton(
                    painterResource(R.drawable.check_circle), ButtonStyleType.Primary, false,
                    ButtonSize.S, ButtonActiveState.Default, false,
                ),
        )
    }
}
