/*
 * Declares the data-binding view holder for the fragment_group_detail layout. It exposes the
 * layout's views and two included-layout bindings as final fields, plus four @Bindable variables
 * whose setters are abstract and left to a concrete subclass. The static inflate methods hand
 * layout creation to ViewDataBinding.inflateInternal, which returns an instance of the subclass
 * registered for this layout. Callers then set fragment, user, viewModel and empty on that
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment;
import co.pridalor.android.features.group.groupdetail.GroupDetailViewModel;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.PillButton;

import com.pridalor.core.model.items.FriendItem;

public abstract class GroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final IRLAppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * headerBinding and includedAppBar are bindings of included layouts rather than views, so the
   * views inside those includes are reached through their own fields.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EmojiEditText messageInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UserAdditionalInfoLayoutBinding includedAppBar;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final PillButton joinButton;

  /**
   * getEmpty returns this boxed field as it stands, so it reads null until something assigns it.
   */
  @Bindable
  protected Boolean empty;

  @Bindable
  protected GroupDetailFragment fragment;

  @Bindable
  protected FriendItem user;

  @Bindable
  protected GroupDetailViewModel viewModel;

  /**
   * The parameter order differs from the field order above. Any subclass calling this constructor
   * passes views in this order, so reordering the parameters needs matching changes in every
   * caller.
   */
  protected GroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAdditionalInfoLayoutBinding includedAppBar, IRLAppBarLayout appBar,
      LinearLayout contentLayout, FrameLayout fragmentContainer,
      CollapsingToolbarLayout collapsingToolbar, ImageView coverImage, PillButton joinButton,
      LinearLayout bottomLayout, FrameLayout loadingContainer, EmojiEditText messageInput,
      RecyclerView membersList, LinearLayout actionsLayout, ToolbarBinding headerBinding) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedAppBar = includedAppBar;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.joinButton = joinButton;
    this.bottomLayout = bottomLayout;
    this.loadingContainer = loadingContainer;
    this.messageInput = messageInput;
    this.membersList = membersList;
    this.actionsLayout = actionsLayout;
    this.headerBinding = headerBinding;
  }

  public abstract void setEmpty(@Nullable Boolean empty);

  @Nullable
  public Boolean getEmpty() {
    return empty;
  }

  public abstract void setFragment(@Nullable GroupDetailFragment fragment);

  public abstract void setUser(@Nullable FriendItem user);

  public abstract void setViewModel(@Nullable GroupDetailViewModel viewModel);

  @NonNull
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates and binds the layout in one step, honoring attachToRoot and the
    // given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_detail, root, attachToRoot, bindingComponent);
  }
}
