/*
 * Shows a full-screen list of prompt templates for one discovery category. The top bar shows the
 * category's icon and title and calls onClose when clicked. Each prompt becomes a card tinted with
 * the category color, and tapping a card hands that prompt to onTemplateSelected.
 */
package co.pridalor.android.features.prompts.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.pridalor.android.features.prompts.components.PromptTemplateCard
import co.pridalor.ui.compose.components.IRLTopBar
import co.pridalor.ui.compose.theme.IRLColor
import app.theme.AppTheme
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem

/**
 * The Triple carries the category (first), its prompts (second) and the card color (third). The
 * Scaffold's padding goes on the list so the cards sit below the top bar.
 */
@Composable
fun PromptList(
    category: Triple<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>, IRLColor>,
    onClose: () -> Unit,
    onTemplateSelected: (prompt: DiscoveryItem.Prompt) -> Unit
) = Scaffold(
    modifier = Modifier.systemBarsPadding(),
    topBar = {
        IRLTopBar(
            visible = true,
            title = "${category.first.iconUnicode} ${category.first.title}",
            onClick = onClose
        )
    }
) { padding ->
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(AppTheme.dimens.screenHorizontal),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.screenHorizontal)
    ) {
        // Each card is keyed by the prompt's uid, so uids must be unique: LazyColumn throws on
        // duplicate keys.
        items(category.second, key = { item -> item.uid }) { item ->
            PromptTemplateCard(
                modifier = Modifier.fillMaxWidth(),
                title = item.title,
                responseTypes = item.responseTypes,
                color = category.third,
                onClick = { onTemplateSelected(item) }
            )
        }
    }
}
