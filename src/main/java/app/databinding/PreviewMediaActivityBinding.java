/*
 * Abstract data-binding base for the media preview screen layout. It exposes the layout's views as
 * final fields and holds the activity and view model variables that a concrete subclass binds.
 * Subclasses implement the two setters. inflate builds the concrete binding for this layout
 * through the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.pridalor.android.R;
import co.pridalor.android.features.chat.media.PreviewMediaActivity;
import co.pridalor.android.features.chat.media.PreviewMediaViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PreviewMediaActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FragmentContainerView firstFragmentContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView captionView;

  /**
   * Protected so the subclass's binding expressions and click handlers can read it; it stays null
   * until setActivity runs.
   */
  protected PreviewMediaActivity activity;

  protected PreviewMediaViewModel viewModel;

  /**
   * Subclasses pass views they have already resolved; _localFieldCount is the number of observable
   * slots the runtime reserves.
   */
  protected PreviewMediaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoLayout, FragmentContainerView firstFragmentContainer, TextView titleView,
      MaterialButton firstButton, FragmentContainerView secondFragmentContainer,
      TextView subtitleView, ConstraintLayout contentLayout, MaterialButton secondButton,
      Toolbar toolbar, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.firstFragmentContainer = firstFragmentContainer;
    this.titleView = titleView;
    this.firstButton = firstButton;
    this.secondFragmentContainer = secondFragmentContainer;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.captionView = captionView;
  }

  public abstract void setActivity(@Nullable PreviewMediaActivity activity);

  public abstract void setViewModel(@Nullable PreviewMediaViewModel viewModel);

  @NonNull
  public static PreviewMediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no layout params until the caller
    // places it, for example as an activity's content view.
    return ViewDataBinding.<PreviewMediaActivityBinding>inflateInternal(inflater, R.layout.preview_media_activity, null, false, component);
  }
}
