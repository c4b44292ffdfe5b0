/*
 * Exposes the views of the profile screen to the code that drives it. These are the app bar, the
 * collapsing toolbar and the toolbar with its image and title, a refresh layout around the plans
 * list, the profile image and username, and the empty-state group with its images and add-photo
 * controls. The class holds no variables and binds nothing itself; the constructor only stores the
 * views it is given. Both inflate overloads load my_profile through inflateInternal, and the short
 * overload passes the default binding component.
 */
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

public abstract class MyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView toolbarImage;

  @NonNull
  public final LinearLayout addImageLayout;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final UserImageView emptyOtherUserImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton addPhotoButton;

  @NonNull
  public final IRLAppBarLayout appBar;

  @NonNull
  public final ImageView emptyBackgroundOtherUserImage;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * at once.
   */
  @NonNull
  public final Group emptyOtherUserGroup;

  @NonNull
  public final UserImageView emptyProfilePicture;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EmojiTextView toolbarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Despite its name this field is a LinearLayout, while toolbarImage is the AvatarView.
   */
  @NonNull
  public final LinearLayout toolbarImageView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final EmojiTextView usernameTextView;

  /**
   * Arguments are positional, and several share a type. addImageLayout and toolbarImageView,
   * emptyBackgroundOtherUserImage and profileImage, emptyOtherUserImage and emptyProfilePicture,
   * and toolbarTitle and usernameTextView can each be swapped with no compile error. Keep the
   * parameter order in step with whatever passes the views.
   */
  protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addImageLayout, MaterialButton addPhotoButton, IRLAppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ImageView emptyBackgroundOtherUserImage, Group emptyOtherUserGroup,
      UserImageView emptyOtherUserImage, UserImageView emptyProfilePicture, CoordinatorLayout coordinator,
      ImageView profileImage, RecyclerView recyclerViewPlans, SwipeRefreshLayout refreshLayout,
      MaterialToolbar toolbar, AvatarView toolbarImage, LinearLayout toolbarImageView,
      EmojiTextView toolbarTitle, EmojiTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow the parameter order, not the order in which the fields are declared.
    // A new view therefore needs a field, a parameter and an assignment added together.
    this.addImageLayout = addImageLayout;
    this.addPhotoButton = addPhotoButton;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyBackgroundOtherUserImage = emptyBackgroundOtherUserImage;
    this.emptyOtherUserGroup = emptyOtherUserGroup;
    this.emptyOtherUserImage = emptyOtherUserImage;
    this.emptyProfilePicture = emptyProfilePicture;
    // coordinator breaks the alphabetical order of the parameters, coming right after
    // emptyProfilePicture, which makes it the easiest argument to put in the wrong place.
    this.coordinator = coordinator;
    this.profileImage = profileImage;
    this.recyclerViewPlans = recyclerViewPlans;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarImageView = toolbarImageView;
    this.toolbarTitle = toolbarTitle;
    this.usernameTextView = usernameTextView;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned type depends on the my_profile layout being tied to this binding class.
    return ViewDataBinding.<MyProfileBinding>inflateInternal(inflater, R.layout.my_profile, root, attachToRoot, bindingComponent);
  }
}
