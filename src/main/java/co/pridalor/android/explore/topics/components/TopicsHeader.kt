/*
 * Builds a header column with a top bar whose click runs the back callback, a search field, and a
 * full-width divider. Each edit first stores the new field value, then passes only its plain text
 * to the caller, so the caller never sees the cursor or selection.
 */
package co.pridalor.android.explore.topics.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLSearchBar
import co.pridalor.ui.compose.components.IRLTopBar
import resources.R

@Composable
fun TopicsHeader(
    onSearchChanged: (String) -> Unit,
    onBackButtonPressed: () -> Unit
) {
    // TextFieldValue.Saver lets the query and its selection survive configuration changes and
    // process recreation.
    var searchQuery by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }

    Column {
        IRLTopBar(
            title = stringResource(id = R.string.activity_filter_title),
            visible = true,
            onClick = { onBackButtonPressed() },
        )


        // The field shows searchQuery, so onQueryChanged must write it back, or typed characters
        // would never appear.
        IRLSearchBar(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.horizontalPadding)
                .padding(bottom = 16.dp),
            query = searchQuery,
            placeholder = stringResource(R.string.filter_by_category_text),
            onQueryChanged = {
                searchQuery = it
                onSearchChanged(it.text)
            }
        )

        IRLDivider(modifier = Modifier.fillMaxWidth())
    }
}
