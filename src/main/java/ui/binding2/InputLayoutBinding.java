/*
 * View binding for the input_layout screen. inflate builds the ConstraintLayout tree, and bind
 * looks up nine required child views by id in a fixed order, failing on the first one absent. The
 * resulting object exposes each child as a public final field, so callers reach the message input,
 * list, state layout, refresh layout, progress, compose host, image and button without repeated
 * lookups.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pridalor.android.welnovel.ui.view.InputMessageView;
import com.pridalor.ui.compose.interop.ComposeViewWithWindowProvider;
import com.pridalor.ui.widget.AnimationSwipeRefreshLayout;
import com.pridalor.ui.widget.multistatelayout.MultiStateLayout;
import co.pridalor.android.R;

public final class InputLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputMessageView inputMessage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeViewWithWindowProvider composeView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateLayout stateLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AnimationSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialButton button;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private InputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputMessageView inputMessage, @NonNull ConstraintLayout contentLayout,
      @NonNull ComposeViewWithWindowProvider composeView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull MultiStateLayout stateLayout, @NonNull ImageView imageView,
      @NonNull AnimationSwipeRefreshLayout swipeRefresh, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.inputMessage = inputMessage;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.imageView = imageView;
    this.swipeRefresh = swipeRefresh;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the XML root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout params.
    // addView attaches the root when attachToParent is true, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break reports exactly the id that failed.
      // The order of the steps decides which missing view is named when several are absent.
      id = R.id.input_message;
      // findChildViewById searches under rootView; the cast throws ClassCastException if a view
      // with this id exists but has another type.
      InputMessageView inputMessage = (InputMessageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeViewWithWindowProvider composeView = (ComposeViewWithWindowProvider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      MultiStateLayout stateLayout = (MultiStateLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      AnimationSwipeRefreshLayout swipeRefresh = (AnimationSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The button field is bound to the view with id layout_button.
      id = R.id.layout_button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all nine children have been found non-null before
      // this call.
      return new InputLayoutBinding((ConstraintLayout) rootView, inputMessage, contentLayout,
          composeView, progressIndicator, recyclerView, stateLayout, imageView, swipeRefresh,
          button);
    }
    // Converts the failing id to its resource name, a package:type/entry string, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
