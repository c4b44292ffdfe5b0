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

import viewbinding.ChildViews;
import viewbinding.RootBinding;

/**
 * View holder for chat_media_preview_item; all eight views are required.
 */
public final class ChatMediaPreviewItemBinding implements RootBinding {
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
    // The layout is always inflated straight into parent, so there is no detached form and parent
    // cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are attached to parent and parent is returned, so
    // the lookups below search parent.
    inflater.inflate(R.layout.chat_media_preview_item, parent);
    return bind(parent);
  }

  /**
   * Views are looked up in field order; the first one absent ends the search, and later ones are
   * not checked.
   */
  public static ChatMediaPreviewItemBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.audioPreview;
      ConstraintLayout audioPreview = ChildViews.find(rootView, id);
      if (audioPreview == null) {
        break missingId;
      }

      id = R.ViewIds.duration;
      TextView duration = ChildViews.find(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewIds.loadingView;
      LottieAnimationView loadingView = ChildViews.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.ViewIds.loadingViewLayout;
      FrameLayout loadingViewLayout = ChildViews.find(rootView, id);
      if (loadingViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.mediaImg;
      ImageView mediaImg = ChildViews.find(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.ViewIds.play;
      ImageView play = ChildViews.find(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.ViewIds.playAudio;
      ImageView playAudio = ChildViews.find(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = ChildViews.find(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ChatMediaPreviewItemBinding(rootView, audioPreview, duration, loadingView,
          loadingViewLayout, mediaImg, play, playAudio, time);
    }
    // id is a resource id taken from R, so getResourceName can turn it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
