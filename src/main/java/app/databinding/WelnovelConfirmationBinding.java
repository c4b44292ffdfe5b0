/*
 * Looks up the views of a confirmation screen: back and toolbar icons, a preview image in a card,
 * a message input, send and share buttons, a multi-state layout, and a Lottie loading animation
 * with a FrameLayout. inflate builds the layout tree and hands it to bind. bind locates the
 * children by ID in a fixed order and throws on the first missing one. Only after that does it
 * cast the root to RoundedParent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.android.welnovel.ui.view.InputMessageView;
import com.pridalor.core.widget.RoundedParent;
import com.pridalor.ui.widget.multistatelayout.MultiStateLayout;

/**
 * View binding for the welnovel confirmation layout, whose root is a RoundedParent. All ten child
 * views are required.
 */
public final class WelnovelConfirmationBinding implements ViewBinding {
  /**
   * Cast to RoundedParent only after every child lookup has succeeded.
   */
  @NonNull
  private final RoundedParent rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final InputMessageView inputMessageView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout loadingViewLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView welnovelPreview;

  @NonNull
  public final MultiStateLayout multiStateLayout;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The constructor order follows the lookup order in bind, with the root first. Its three
   * ImageView and two MaterialButton parameters would still compile if transposed.
   */
  private WelnovelConfirmationBinding(@NonNull RoundedParent rootView, @NonNull ImageView backButton,
      @NonNull InputMessageView inputMessageView, @NonNull LottieAnimationView loadingView,
      @NonNull FrameLayout loadingViewLayout, @NonNull MaterialCardView materialCardView,
      @NonNull ImageView welnovelPreview, @NonNull MultiStateLayout multiStateLayout,
      @NonNull MaterialButton sendButton, @NonNull MaterialButton shareButton,
      @NonNull ImageView toolbarIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputMessageView = inputMessageView;
    this.loadingView = loadingView;
    this.loadingViewLayout = loadingViewLayout;
    this.materialCardView = materialCardView;
    this.welnovelPreview = welnovelPreview;
    this.multiStateLayout = multiStateLayout;
    this.sendButton = sendButton;
    this.shareButton = shareButton;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public RoundedParent getRoot() {
    return rootView;
  }

  @NonNull
  public static WelnovelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelnovelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_welnovel_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelnovelConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break the variable names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back;
      // The order matters only for the error. With both back and send missing, the exception names
      // the back ID, since that lookup runs first.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputMessageView;
      InputMessageView inputMessageView = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageView == null) {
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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.welnovelPreview;
      ImageView welnovelPreview = ViewBindings.findChildViewById(rootView, id);
      if (welnovelPreview == null) {
        break missingId;
      }

      id = R.id.multiStateLayout;
      MultiStateLayout multiStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiStateLayout == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // A root of another type passes all the lookups and then fails here with ClassCastException
      // rather than the missing-view message.
      return new WelnovelConfirmationBinding((RoundedParent) rootView, backButton, inputMessageView,
          loadingView, loadingViewLayout, materialCardView, welnovelPreview, multiStateLayout,
          sendButton, shareButton, toolbarIcon);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
