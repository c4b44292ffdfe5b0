/*
 * Binds the thread_replies_view layout to an avatars view and a replies TextView. The layout is
 * inflated straight into a parent the caller supplies. The binding's root is that parent itself,
 * not a view created from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.multipleavatars.MultipleAvatarsView;

public final class ThreadRepliesBinding implements ViewBinding {
  @NonNull
  public final MultipleAvatarsView avatarsView;

  @NonNull
  public final TextView repliesText;

  @NonNull
  private final View rootView;

  private ThreadRepliesBinding(@NonNull View rootView, @NonNull MultipleAvatarsView avatarsView,
      @NonNull TextView repliesText) {
    this.rootView = rootView;
    this.avatarsView = avatarsView;
    this.repliesText = repliesText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because the parent is both the inflation target and the root
    // handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent, so bind then
    // searches the parent for them.
    inflater.inflate(R.layout.thread_replies_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ThreadRepliesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarsView;
      MultipleAvatarsView avatarsView = ViewBindings.findChildViewById(rootView, id);
      if (avatarsView == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView repliesText = ViewBindings.findChildViewById(rootView, id);
      if (repliesText == null) {
        break missingId;
      }

      // No cast is made, so any View type works as the root.
      return new ThreadRepliesBinding(rootView, avatarsView, repliesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
