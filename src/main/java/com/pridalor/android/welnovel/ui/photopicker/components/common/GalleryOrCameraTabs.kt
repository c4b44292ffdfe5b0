/*
 * Renders a two-tab row with gallery at index 0 and camera at index 1, and reports taps through
 * onTabChanged without holding any selection itself. The caller must pass the new index back as
 * selectedTab for the highlight and indicator to move.
 */
package com.pridalor.android.welnovel.ui.photopicker.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.pridalor.android.welnovel.R
import app.design.theme.bodySemiBold
import app.design.theme.AppTheme

/** Tabs that are displayed to select between Gallery or Camera picker modes */
@Composable
internal fun GalleryOrCameraTabs(selectedTab: Int, onTabChanged: (Int) -> Unit) {
  TabRow(
    selectedTabIndex = selectedTab,
    modifier =
      Modifier.fillMaxWidth()
        .padding(horizontal = AppTheme.dimens.tabRowPadding),
    backgroundColor = Color.White,
    indicator = {
      val modifier =
        Modifier.tabIndicatorOffset(it[selectedTab])
          .padding(horizontal = AppTheme.dimens.tabIndicatorPadding)
      TabRowDefaults.Indicator(modifier, color = AppTheme.colors.primary)
    },
    tabs = {
      Tab(
        selected = selectedTab == 0,
        onClick = { onTabChanged(0) },
        text = {
          Text(
            stringResource(R.string.gallery),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodySemiBold,
          )
        },
      )
      Tab(
        selected = selectedTab == 1,
        onClick = { onTabChanged(1) },
        text = {
          Text(
            stringResource(R.string.camera),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodySemiBold,
          )
        },
      )
    },
  )
}
