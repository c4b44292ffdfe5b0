package co.pridalor.android.features.prompts.create.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

// Label content of the "more options" text button.
internal val moreOptionsButtonContent: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(R.string.more_options_label),
    color = IRLColors.text.primary
  )
}
