/*
 * Holds typed references to the eleven views of a chat message layout. A subclass constructor
 * passes them in and hands the root and field count to ViewDataBinding. The class declares no
 * variables or inflate helpers, so creating and binding it is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.pridalor.ui.widget.UserImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final TextView senderName;

    public final LinearLayout infoLayout;

    public final UserImageView userImage;

    public final TextView timeText;

    public final ConstraintLayout contentContainer;

    public final View divider;

    public final EmojiTextView messageText;

    public final TextView dateText;

    public final ImageView icon;

    public final TextView footerText;

    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextView senderName, LinearLayout infoLayout, UserImageView userImage,
        TextView timeText, ConstraintLayout contentContainer, View divider,
        EmojiTextView messageText, TextView dateText, ImageView icon, TextView footerText) {
        // _localFieldCount sizes the slots the base class keeps for observed fields. The super
        // call has to run before any field is assigned, so it comes first.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.senderName = senderName;
        this.infoLayout = infoLayout;
        this.userImage = userImage;
        this.timeText = timeText;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.messageText = messageText;
        this.dateText = dateText;
        this.icon = icon;
        this.footerText = footerText;
    }
}
