package com.pridalor.android.welnovel.ui.photopicker.components.gallery

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  // Empty composable content used by the gallery picker bottom section
  lateinit var `lambda-1`: @Composable () -> Unit

  /**
   * Runs once on first use of the object, so every caller shares one lambda.
   */
  init {
    `lambda-1` = {}
  }
}
