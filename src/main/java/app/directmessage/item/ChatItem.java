package app.directmessage.item;

import android.content.Context;

import app.chat.CompactNumbersKt;
import app.mute.Muteable;
import app.resources.R;

import com.pridalor.core.model.avatar.AvatarComponent;
import com.pridalor.core.model.chat.LastChat;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;

public interface ChatItem {
    public Muteable getCurrentUserPivot();
    String getKey();
    String getTitle();
    String getIndicator();
    AvatarComponent getMainAvatar();
    boolean isAvatarImage();
    LastChat getLastChat();
    String getName();
    String getSubtitle();
    boolean isSearchResultFlag();
    void setSearchResultFlag(boolean isSearchResult);
    int getMemberCount();
    int getCommonGroupsCount();
    public boolean isVisible();

    public Friend getCreator();
    public int getStatus();
    public String getStatusText();

    IRLUser getUserToShow(long currentUserId);

    public long getId();

    final class ChatItemDefaults {
        public static String getMemberCountText(ChatItem chat, Context context) {
            final int memberCount = chat.getMemberCount();
            // The raw count picks the plural form, while the text shows the compactly formatted
            // count.
            return context.getResources().getQuantityString(R.plurals.members_count, memberCount, CompactNumbersKt.formatCountWithDefaults(memberCount, 0, 1, null));
        }

        /**
         * Fallback for chats that have no count of their own to report.
         */
        public static int getDefaultCount(ChatItem chat) {
            return 0;
        }

        /**
         * Fallback for chats with no single user to show.
         */
        public static IRLUser getDefaultUser(ChatItem chat, long currentUserId) {
            return null;
        }
    }
}
