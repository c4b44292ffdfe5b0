/*
 * Lays out discover-prompt categories as chips in a horizontal staggered grid with two rows by
 * default. Each category gets a palette color from its position in the list. The chip is drawn
 * with that color, and the same color is passed back to the caller on click, so a tapped category
 * can match its chip.
 */
package co.pridalor.android.features.prompts.discover.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import co.pridalor.ui.compose.components.LazyStaggeredHorizontalGrid
import co.pridalor.ui.compose.theme.PaletteColor
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem

private val categoryItems = listOf(
  PromptDiscoverCategoryItem("0", "Positivity", "🧘"),
  PromptDiscoverCategoryItem("1", "Recurring", "🍿"),
  PromptDiscoverCategoryItem("2", "Accountability", "🚴"),
  PromptDiscoverCategoryItem("3", "Motivation", "🌱"),
  PromptDiscoverCategoryItem("4", "Food", "🍔"),
  PromptDiscoverCategoryItem("5", "Motivation", "🌱"),
  PromptDiscoverCategoryItem("6", "Food", "🍔"),
  PromptDiscoverCategoryItem("7", "Motivation", "🌱"),
  PromptDiscoverCategoryItem("8", "Food", "🍔"),
)

@Composable
fun CategoryChipGrid(
  modifier: Modifier = Modifier,
  categories: List<PromptDiscoverCategoryItem>,
  rows: Int = 2,
  onClick: (PromptDiscoverCategoryItem, PaletteColor) -> Unit,
) {
  // Colors follow list position, so the third category gets paletteColorForIndex(2); for
  // categories that compare equal, toMap keeps the color of the last index.
  val categoryColors = categories.mapIndexed { index, item ->
    item to paletteColorForIndex(index)
  }.toMap()

  LazyStaggeredHorizontalGrid(
    rows,
    PaddingValues(horizontal = AppTheme.dimens.medium),
    Arrangement.spacedBy(AppTheme.dimens.small),
    Arrangement.spacedBy(AppTheme.dimens.spacing),
  ) {
    categories.forEach {
      item {
        CategoryChip(
          modifier,
          it,
          categoryColors[it]!!,
          onClick = { onClick(it, categoryColors[it]!!) },
        )
      }
    }
  }
}
