/*
 * Draws the search bar from the shared searchQuery state and routes edits through OnQueryChanged,
 * which updates that state and reports the text to onQueryChanged.
 */
package co.pridalor.android.features.people.add

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme

internal class RenderSearchBar(
    private val searchQuery: MutableState<TextFieldValue>,
    private val onQueryChanged: (search: String) -> Unit,
) {
    @Composable
    fun renderSearchBar(scope: LazyItemScope) {
        showSearchBar(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.large),
            searchQuery = getSearchQuery(searchQuery = searchQuery),
            onTextChange = remember(searchQuery, onQueryChanged) {
                // The handler is remembered on both searchQuery and onQueryChanged, so it keeps
                // its identity across recompositions and is rebuilt only if either one changes.
                OnQueryChanged(onQueryChanged, searchQuery)::onQueryChanged
            },
        )
    }
}
