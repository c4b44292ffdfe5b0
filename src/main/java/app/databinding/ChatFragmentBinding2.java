/*
 * Holds typed references to the views of the fragment_chat layout, whose root is a LinearLayout.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order and wraps the
 * three included layouts (chatActionLayout, shimmerLoading, welcomeView) in their own binding
 * objects. It throws on the first missing view and names that view's resource. Every field is
 * final and set once by the private constructor, so an instance exists only when every lookup
 * succeeded.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.chat.reply.ReplyView;
import co.pridalor.android.view_objects.recyclerview.LoadMoreRecyclerView;
import co.pridalor.chat.ui.typing.TypingIndicatorView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pridalor.ui.widget.TitleSubtitleCenteredToolbar;

import ui.binding.ChatInputBinding;
import ui.binding.ShimmerLoadingBinding;

public final class ChatFragmentBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final MaterialButton addContentButton;

  /**
   * This is a nested binding for the included input layout, not a view. Its child views are
   * reached through this object, and its root is the view found under R.id.chatActionLayout.
   */
  @NonNull
  public final ChatInputBinding chatActionLayout;

  @NonNull
  public final FrameLayout chatBarContainer;

  @NonNull
  public final FrameLayout chatContentView;

  @NonNull
  public final TextView chatDisableText;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout contentFragment;

  @NonNull
  public final LottieAnimationView holdAnimation;

  @NonNull
  public final LinearLayout linearLayoutChatActions;

  /**
   * This field is found under R.id.mInviteActionInChatV, so its name and its id differ. Renaming
   * one in the layout does not rename the other.
   */
  @NonNull
  public final FragmentContainerView inviteActionInChatView;

  @NonNull
  public final LottieAnimationView micAnimation;

  /**
   * Bound to R.id.newChatIndicatorTextView; the field name drops the View suffix of the id.
   */
  @NonNull
  public final TextView newChatIndicatorText;

  @NonNull
  public final TextView publicChatIndicator;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  /**
   * Written fully qualified and typed as the plain RecyclerView, unlike recyclerView above, which
   * is the LoadMoreRecyclerView type.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewUserPrediction;

  @NonNull
  public final LinearLayout relativeLayoutNoChats;

  @NonNull
  public final ReplyView replyView;

  @NonNull
  public final FloatingActionButton scrollToBottomButton;

  /**
   * Like chatActionLayout, shimmerLoading and welcomeView hold nested bindings of included
   * layouts, not views.
   */
  @NonNull
  public final ShimmerLoadingBinding shimmerLoading;

  @NonNull
  public final TextView slowModeText;

  @NonNull
  public final TitleSubtitleCenteredToolbar toolbar;

  @NonNull
  public final FrameLayout transparentOverlay;

  @NonNull
  public final TypingIndicatorView typingIndicator;

  @NonNull
  public final WelcomeViewBinding welcomeView;

  private ChatFragmentBinding2(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView actionCard, @NonNull MaterialButton addContentButton,
      @NonNull ChatInputBinding chatActionLayout, @NonNull FrameLayout chatBarContainer,
      @NonNull FrameLayout chatContentView, @NonNull TextView chatDisableText,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout contentFragment,
      @NonNull LottieAnimationView holdAnimation,
      @NonNull LinearLayout linearLayoutChatActions,
      @NonNull FragmentContainerView inviteActionInChatView,
      @NonNull LottieAnimationView micAnimation, @NonNull TextView newChatIndicatorText,
      @NonNull TextView publicChatIndicator, @NonNull LoadMoreRecyclerView recyclerView,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewUserPrediction,
      @NonNull LinearLayout relativeLayoutNoChats, @NonNull ReplyView replyView,
      @NonNull FloatingActionButton scrollToBottomButton,
      @NonNull ShimmerLoadingBinding shimmerLoading, @NonNull TextView slowModeText,
      @NonNull TitleSubtitleCenteredToolbar toolbar, @NonNull FrameLayout transparentOverlay,
      @NonNull TypingIndicatorView typingIndicator, @NonNull WelcomeViewBinding welcomeView) {
    this.rootView = rootView;
    this.actionCard = actionCard;
    this.addContentButton = addContentButton;
    this.chatActionLayout = chatActionLayout;
    this.chatBarContainer = chatBarContainer;
    this.chatContentView = chatContentView;
    this.chatDisableText = chatDisableText;
    this.composeView = composeView;
    this.contentFragment = contentFragment;
    this.holdAnimation = holdAnimation;
    this.linearLayoutChatActions = linearLayoutChatActions;
    this.inviteActionInChatView = inviteActionInChatView;
    this.micAnimation = micAnimation;
    this.newChatIndicatorText = newChatIndicatorText;
    this.publicChatIndicator = publicChatIndicator;
    this.recyclerView = recyclerView;
    this.recyclerViewUserPrediction = recyclerViewUserPrediction;
    this.relativeLayoutNoChats = relativeLayoutNoChats;
    this.replyView = replyView;
    this.scrollToBottomButton = scrollToBottomButton;
    this.shimmerLoading = shimmerLoading;
    this.slowModeText = slowModeText;
    this.toolbar = toolbar;
    this.transparentOverlay = transparentOverlay;
    this.typingIndicator = typingIndicator;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given. After inflate, that is the root it inflated.
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup jumps past the return to the code after the block, with id
    // still holding the id that failed. A successful run returns from inside the block, so the
    // lines after it run only on failure.
    missingId: {
      id = R.id.actionCard;
      // findChildViewById searches the root's descendants, not the root itself, so these views
      // need not be direct children. The first missing one stops the remaining lookups.
      MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.addContentButton;
      MaterialButton addContentButton = ViewBindings.findChildViewById(rootView, id);
      if (addContentButton == null) {
        break missingId;
      }

      id = R.id.chatActionLayout;
      View chatActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatActionLayout == null) {
        break missingId;
      }
      // The included root is checked first, so a missing include is reported with this layout's
      // id. Only then is it wrapped by ChatInputBinding.bind.
      ChatInputBinding binding_chatActionLayout = ChatInputBinding.bind(chatActionLayout);

      id = R.id.chatBarContainer;
      FrameLayout chatBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatBarContainer == null) {
        break missingId;
      }

      id = R.id.chatContentView;
      FrameLayout chatContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatContentView == null) {
        break missingId;
      }

      id = R.id.chatDisableText;
      TextView chatDisableText = ViewBindings.findChildViewById(rootView, id);
      if (chatDisableText == null) {
        break missingId;
      }

      // Ids keep their layout spelling, so compose_view and content_fragment map to the camel-case
      // fields composeView and contentFragment.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      ConstraintLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.holdAnimation;
      LottieAnimationView holdAnimation = ViewBindings.findChildViewById(rootView, id);
      if (holdAnimation == null) {
        break missingId;
      }

      id = R.id.linearLayoutChatActions;
      LinearLayout linearLayoutChatActions = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatActions == null) {
        break missingId;
      }

      id = R.id.mInviteActionInChatV;
      FragmentContainerView inviteActionInChatView = ViewBindings.findChildViewById(rootView, id);
      if (inviteActionInChatView == null) {
        break missingId;
      }

      id = R.id.micAnimation;
      LottieAnimationView micAnimation = ViewBindings.findChildViewById(rootView, id);
      if (micAnimation == null) {
        break missingId;
      }

      id = R.id.newChatIndicatorTextView;
      TextView newChatIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (newChatIndicatorText == null) {
        break missingId;
      }

      id = R.id.public_chat_indicator;
      TextView publicChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (publicChatIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewUserPrediction;
      androidx.recyclerview.widget.RecyclerView recyclerViewUserPrediction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserPrediction == null) {
        break missingId;
      }

      id = R.id.relativeLayoutNoChats;
      LinearLayout relativeLayoutNoChats = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutNoChats == null) {
        break missingId;
      }

      id = R.id.replyView;
      ReplyView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.scrollToBottomButton;
      FloatingActionButton scrollToBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomButton == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // Same pattern as chatActionLayout: the include's root must be found before
      // ShimmerLoadingBinding wraps it.
      ShimmerLoadingBinding binding_shimmerLoading = ShimmerLoadingBinding.bind(shimmerLoading);

      id = R.id.slowModeText;
      TextView slowModeText = ViewBindings.findChildViewById(rootView, id);
      if (slowModeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleSubtitleCenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transparentOverlay;
      FrameLayout transparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentOverlay == null) {
        break missingId;
      }

      id = R.id.typingIndicator;
      TypingIndicatorView typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = R.id.welcomeView;
      View welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }
      // This is the last of the twenty-five lookups, so reaching the next line means every child
      // was found.
      WelcomeViewBinding binding_welcomeView = WelcomeViewBinding.bind(welcomeView);

      // The root is cast only here, after all lookups. A root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ChatFragmentBinding2((LinearLayout) rootView, actionCard, addContentButton,
          binding_chatActionLayout, chatBarContainer, chatContentView, chatDisableText,
          composeView, contentFragment, holdAnimation, linearLayoutChatActions,
          inviteActionInChatView, micAnimation, newChatIndicatorText, publicChatIndicator,
          recyclerView, recyclerViewUserPrediction, relativeLayoutNoChats, replyView,
          scrollToBottomButton, binding_shimmerLoading, slowModeText, toolbar, transparentOverlay,
          typingIndicator, binding_welcomeView);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so a missing
    // toolbar shows up as an id/toolbar entry in the message. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. The
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Attaching is done by hand afterwards, which needs a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as any other view passed to bind.
    return bind(root);
  }
}
