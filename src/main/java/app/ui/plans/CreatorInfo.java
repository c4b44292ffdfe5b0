/*
 * Describes whom a plan row credits: a group, the friend who created the plan, or nobody. The
 * Factory picks the variant from the plan and the viewing user. Each variant fixes its name, its
 * visibility and the object used for the profile image through the mask constructor. Only the
 * group and friend variants are visible, and NoCreatorInfo.EMPTY is the single hidden instance.
 */
package app.ui.plans;

import android.content.Context;

import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.FriendMappingKt;
import com.pridalor.ui.helper.InviteUtils;

import java.util.Objects;

public abstract class CreatorInfo {
  public static final Factory factory = new Factory();

  public static final int spacing = 8;

  private final String name;

  private final boolean visible;

  /**
   * Holds a Friend, a GroupItem or null depending on the variant, and is handed as is to the
   * profile image binding.
   */
  private final Object creator;

  // Each bit set in mask takes the default: 1 = name (""), 2 = visible (true), 4 = creator (null)
  public CreatorInfo(String name, boolean visible, Object creator, int mask) {
    this((0x00000001 & mask) != 0 ? "" : name, (0x00000002 & mask) != 0 ? true : visible, (0x00000004 & mask) != 0 ? null : creator);
  }

  private CreatorInfo(String name, boolean visible, Object creator) {
    super();
    this.name = name;
    this.visible = visible;
    this.creator = creator;
  }

  public final Object getCreator() {
    return this.creator;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isVisible() {
    return this.visible;
  }

  public static final class InviteCreatorInfo extends CreatorInfo {
    private final Friend creator;

    public InviteCreatorInfo(Friend creator) {
      // Mask 2 overrides the false argument, so an invite creator is always visible and shows the
      // friend's user name.
      super(creator.getUserName(), false, creator, 2);
      this.creator = creator;
    }

    @Override
    public String toString() {
      return (("InviteCreator(creator=" + this.creator) + ")");
    }

    @Override
    public int hashCode() {
      // Equality and hash depend only on the friend, because the name and visibility are derived
      // from it.
      return this.creator.hashCode();
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        if (!(other instanceof InviteCreatorInfo)) {
          return false;
        } else {
          InviteCreatorInfo it = (InviteCreatorInfo) other;
          return !Objects.equals(this.creator, it.creator) ? false : true;
        }
      }
    }

  }

  public static final class GroupCreatorInfo extends CreatorInfo {
    private final String displayName;

    private final GroupItem group;

    public GroupCreatorInfo(String displayName, GroupItem group) {
      // Mask 2 again forces visibility to true. The group serves as both the credit and the image
      // source.
      super(displayName, false, group, 2);
      this.displayName = displayName;
      this.group = group;
    }

    @Override
    public String toString() {
      return ((("GroupCreator(displayName=" + this.displayName) + ", groupToShow=") + this.group) + ")";
    }

    @Override
    public int hashCode() {
      // For example, a displayName hash of 10 with a null group gives 10 * 31 + 0 = 310.
      int result = displayName.hashCode() * 31;
      int groupHash = 0;
      GroupItem group = this.group;
      if (group != null) {
        groupHash = group.hashCode();
      }
      return result + groupHash;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else {
        if (!(other instanceof GroupCreatorInfo)) {
          return false;
        } else {
          GroupCreatorInfo it = (GroupCreatorInfo) other;
          if (!Objects.equals(this.displayName, it.displayName)) {
            return false;
          } else {
            return !Objects.equals(this.group, it.group) ? false : true;
          }
        }
      }
    }

  }

  public static final class NoCreatorInfo extends CreatorInfo {
    public static final NoCreatorInfo EMPTY = new NoCreatorInfo();

    private NoCreatorInfo() {
      // Mask 5 sets bits 1 and 4, so the name becomes the empty string and the creator null, while
      // visible keeps the false given here.
      super(null, false, null, 5);
    }
  }

  public static final class Factory {
    public final CreatorInfo create(Context context, Friend creator, Plan invite, long userId) {
      // Checks run in priority order. An attending group wins over any creator. The viewer's own
      // plans credit nobody. A hidden or missing creator also credits nobody.
      if (invite.getFirstAttendingGroup() != null) {

        final InviteUtils inviteUtils = InviteUtils.INSTANCE;
        final GroupItem firstAttendingGroup = invite.getFirstAttendingGroup();
        Objects.requireNonNull(firstAttendingGroup);
        // The title is built from the first attending group together with the total count of
        // attending groups.
        final String displayName = inviteUtils.getGroupTitle(context, firstAttendingGroup, invite.getAttendingGroupsCount());
        return (CreatorInfo)(new GroupCreatorInfo(displayName, invite.getFirstAttendingGroup()));
      } else if (FriendMappingKt.containsUserId(creator, userId)) {
        return NoCreatorInfo.EMPTY;
      } else if (!invite.isCreatorHidden() && creator != null) {
        return new InviteCreatorInfo(creator);
      } else {
        return NoCreatorInfo.EMPTY;
      }
    }

    private Factory() {
    }

  }
}
