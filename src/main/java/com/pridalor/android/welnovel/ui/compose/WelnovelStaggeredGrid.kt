/*
 * Shows template preview images either in a fixed-height horizontal row or in a staggered vertical
 * grid, and reports taps on them. Both layouts build each cell with WelnovelTemplatePreviewImage,
 * which sizes the image from the template's aspect ratio and loads its preview URL with the
 * template's headers. The grid takes its templates as either a ready list or paged items, through
 * TemplatesState. Each cell's placeholder color depends only on its position.
 */
package com.pridalor.android.welnovel.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.paging.compose.LazyPagingItems
import co.pridalor.ui.compose.components.NetworkAsyncImage
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import resources.R
import app.theme.AppTheme

/**
 * Used as the default content padding and as the gap between items in both layouts.
 */
private val itemSpacing = 8.dp
private val borderWidth = 1.dp
private val rowHeight = 96.dp

@Composable
fun WelnovelLazyRow(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(itemSpacing),
  templates: List<WelnoVelTemplate>,
  height: Dp = rowHeight,
  onTemplateClick: (WelnoVelTemplate, Int) -> Unit,
) {
  // This replaces the preview's default modifier, so row items get no border and no fillMaxWidth.
  // With the height fixed, the width comes from the aspect ratio: for example, 96dp at a ratio of
  // 2 gives 192dp.
  val itemModifier =
    Modifier.height(height).clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
  LazyRow(
    modifier = modifier,
    contentPadding = contentPadding,
    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
  ) {
    // Each template becomes a separate item, and its index is kept so that a click can report the
    // position.
    templates.forEachIndexed { index, template ->
      item {
        WelnovelTemplatePreviewImage(
          modifier = itemModifier,
          placeholderColor = PlaceholderColorForIndex(index),
          template = template,
          onTemplateClick = { onTemplateClick(it, index) },
        )
      }
    }
  }
}

/** The grid's templates: a loaded list, or pages that load as they show. */
sealed interface TemplatesState {
  data class Loaded(val templates: List<WelnoVelTemplate>) : TemplatesState
  data class Paged(val items: LazyPagingItems<WelnoVelTemplate>) : TemplatesState
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelnovelStaggeredGrid(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(itemSpacing),
  templates: TemplatesState,
  onTemplateClick: (WelnoVelTemplate) -> Unit,
  columns: Int = 2,
) {
  // Every column has the same width, so the varying item heights produce the staggered layout.
  LazyVerticalStaggeredGrid(
    columns = StaggeredGridCells.Fixed(columns),
    modifier = modifier,
    contentPadding = contentPadding,
    verticalItemSpacing = itemSpacing,
    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
  ) {
    if (templates is TemplatesState.Loaded) {
      templates.templates.forEachIndexed { index, template ->
        item {
          // The default modifier fills the column width, so each cell's height follows its
          // template's aspect ratio.
          WelnovelTemplatePreviewImage(
            placeholderColor = PlaceholderColorForIndex(index),
            template = template,
            onTemplateClick = onTemplateClick,
          )
        }
      }
    } else if (templates is TemplatesState.Paged) {
      // The item count can include pages that have not loaded yet. Reading items[index] lets
      // paging load around that position. A null result composes nothing until the data arrives.
      items(count = templates.items.itemCount) { index ->
        // Paged items may not be loaded yet.
        templates.items[index]?.let { template ->
          WelnovelTemplatePreviewImage(
            placeholderColor = PlaceholderColorForIndex(index),
            template = template,
            onTemplateClick = onTemplateClick,
          )
        }
      }
    }
  }
}

@Composable
fun WelnovelTemplatePreviewImage(
  modifier: Modifier =
    Modifier.fillMaxWidth()
      .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
      .welnoVelBorder(),
  placeholderColor: Color,
  template: WelnoVelTemplate,
  onTemplateClick: (WelnoVelTemplate) -> Unit,
) {
  // The aspect ratio and click handler are added after the caller's modifier, so a custom modifier
  // keeps both. A click passes back the template it was given.
  NetworkAsyncImage(
    modifier =
      modifier
        .aspectRatio(template.size.aspectRatio)
        .clickable { onTemplateClick(template) },
    url = template.previewUrl,
    placeholder = ColorPainter(placeholderColor),
    headers = template.imageResource.headers,
  )
}

// Cycles through eight placeholder colors by item index.
@Composable
private fun PlaceholderColorForIndex(index: Int): Color =
  colorResource(
    when (index % 8) {
      // For example, index 9 gives 9 % 8 = 1, so placeholder_1. Indexes 0 and 8 fall to the else
      // branch and use placeholder_8.
      1 -> R.color.welnovel_placeholder_1
      2 -> R.color.welnovel_placeholder_2
      3 -> R.color.welnovel_placeholder_3
      4 -> R.color.welnovel_placeholder_4
      5 -> R.color.welnovel_placeholder_5
      6 -> R.color.welnovel_placeholder_6
      7 -> R.color.welnovel_placeholder_7
      else -> R.color.welnovel_placeholder_8
    },
  )

/**
 * The defaults read a color resource and the theme's corner radius, and both need composition, so
 * this extension has to be composable.
 */
@Composable
private fun Modifier.welnoVelBorder(
  width: Dp = borderWidth,
  color: Color = colorResource(R.color.welnovel_template_border),
  shape: Shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
): Modifier = border(width, color, shape)
