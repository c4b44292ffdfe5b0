/*
 * Abstract data-binding base for the recent_chat_item layout. It holds sixteen final view fields
 * that a concrete binding fills in through the protected constructor. Callers get an instance from
 * inflate, which delegates to ViewDataBinding.inflateInternal for that layout and casts the
 * result. The class itself declares no variables and binds no values.
 */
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
 * swipe layout with its mute and archive buttons.
 */
public abstract class RecentChatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveButton;

  @NonNull
  public final FrameLayout archiveButtonLayout;

  @NonNull
  public final TextView archiveTag;

  @NonNull
  public final AvatarView avatarImg;

  @NonNull
  public final TextView eventDateView;

  @NonNull
  public final TextView indicatorTxt;

  /**
   * A Barrier positions constrained views against the farthest edge of the views it references and
   * draws nothing itself.
   */
  @NonNull
  public final Barrier lastChatBarrier;

  @NonNull
  public final TextView lastChatMessage;

  @NonNull
  public final TextView lastChatTime;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView muteButton;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final FrameLayout unmuteButtonLayout;

  protected RecentChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView archiveButton, FrameLayout archiveButtonLayout, TextView archiveTag, AvatarView avatarImg,
      TextView eventDateView, TextView indicatorTxt, Barrier lastChatBarrier, TextView lastChatMessage,
      TextView lastChatTime, LinearLayout linearLayout2, ConstraintLayout mainLayout,
      TextView muteButton, SwipeRevealLayout swipeLayout, LinearLayout titleLayout,
      TextView titleTxt, FrameLayout unmuteButtonLayout) {
    // Each view argument is copied into its field without a check, so the @NonNull promise depends
    // on the subclass passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveButton = archiveButton;
    this.archiveButtonLayout = archiveButtonLayout;
    this.archiveTag = archiveTag;
    this.avatarImg = avatarImg;
    this.eventDateView = eventDateView;
    this.indicatorTxt = indicatorTxt;
    this.lastChatBarrier = lastChatBarrier;
    this.lastChatMessage = lastChatMessage;
    this.lastChatTime = lastChatTime;
    this.linearLayout2 = linearLayout2;
    this.mainLayout = mainLayout;
    this.muteButton = muteButton;
    this.swipeLayout = swipeLayout;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
    this.unmuteButtonLayout = unmuteButtonLayout;
  }

  @NonNull
  public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recent_chat_item, optionally attaching it to root, and returns the
    // binding created for that layout; the cast fails if that binding is not a
    // RecentChatItemBinding.
    return (RecentChatItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_chat_item, root, attachToRoot, component);
  }
}
