/*
 * Handles search field edits by handing the new value and the shared state to setSearchQuery, then
 * reporting only the value's plain text to onTextChange.
 */
package co.pridalor.android.features.people.add

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class OnQueryChanged(
    private val onTextChange: (String) -> Unit,
    private val searchQuery: MutableState<TextFieldValue>,
) {
    fun onQueryChanged(it: TextFieldValue) {
        setSearchQuery(searchQuery = searchQuery, it)
        onTextChange(it.text)
    }
}
