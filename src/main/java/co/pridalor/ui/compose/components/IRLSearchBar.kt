/*
 * Draws a one-line, pill-shaped search field with a search icon at the start and a clear button
 * that fades in at the end. The caller owns the query. Every edit goes out through onQueryChanged,
 * and the field shows whatever query it is passed back. Clearing uses the same callback, so the
 * caller must store the new value for the field to empty.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidCharSequence

/**
 * The modifier applies to the outer Row, not to the text field inside it.
 */
@Composable
fun IRLSearchBar(
    modifier: Modifier = Modifier,
    query: TextFieldValue,
    placeholder: String,
    onQueryChanged: (TextFieldValue) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) gives the field all of the row's width. The border uses CircleShape, the same
        // shape passed to the field, so the outline follows its rounded edges.
        IRLTextFieldWithCustomContentPadding(
            modifier = Modifier.weight(1f).border(1.dp, Color(0xFF2C2D37), CircleShape),
            true,
            value = query,
            placeholder = placeholder,
            CircleShape,
            onValueChanged = onQueryChanged,
            singleLine = true,
            cursorColor = Color(0xFF1B1C24),
            leadingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null
                )
            },
            trailingIcon = {
                AnimatedVisibility(
                    visible = query.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The trailing slot fades in as soon as the text is non-empty. The close icon
                    // inside it is drawn only when the text also passes isValidCharSequence.
                    if (query.text.isValidCharSequence()) {
                        // A tap sends a new empty TextFieldValue. Its selection defaults to
                        // TextRange.Zero, so the cursor also goes back to position 0.
                        Image(
                            modifier = Modifier
                                .size(16.dp, 16.dp)
                                .clickable(onClick = {
                                    onQueryChanged(TextFieldValue(""))
                                }),
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null
                        )
                    }
                }
            }
        )
    }
}
