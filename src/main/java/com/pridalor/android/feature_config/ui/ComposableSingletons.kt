/*
 * Keeps composable lambdas as fields of an object, so each lambda is created once and the same
 * instance is reused on every recomposition instead of a new one per call. featureConfigTitle
 * shows a string resource, and textFieldDecoration has the shape of a text field decoration box
 * that wraps the inner field.
 */
package com.pridalor.android.feature_config.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import configresources.Wordingior

import app.theme.AppTheme
import designsystem.textFieldBackgroundColor

internal object ComposableSingletons {
    /**
     * stringResource reads the resource through the current configuration, so the title follows a
     * locale change when it recomposes.
     */
    val featureConfigTitle: @Composable () -> Unit = {
        Text(stringResource(Wordingior.feature_config_text))
    }

    // Text field decoration: full-width row with the themed background, rounded corners and padding.
    val textFieldDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.textFieldBackgroundColor(),
                    RoundedCornerShape(CornerSize(AppTheme.dimens.cornerRadius)),
                )
                .padding(AppTheme.dimens.padding),
        ) {
            // A decoration box must call innerTextField exactly once, because without this call
            // the editable text and cursor are never drawn.
            innerTextField()
        }
    }
}
