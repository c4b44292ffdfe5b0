/*
 * Each call returns a new mutable state holding an empty TextFieldValue, so it fits anywhere a ()
 * -> MutableState<TextFieldValue> factory is expected.
 */
package co.pridalor.android.features.people.add

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

internal object SearchQueryInitializer : () -> MutableState<TextFieldValue> {
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(TextFieldValue())
    }
}
