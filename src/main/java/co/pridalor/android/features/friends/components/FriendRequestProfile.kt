package co.pridalor.android.features.friends.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import app.theme.AppTheme
import app.theme.bodyMedium

/**
 * The icon is padded on all sides and the text only at its end, so a contentPadding p leaves a gap
 * p between them and p after the text.
 */
val GoToChatContent: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.padding(AppTheme.dimens.contentPadding())

    Icon(
        painter = painterResource(R.drawable.ic_go_to_chat),
        contentDescription = stringResource(R.string.go_to_chat),
        modifier = modifier
    )

    Text(
        text = stringResource(R.string.go_to_chat),
        modifier = Modifier.padding(
            end = AppTheme.dimens.contentPadding()
        ),
        color = AppTheme.colors.primaryText(),
        style = bodyMedium(AppTheme.typography)
    )
}
