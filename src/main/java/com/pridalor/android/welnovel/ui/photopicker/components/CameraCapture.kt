package com.pridalor.android.welnovel.ui.photopicker.components

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The live camera area of the picker, on which imageCapture takes its photo through the lens that
 * cameraSelector names. The camera stand-in has no device and no preview stream, so the area
 * stays black.
 */
@Composable
fun CameraCapture(
    modifier: Modifier = Modifier,
    imageCapture: ImageCapture,
    cameraSelector: CameraSelector,
) {
    Box(modifier = modifier.background(Color.Black))
}
