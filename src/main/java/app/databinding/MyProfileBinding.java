package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.pridalor.android.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.AvatarView;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.UserImageView;

/**
 * Abstract binding for my_profile that exposes 17 views. All writes to those views happen outside
 * this class.
 */
public abstract class MyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final UserImageView secondaryAvatar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final IRLAppBarLayout appBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Group statsGroup;

  @NonNull
  public final UserImageView userAvatar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final EmojiTextView subtitleText;

  /**
   * Arguments are positional, and several share a type. contentLayout and headerLayout, coverImage
   * and badgeImage, secondaryAvatar and userAvatar, and nameText and subtitleText can each be
   * swapped with no compile error. Keep the parameter order in step with whatever passes the
   * views.
   */
  protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, MaterialButton actionButton, IRLAppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ImageView coverImage, Group statsGroup,
      UserImageView secondaryAvatar, UserImageView userAvatar, CoordinatorLayout coordinator,
      ImageView badgeImage, RecyclerView postList, SwipeRefreshLayout refreshLayout,
      MaterialToolbar toolbar, AvatarView avatarImage, LinearLayout headerLayout,
      EmojiTextView nameText, EmojiTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.statsGroup = statsGroup;
    this.secondaryAvatar = secondaryAvatar;
    this.userAvatar = userAvatar;
    this.coordinator = coordinator;
    this.badgeImage = badgeImage;
    this.postList = postList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both overloads inflate my_profile. The component is only passed through.
    return ViewDataBinding.<MyProfileBinding>inflateInternal(inflater, R.layout.my_profile, root, attachToRoot, bindingComponent);
  }
}
