package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.body
import app.theme.divider
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLTextField
import androidx.compose.ui.unit.dp

/**
 * Displays the group information entry section including name and image selection.
 *
 * @param modifier The modifier to be applied to the root `Row`.
 * @param imageUrl The URL or path of the group's display image.
 * @param name The current group name value displayed in the text field.
 * @param isPrivate Whether the group is private, affecting the label text.
 * @param isEnabled Whether the name can be typed.
 * @param onOpenAddImage Callback invoked when the image button is clicked.
 * @param onSubmitName Callback invoked when the group name changes.
 */
@Composable
public fun GroupInfoEntry(
  modifier: Modifier = Modifier,
  imageUrl: String,
  name: String,
  isPrivate: Boolean,
  isEnabled: Boolean = true,
  onOpenAddImage: () -> Unit,
  onSubmitName: (String) -> Unit,
): Unit {
  // isPrivate only changes the label text here. An empty name is passed to onSubmitName like any
  // other value, because this composable does no validation.
  val nameLabel = if (isPrivate) {
    stringResource(id = R.string.add_group_name_optional)
  } else {
    stringResource(id = R.string.add_group_name)
  }

  // Bottom alignment keeps the field and its divider level with the bottom edge of the image
  // button.
  Row(
    modifier = modifier.fillMaxWidth()
      .padding(horizontal = AppTheme.dimens.spacingSmall),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Bottom,
  ) {
    SelectImageButton(
      imageUrl = imageUrl,
      onClick = onOpenAddImage,
    )

    Column(
      verticalArrangement = Arrangement.Top,
    ) {
      // The field always shows the `name` it is given, so the caller must pass the updated value
      // back. Otherwise typed text never appears.
      IRLTextField(
        singleLine = true,
        value = name,
        enabled = isEnabled,
        placeholder = nameLabel,
        textStyle = AppTheme.typography.body,
        onValueChanged = onSubmitName,
        maxLength = integerResource(id = R.integer.title_max_length),
      )

      // The start inset leaves a spacingSmall gap between the image button and the divider line.
      IRLDivider(
        color = AppTheme.colors.divider,
        thickness = 1.dp,
        modifier = Modifier.padding(start = AppTheme.dimens.spacingSmall),
      )
    }
  }
}
