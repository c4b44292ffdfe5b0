/*
 * View binding for the chat message send option layout. inflate builds the view tree, and bind
 * looks up the required child views by id and fails fast on the first missing id. The included
 * layout is wrapped in its own ListContainerBinding, so its child views are reached through
 * includedLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import app.avatar2.ListContainerBinding;

public final class ChatMessageSendOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView disableMessageText;

  @NonNull
  public final ListContainerBinding includedLayout;

  private ChatMessageSendOptionBinding(@NonNull LinearLayout root,
      @NonNull TextView disableMessageText, @NonNull ListContainerBinding includedLayout) {
    this.root = root;
    this.disableMessageText = disableMessageText;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatMessageSendOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the binding wraps the layout's own root rather
    // than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_send_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSendOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view that was
    // not found.
    missingId: {
      id = R.id.disableChatMessage;
      TextView disableMessageText = ViewBindings.findChildViewById(rootView, id);
      if (disableMessageText == null) {
        break missingId;
      }

      id = R.id.include;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ListContainerBinding binding_includedLayout = ListContainerBinding.bind(includedLayout);

      return new ChatMessageSendOptionBinding((LinearLayout) rootView, disableMessageText,
          binding_includedLayout);
    }
    // The message carries the resource name of that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
