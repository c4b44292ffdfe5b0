/*
 * Gives typed access to the eight named views of the chat media preview layout, which is inflated
 * directly into a parent supplied by the caller. inflate adds the layout's views to that parent
 * and then passes the parent itself to bind, so the binding's root is the parent and not a view
 * created from the layout. bind looks the views up by id in a fixed order. It either returns the
 * binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.pridalor.android.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChatMediaPreviewItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was handed to bind, normally the
   * caller's parent, so no narrower type can be assumed.
   */
  private final View rootView;

  public final ConstraintLayout audioPreview;

  public final TextView duration;

  public final LottieAnimationView loadingView;

  public final FrameLayout loadingViewLayout;

  public final ImageView mediaImg;

  public final ImageView play;

  public final ImageView playAudio;

  public final TextView time;

  private ChatMediaPreviewItemBinding(View rootView, ConstraintLayout audioPreview,
      TextView duration, LottieAnimationView loadingView,
      FrameLayout loadingViewLayout, ImageView mediaImg, ImageView play,
      ImageView playAudio, TextView time) {
    this.rootView = rootView;
    this.audioPreview = audioPreview;
    this.duration = duration;
    this.loadingView = loadingView;
    this.loadingViewLayout = loadingViewLayout;
    this.mediaImg = mediaImg;
    this.play = play;
    this.playAudio = playAudio;
    this.time = time;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ChatMediaPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout's views are attached to it and then searched for
    // inside it, so a null parent is rejected up front with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, which
    // is why bind can find them as descendants of parent.
    inflater.inflate(R.layout.chat_media_preview_item, parent);
    return bind(parent);
  }

  public static ChatMediaPreviewItemBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.audioPreview;
      ConstraintLayout audioPreview = ViewBindings.findChildViewById(rootView, id);
      if (audioPreview == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingViewLayout;
      FrameLayout loadingViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewLayout == null) {
        break missingId;
      }

      id = R.id.mediaImg;
      ImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playAudio;
      ImageView playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ChatMediaPreviewItemBinding(rootView, audioPreview, duration, loadingView,
          loadingViewLayout, mediaImg, play, playAudio, time);
    }
    // Only the first missing id is reported. For example, if both play and time are absent, the
    // lookups stop at play and the message names play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
