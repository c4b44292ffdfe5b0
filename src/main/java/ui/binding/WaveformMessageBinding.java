/*
 * Binds a layout holding a frame container, duration and time texts, and play, pause, speed,
 * share, save and error images. It also holds a waveform seek bar and a retry button. bind finds
 * these eleven children by id one after another and throws a NullPointerException naming the first
 * one that is absent, so a returned binding never has a null field. ChatInputBinding reuses it for
 * its reply section, passing that section's child view as the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.pridalor.chat.ui.widgets.WaveformSeekBar;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaveformMessageBinding implements ViewBinding {
   /**
    * bind casts the given root to ConstraintLayout at the very end, after all the lookups.
    */
   private final ConstraintLayout rootView;
   public final FrameLayout frameContainer;
   public final TextView durationText;
   public final ImageView playImage;
   public final ImageView pauseImage;
   public final ImageView speedImage;
   public final WaveformSeekBar waveformBar;
   public final ImageView shareImage;
   public final ImageView saveImage;
   public final Button retryButton;
   public final ImageView errorImage;
   public final TextView timeText;

   /**
    * Private: only bind creates instances, after it has checked every child.
    */
   private WaveformMessageBinding(ConstraintLayout rootView, FrameLayout frameContainer, TextView durationText, ImageView playImage, ImageView pauseImage, ImageView speedImage, WaveformSeekBar waveformBar, ImageView shareImage, ImageView saveImage, Button retryButton, ImageView errorImage, TextView timeText) {
      this.rootView = rootView;
      this.frameContainer = frameContainer;
      this.durationText = durationText;
      this.playImage = playImage;
      this.pauseImage = pauseImage;
      this.speedImage = speedImage;
      this.waveformBar = waveformBar;
      this.shareImage = shareImage;
      this.saveImage = saveImage;
      this.retryButton = retryButton;
      this.errorImage = errorImage;
      this.timeText = timeText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static WaveformMessageBinding bind(View rootView) {
      // Each step stores its id before the lookup, and on failure the chain falls through to the
      // throw with id still set. Example: if retry_button is absent, the eight checks before it
      // pass, the last two never run, and the message names retry_button.
      int id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (frameContainer != null) {
         id = R.id.duration_text;
         TextView durationText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (durationText != null) {
            id = R.id.play_image;
            ImageView playImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (playImage != null) {
               id = R.id.pause_image;
               ImageView pauseImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (pauseImage != null) {
                  id = R.id.speed_image;
                  ImageView speedImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (speedImage != null) {
                     id = R.id.waveform_bar;
                     // The bar is a custom seek bar type, so a view with this id of a different
                     // class fails the cast with ClassCastException.
                     WaveformSeekBar waveformBar = (WaveformSeekBar)ViewBindings.findChildViewById(rootView, id);
                     if (waveformBar != null) {
                        id = R.id.share_image;
                        ImageView shareImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (shareImage != null) {
                           id = R.id.save_image;
                           ImageView saveImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (saveImage != null) {
                              id = R.id.retry_button;
                              Button retryButton = (Button)ViewBindings.findChildViewById(rootView, id);
                              if (retryButton != null) {
                                 id = R.id.error_image;
                                 ImageView errorImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (errorImage != null) {
                                    id = R.id.time_text;
                                    TextView timeText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (timeText != null) {
                                       // The cast of rootView to ConstraintLayout happens only
                                       // here, once all eleven children have been found.
                                       return new WaveformMessageBinding((ConstraintLayout)rootView, frameContainer, durationText, playImage, pauseImage, speedImage, waveformBar, shareImage, saveImage, retryButton, errorImage, timeText);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message carries the full resource name of the stored id, so the first missing view can
      // be identified from the exception alone.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
