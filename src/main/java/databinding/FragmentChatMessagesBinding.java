/*
 * Binds fragment_chat_messages, whose root is itself the list, so the inflate factory casts the
 * inflated view once and exposes that one object both as the root and as recyclerView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

/**
 * Binding of fragment_chat_messages, the chat messages screen: the list of the chat's messages.
 */
public final class FragmentChatMessagesBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentChatMessagesBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        // Both fields point at the same object, so no child lookup by id is needed.
        this.recyclerView = rootView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires the view that inflate returns to be a RecyclerView.
        View root = inflater.inflate(R.layout.fragment_chat_messages, parent, attachToParent);
        return new FragmentChatMessagesBinding((RecyclerView) root);
    }
}
