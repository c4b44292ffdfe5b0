package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pridalor.ui.widget.AvatarView;

/**
 * Base binding for recent_chat_item. It holds a non-null reference to each view, including the
 * swipe layout with its actions and delete area.
 */
public abstract class RecentChatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final FrameLayout deleteFrame;

  /**
   * _localFieldCount is passed through to ViewDataBinding by the subclass. Every view field is
   * final and can be set only here.
   */
  protected RecentChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout avatarFrame, TextView subtitleText, AvatarView avatarView,
      TextView timeText, TextView unreadText, Barrier barrier, TextView messageCountText,
      TextView statusText, LinearLayout contentLayout, ConstraintLayout rootLayout,
      TextView nameText, SwipeRevealLayout swipeLayout, LinearLayout actionsLayout,
      TextView deleteText, FrameLayout deleteFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarFrame = avatarFrame;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
    this.timeText = timeText;
    this.unreadText = unreadText;
    this.barrier = barrier;
    this.messageCountText = messageCountText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.swipeLayout = swipeLayout;
    this.actionsLayout = actionsLayout;
    this.deleteText = deleteText;
    this.deleteFrame = deleteFrame;
  }

  @NonNull
  public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on recent_chat_item resolving to a subclass of this type. The component
    // argument is forwarded unchanged.
    return (RecentChatItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_chat_item, root, attachToRoot, component);
  }
}
