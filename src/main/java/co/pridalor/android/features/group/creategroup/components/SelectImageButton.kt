package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.pridalor.android.R
import co.pridalor.ui.compose.debounce.LocalDebouncer
import co.pridalor.ui.compose.components.NetworkImage
import com.pridalor.design.system.core.ext.applyMinSize
import sizing.MinSize
import androidx.compose.ui.unit.dp
import app.theme.accent
import app.theme.onAccent

/**
 * Displays a button used to select or preview the group picture.
 *
 * @param modifier The modifier to apply to the button layout.
 * @param imageUrl The URL or path of the selected image.
 * @param onClick Callback invoked when the button is clicked, debounced.
 */
@Composable
public fun SelectImageButton(
  modifier: Modifier = Modifier,
  imageUrl: String,
  onClick: () -> Unit,
): Unit {
  val debouncer = LocalDebouncer.current
  // Taps go to the debouncer from LocalDebouncer rather than calling onClick directly. Zero
  // elevation and zero content padding let the image below fill the rounded button to its edges.
  Button(
    onClick = { debouncer.submit(onClick) },
    modifier = modifier
      .size(64.dp)
      .applyMinSize(MinSize(1.dp, 1.dp)),
    elevation = ButtonDefaults.elevation(
      defaultElevation = 0.dp,
      pressedElevation = 0.dp,
    ),
    shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = AppTheme.colors.accent,
      contentColor = AppTheme.colors.onAccent,
    ),
    contentPadding = PaddingValues(0.dp),
  ) {
    // An empty imageUrl means no picture has been chosen yet, so the add-photo icon is shown and
    // nothing is loaded.
    if (imageUrl.isEmpty()) {
      Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.Center,
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_photo_blue),
          contentDescription = stringResource(id = R.string.add_photo),
        )
      }
    } else {
      // The image matches the button's size and is clipped with the same cornerRadius, so its
      // corners line up with the button shape.
      NetworkImage(
        url = imageUrl,
        modifier = Modifier.size(64.dp)
          .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
      )
    }
  }
}
