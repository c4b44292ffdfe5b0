/*
 * Holds the composable lambdas used by the archived-chats item and the discover-events content as
 * `val`s in nested objects, so each lambda is created once and the same instance is handed to
 * callers on every composition. The back icon and the preview lambdas serve the archived-chats
 * item, and the discover icon is passed as the leading icon of the discover-events button.
 */
package co.pridalor.android.features.recentchats.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon as Icon3
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import app.explore.model.Location2

/**
 * Composable lambdas shared by the recent chats components.
 */
internal object ComposableSingletons {

    //region ArchivedChatsItemContent.kt
    object ArchivedChatsItemContentLambdas {
        /**
         * Uses the material (not material3) `Icon` at a fixed 20dp, with its accessibility label
         * taken from a string resource.
         */
        val backIcon: @Composable () -> Unit = @Composable {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.button_back),
                modifier = Modifier.size(20.dp)
            )
        }

        /**
         * Preview with `archiveOpen` set and no-op click listeners, so nothing reacts when tapped.
         */
        val archivedChatsItemPreview: @Composable () -> Unit = @Composable {
            ArchivedChatsItemContent(
                archiveOpen = true,
                onClickListener = {},
                onClickBackListener = {}
            )
        }
    }
    //endregion

    //region DiscoverEventsContent.kt
    object DiscoverEventsContentLambdas {
        /**
         * Uses the material3 `Icon` with a drawable painter, tinted white to match the white
         * content color of the button it leads.
         */
        val discoverEventsIcon: @Composable () -> Unit = @Composable {
            Icon3(
                painter = painterResource(id = R.drawable.ic_discover_things),
                contentDescription = stringResource(R.string.discover_events),
                tint = Color.White
            )
        }

        /**
         * Passes a non-null location, so the preview title shows that location's name instead of
         * the current-location fallback string.
         */
        val discoverEventsPreview: @Composable () -> Unit = @Composable {
            DiscoverEventsContent(
                location = Location2("id", null, null, "Seattle, WA", null, false)
            )
        }
    }
    //endregion
}
