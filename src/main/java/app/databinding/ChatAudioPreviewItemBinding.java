/*
 * Gives typed access to the views of the audio preview layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either returns a binding holding
 * those views or throws, naming the first id it could not find. The fields are fixed at
 * construction, so a binding stays tied to one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ChatAudioPreviewItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * This is the root view itself, cast in bind, so container and root refer to the same layout.
   */
  public final ConstraintLayout container;

  public final ImageView cancelAudio;

  public final ImageView playAudio;

  public final SeekBar progress;

  public final LottieAnimationView sendingAnimation;

  public final TextView time;

  private ChatAudioPreviewItemBinding(ConstraintLayout root,
      ConstraintLayout container, ImageView cancelAudio,
      ImageView playAudio, SeekBar progress,
      LottieAnimationView sendingAnimation, TextView time) {
    this.root = root;
    this.container = container;
    this.cancelAudio = cancelAudio;
    this.playAudio = playAudio;
    this.progress = progress;
    this.sendingAnimation = sendingAnimation;
    this.time = time;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ChatAudioPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so the parent still
    // supplies layout params. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_audio_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatAudioPreviewItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the missing view, and the code after the block turns it into the error message.
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any
      // child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cancelAudio;
      ImageView cancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (cancelAudio == null) {
        break missingId;
      }

      id = R.id.playAudio;
      ImageView playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendingAnimation;
      LottieAnimationView sendingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sendingAnimation == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ChatAudioPreviewItemBinding((ConstraintLayout) rootView, container, cancelAudio,
          playAudio, progress, sendingAnimation, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
