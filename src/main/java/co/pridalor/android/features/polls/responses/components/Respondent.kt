/*
 * Lays out one respondent row: a 40dp avatar ringed in an option colour, then the username above
 * the label of the chosen option. The ring colour comes from
 * promptOptionBarColorForIndex(optionIndex), the same function FilterRow uses for chip colours, so
 * passing an option's row position ties the respondent to that chip's accent.
 */
package co.pridalor.android.features.polls.responses.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.ImageSize
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.core.model.chat.UserImageData
import app.theme.AppTheme
import app.theme.footnote
import app.theme.promptOptionBarColorForIndex
import app.theme.title2

/**
 * userImageData may be null and is passed unchanged to UserImage.
 */
@Composable
fun Respondent(
    modifier: Modifier = Modifier,
    username: String,
    userImageData: UserImageData?,
    optionLabel: String,
    optionIndex: Int
) {
   // The avatar and the text column are centred vertically against each other.
   Row(
       modifier = modifier,
       horizontalArrangement = Arrangement.Start,
       verticalAlignment = Alignment.CenterVertically
   ) {
       // Avatar framed in the colour of the chosen option
       UserImage(
           Modifier
               .size(40.dp),
           ImageSize.Small.INSTANCE,
           userImageData,
           BorderStroke(2.dp, promptOptionBarColorForIndex(optionIndex).accent),
           PaddingValues(2.dp)
       )

       // The column fills the width left after the avatar, with a 12dp gap, and centres its two
       // lines vertically.
       Column(
           modifier = Modifier
               .fillMaxWidth()
               .padding(start = 12.dp),
           verticalArrangement = Arrangement.Center,
       ) {
           Text(
               text = username,
               style = AppTheme.typography.title2,
           )

           // The option label is muted with the secondary colour and the footnote style, below the
           // title2 username.
           Text(
               text = optionLabel,
               color = AppTheme.colors.secondary,
               style = AppTheme.typography.footnote,
           )
       }
   }
}
