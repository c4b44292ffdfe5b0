/*
 * Holds direct references to the message field and share button of the comment share layout,
 * looked up once by ID. inflate attaches the layout to the given parent and then binds against
 * that parent, so getRoot returns the parent rather than a new view. bind throws a
 * NullPointerException naming the first required ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentShareViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText messageText;
    @NonNull
    public final MaterialButton shareButton;

    private CommentShareViewBinding(@NonNull View rootView, @NonNull EditText messageText,
                                    @NonNull MaterialButton shareButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentShareViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // The explicit check still runs because the non-null annotation is not enforced at
        // runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.comment_share_view, parent);
        return CommentShareViewBinding.bind(parent);
    }

    @NonNull
    public static CommentShareViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to one shared error path. id is set before each lookup, so
        // it always names the view that was missing; for example, a missing shareButton with
        // messageTextView present reports shareButton.
        missingId:
        {
            id = R.id.messageTextView;
            EditText messageText = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
            if (shareButton == null) {
                break missingId;
            }
            return new CommentShareViewBinding(rootView, messageText, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
