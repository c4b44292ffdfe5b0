package co.pridalor.android.features.people.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import co.pridalor.android.R
import co.pridalor.ui.compose.components.EmptySuggested
import com.pridalor.ui.widget.components.explore.EmptyExploreContent
import com.pridalor.ui.widget.components.explore.personCardPlaceHolder
import com.pridalor.ui.widget.components.user.SuggestedFriend
import app.theme.AppTheme

// Static composable lambdas shared by ListFriendsContent.
internal object ComposableSingletonsListFriendsContentKt {
  val `lambda-1`: @Composable () -> Unit = {
    SuggestedFriend()
  }

  // Full-width row holding a loading indicator.
  val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start
    ) {
      // Padding is vertical only, so the indicator stays flush with the row's start edge.
      CircularProgressIndicator(Modifier.padding(vertical = AppTheme.dimens.verticalPadding))
    }
  }

  val `lambda-3`: @Composable () -> Unit = {
    SuggestedFriend()
  }

  /**
   * The description is read from resources during composition, so it follows the current locale.
   * It is wrapped in AnnotatedString because EmptyExploreContent takes that type.
   */
  val `lambda-4`: @Composable () -> Unit = {
    EmptyExploreContent(text = AnnotatedString(stringResource(R.string.explore_no_users_found_description)))
  }

  // Full-width row holding a loading indicator.
  val `lambda-5`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start
    ) {
      CircularProgressIndicator(Modifier.padding(vertical = AppTheme.dimens.verticalPadding))
    }
  }

  /**
   * The item index is not read, so every placeholder slot in the lazy list draws the same card.
   */
  val `lambda-6`: @Composable LazyItemScope.(Int) -> Unit = {
    personCardPlaceHolder()
  }

  val `lambda-7`: @Composable () -> Unit = {
    EmptySuggested()
  }
}
