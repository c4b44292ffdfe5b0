/*
 * The callback contract for thread list rows. Implementers must handle onChatItemClicked, while
 * thread opening, join-status changes and holder binding default to no-ops routed through
 * ThreadItemListenerDefaults.
 */
package app.threads.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.items.ChatItem;

import kotlin.jvm.internal.Intrinsics;

public interface ThreadItemListener {
    /**
     * These are the static bodies behind the default methods. Apart from null checks on joinStatus
     * and holder they do nothing, so implementers override only the callbacks they need.
     */
    final class ThreadItemListenerDefaults {
        public static void onThreadOpened(ThreadItemListener threadItemListener, long id) {
        }

        public static void onJoinStatusChanged(ThreadItemListener threadItemListener, long id, JoinStatus joinStatus, int i) {
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");
        }

        public static void onHolderBound(ThreadItemListener threadItemListener, RecyclerView.ViewHolder holder) {
            Intrinsics.checkNotNullParameter(holder, "holder");
        }
    }

    void onChatItemClicked(ChatItem item);

    default void onThreadOpened(long id) {
        ThreadItemListenerDefaults.onThreadOpened(this, id);
    }

    default void onJoinStatusChanged(long id, JoinStatus joinStatus, int i) {
        ThreadItemListenerDefaults.onJoinStatusChanged(this, id, joinStatus, i);
    }

    default void onHolderBound(RecyclerView.ViewHolder holder) {
        ThreadItemListenerDefaults.onHolderBound(this, holder);
    }
}
