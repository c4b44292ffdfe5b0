/*
 * Centres an error string within all the space its parent gives, with themed horizontal padding so
 * that long text wraps before reaching the edges.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.design.theme.AppTheme
import app.theme.bodyRegular

/** Component for displaying an error message overlay */
@Composable
internal fun ErrorMessageOverlay(errorMessage: String) {
  // fillMaxSize makes Alignment.Center centre the text against the whole area rather than its own
  // size.
  Box(modifier = Modifier.fillMaxSize()) {
    Text(
      text = errorMessage,
      modifier = Modifier.padding(horizontal = AppTheme.dimens.overlayPadding).align(Alignment.Center),
      textAlign = TextAlign.Center,
      style = AppTheme.typography.bodyRegular,
    )
  }
}
