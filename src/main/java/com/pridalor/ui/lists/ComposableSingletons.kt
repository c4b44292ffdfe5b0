/*
 * Holds fixed composable lambdas for the data item list content as fields of a single object, so
 * each one is created once and every reader gets the same instance. Eleven take no receiver and
 * one runs with an AnimatedVisibilityScope receiver. Each can be read directly through its
 * @JvmField or through its matching getter, which just returns that field.
 */
package com.pridalor.ui.lists

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Shared composable lambdas used by the data item list content. All but the last are empty;
 * the last one draws a horizontally centred loading spinner inside an animated visibility.
 */
internal object `ComposableSingletons$DataItemListContentKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-2`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-3`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-4`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-5`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-6`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-7`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-8`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-9`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-10`: @Composable () -> Unit = {}

  @JvmField
  val `lambda-11`: @Composable () -> Unit = {}

  /**
   * The AnimatedVisibilityScope receiver limits calls to AnimatedVisibility content, though the
   * body never uses it. The Row fills the width so that Arrangement.Center can put the single
   * spinner in the middle.
   */
  @JvmField
  val `lambda-12`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
      // The vertical padding from AppTheme.dimens.spacingMedium sets the row's height, since the Row has no
      // height of its own.
      CircularProgressIndicator(
          modifier = Modifier.padding(vertical = AppTheme.dimens.spacingMedium),
      )
    }
  }

  /**
   * Returns the stored field rather than building a new lambda, so repeated calls give the
   * identical instance.
   */
  fun `getLambda-1`(): @Composable () -> Unit {
    return `lambda-1`
  }

  fun `getLambda-2`(): @Composable () -> Unit {
    return `lambda-2`
  }

  fun `getLambda-3`(): @Composable () -> Unit {
    return `lambda-3`
  }

  fun `getLambda-4`(): @Composable () -> Unit {
    return `lambda-4`
  }

  fun `getLambda-5`(): @Composable () -> Unit {
    return `lambda-5`
  }

  fun `getLambda-6`(): @Composable () -> Unit {
    return `lambda-6`
  }

  fun `getLambda-7`(): @Composable () -> Unit {
    return `lambda-7`
  }

  fun `getLambda-8`(): @Composable () -> Unit {
    return `lambda-8`
  }

  fun `getLambda-9`(): @Composable () -> Unit {
    return `lambda-9`
  }

  fun `getLambda-10`(): @Composable () -> Unit {
    return `lambda-10`
  }

  fun `getLambda-11`(): @Composable () -> Unit {
    return `lambda-11`
  }

  /**
   * Keeps the receiver type, so the result can be passed only where an AnimatedVisibilityScope
   * content lambda is expected.
   */
  fun `getLambda-12`(): @Composable AnimatedVisibilityScope.() -> Unit {
    return `lambda-12`
  }
}
