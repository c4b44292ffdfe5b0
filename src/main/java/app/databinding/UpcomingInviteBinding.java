/*
 * Abstract data binding for the upcoming invite screen that exposes four views and declares four
 * variables: a Boolean visibility, a Float fraction, the fragment and its view model. The
 * protected fields hold these values for subclasses, where the abstract setters are implemented.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.group.invite.UpcomingInviteFragment;
import co.pridalor.android.features.group.invite.UpcomingInviteViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class UpcomingInviteBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ComposeView composeView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  /**
   * Wrapper types rather than primitives, so these variables can be left null.
   */
  protected Boolean visible;

  protected Float fraction;

  protected UpcomingInviteFragment fragment;

  protected UpcomingInviteViewModel viewModel;

  protected UpcomingInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ComposeView composeView, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setFraction(Float fraction);

  public abstract void setFragment(UpcomingInviteFragment fragment);

  public abstract void setViewModel(UpcomingInviteViewModel viewModel);
}
