package com.pridalor.android.welnovel.ui.discover

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.captionRegular
import app.theme.subheading
import app.theme.title2
import com.pridalor.android.welnovel.R

// Shared composable lambdas of the discovery content (a copy of compiler output that nothing calls; named without the `$` so that the compiler's own class for WelnovelDiscoveryContent.kt can be made).
internal object ComposableSingletonsWelnovelDiscoveryContentKt {
  /**
   * Held as an object val, so one lambda instance is shared by every caller.
   */
  val `lambda-1`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.need_add_friends), textAlign = TextAlign.Center,
        color = colorResource(R.color.discovery_message_text), style = AppTheme.typography.captionRegular, )
  }

  /**
   * With no tint given, Material Icon falls back to the current LocalContentColor.
   */
  val `lambda-2`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_discover), contentDescription =
        stringResource(R.string.discover_icon_content_description), )
  }

  /**
   * An explicit tint overrides the inherited content color.
   */
  val `lambda-3`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_add_friend), contentDescription =
        stringResource(R.string.add_friend_icon_content_description),
        tint = colorResource(R.color.add_friend_icon_tint), )
  }
}

// Title and subtitle shown inside ImageTitleSubtitle when a search has no results.
internal object `ComposableSingletons$WelnovelSearchEmptyContentKt` {
  /**
   * Needs a ColumnScope receiver because Modifier.align(Alignment.CenterHorizontally) exists only
   * there, so it must run inside a Column. The fixed 20.dp top padding spaces the title below
   * whatever precedes it.
   */
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_empty_content_title),
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.title2,
    )
  }

  /**
   * Spacing above the subtitle comes from the theme, unlike the title's fixed 20.dp.
   */
  val `lambda-2`: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_empty_content_subtitle),
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top =
            AppTheme.dimens.spacing),
        color = Color.White,
        style = AppTheme.typography.subheading,
    )
  }
}
