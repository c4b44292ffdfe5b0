/*
 * Stacks a centered subtitle in the secondary text color above the category chip grid, spaced by
 * the theme's medium dimension; the caller's modifier goes on the column while the grid keeps its
 * own defaults.
 */
package co.pridalor.android.features.prompts.discover.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.PaletteColor
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import app.theme.textColorSecondary

@Composable
fun Header(
  modifier: Modifier = Modifier,
  categories: List<PromptDiscoverCategoryItem>,
  onViewCategory: (PromptDiscoverCategoryItem, PaletteColor) -> Unit,
) {
  Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium)) {
    // Only the subtitle gets horizontal padding here; the chip grid supplies its own horizontal
    // content padding.
    Text(
      modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
      text = stringResource(R.string.explore_prompts_subtitle),
      color = AppTheme.colors.textColorSecondary,
      textAlign = TextAlign.Center,
    )

    // Chip taps go straight to onViewCategory with the category and its chip color.
    CategoryChipGrid(categories = categories, onClick = onViewCategory)
  }
}
