package co.pridalor.android.features.explore.topchat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.ui.widget.components.explore.EmptyExploreContent

/**
 * Both lambdas are stored once as vals, so every caller shares the same instances.
 */
internal object TopChatsFragmentComposables {
    // Empty state shown when no chats are found
    val emptyContent: @Composable () -> Unit = {
        EmptyExploreContent(
            text = AnnotatedString(stringResource(R.string.explore_no_chats_found_description))
        )
    }

    // Empty state wrapped in the app theme
    val themedEmptyContent: @Composable () -> Unit = {
        IRLTheme(content = emptyContent)
    }
}
