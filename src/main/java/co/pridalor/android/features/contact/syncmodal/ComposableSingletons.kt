/*
 * Holds four composable lambdas for the contact sync modal as static fields: a 16 dp close icon,
 * the not-now and sync-contacts labels in the semibold callout style, and the modal item filling
 * the width. Each lambda is a @JvmField value of a nested object, so it is created once and shared
 * by every caller instead of being rebuilt on each recomposition.
 */
package co.pridalor.android.features.contact.syncmodal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

object ComposableSingletons {
    object SyncContactsModalContentKt {
        /**
         * Close icon at 16 dp with the localized close string as its content description, so
         * accessibility services can announce it.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_common_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier.size(16.dp),
            )
        }

        /**
         * The RowScope receiver lets this label be passed to slots that take row content.
         */
        @JvmField
        val lambda2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.not_now),
                color = IRLColors.comet.textColor,
                textAlign = TextAlign.a,
                style = AppTheme.typography.headlineCalloutSemiBold(),
            )
        }

        @JvmField
        val lambda3: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.sync_contacts),
                color = Color.f,
                textAlign = TextAlign.a,
                style = AppTheme.typography.headlineCalloutSemiBold(),
            )
        }

        // Modal content with a no-op main action
        @JvmField
        val lambda4: @Composable () -> Unit = {
            SyncContactsModalItem(
                modifier = Modifier.fillMaxWidth(),
                mainAction = {},
            )
        }
    }
}
