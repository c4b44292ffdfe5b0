/*
 * Stateless, parameterless composables that each render one fixed widget: a suggested-friends
 * placeholder (two functions with the same body), a start-aligned progress indicator row, an
 * explore empty message built from a string resource, a person card placeholder and an empty
 * suggested view. The indicator row is an extension on AnimatedVisibilityScope, so it must be
 * called with that scope as receiver.
 */
package co.pridalor.android.features.people.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import co.pridalor.android.R
import co.pridalor.ui.compose.components.EmptySuggested
import com.pridalor.ui.widget.components.explore.PersonCardPlaceHolder
import com.pridalor.ui.widget.components.explore.EmptyExploreContent
import com.pridalor.ui.widget.components.user.PlaceHolderSuggestedFriends
import app.theme.AppTheme

// The loading and empty placeholders of ListFriendsContent.
@Composable
internal fun suggestedFriend() {
    PlaceHolderSuggestedFriends()
  }

  // Full-width row holding a loading indicator.
@Composable
internal fun AnimatedVisibilityScope.loadingIndicatorRow() {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start
    ) {
      // The row fills the width but Arrangement.Start keeps the indicator at the left edge, spaced
      // vertically by the theme's padding.
      CircularProgressIndicator(Modifier.padding(vertical = AppTheme.dimens.verticalPadding))
    }
  }

@Composable
internal fun suggestedFriendAlt() {
    // Renders the same placeholder as suggestedFriend.
    PlaceHolderSuggestedFriends()
  }

@Composable
internal fun emptyExploreMessage() {
    // The localized text is wrapped in a plain AnnotatedString with no styling added.
    EmptyExploreContent(text = AnnotatedString(stringResource(R.string.explore_no_users_found_description)))
  }

@Composable
internal fun personCardItem() {
    PersonCardPlaceHolder()
  }

@Composable
internal fun emptyContent() {
    EmptySuggested()
  }
