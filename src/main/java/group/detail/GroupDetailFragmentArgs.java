/*
 * Holds the navigation arguments for a group detail screen: fromBundle reads them from a Bundle
 * into a private map keyed by argument name. fromBundle is the only way to create an instance, and
 * every successful call puts all six keys into the map. It throws when groupId or invitedMembers
 * is absent, and the other four keys fall back to defaults. Typed getters cast values out of that
 * map, and equals, hashCode and toString are all built on those getters.
 */
package group.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.current.Organization;

import java.io.Serializable;
import java.util.HashMap;

public class GroupDetailFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value. The getters for booleans and longs unbox without a
   * null check, so they depend on fromBundle having put every key here. A missing key would unbox
   * null and throw NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle and always have a fully filled map.
   */
  private GroupDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GroupDetailFragmentArgs fromBundle(Bundle bundle) {
    GroupDetailFragmentArgs __result = new GroupDetailFragmentArgs();
    // Sets the class loader before any read so the Bundle can unmarshal app classes such as
    // Organization and Friend.
    bundle.setClassLoader(GroupDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isOnboarding")) {
      boolean isOnboarding;
      isOnboarding = bundle.getBoolean("isOnboarding");
      __result.arguments.put("isOnboarding", isOnboarding);
    } else {
      // An absent isOnboarding becomes false; a missing optional key never throws.
      __result.arguments.put("isOnboarding", false);
    }
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      // groupId has no default, so a Bundle without it is rejected here instead of yielding the 0
      // that getLong would return.
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("organization")) {
      Organization organization;
      // Checks at runtime that Organization can be stored in a Bundle. If it is neither Parcelable
      // nor Serializable, any Bundle that has an organization key throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Organization.class) || Serializable.class.isAssignableFrom(Organization.class)) {
        organization = (Organization) bundle.get("organization");
      } else {
        throw new UnsupportedOperationException(Organization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("organization", organization);
    } else {
      // An absent organization is stored as an explicit null, so the key is still present.
      __result.arguments.put("organization", null);
    }
    if (bundle.containsKey("invitedMembers")) {
      Friend[] invitedMembers;
      Parcelable[] __array = bundle.getParcelableArray("invitedMembers");
      if (__array != null) {
        // getParcelableArray returns a Parcelable[], which cannot be cast to Friend[], so the
        // elements are copied into a new Friend[] of the same length. For example, a three-element
        // array becomes a new Friend[3] holding the same three references. System.arraycopy throws
        // ArrayStoreException if any element is not a Friend.
        invitedMembers = new Friend[__array.length];
        System.arraycopy(__array, 0, invitedMembers, 0, __array.length);
      } else {
        // If the key is present but holds a null array, the value stays null rather than becoming
        // an empty array, so getInvitedMembers can return null even though the argument is
        // required.
        invitedMembers = null;
      }
      __result.arguments.put("invitedMembers", invitedMembers);
    } else {
      throw new IllegalArgumentException("Required argument \"invitedMembers\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("suggestedId")) {
      long suggestedId;
      suggestedId = bundle.getLong("suggestedId");
      __result.arguments.put("suggestedId", suggestedId);
    } else {
      // suggestedId defaults to 0L when absent, and getSuggestedId returns that like any stored
      // id.
      __result.arguments.put("suggestedId", 0L);
    }
    if (bundle.containsKey("isSuggestedFromNotif")) {
      boolean isSuggestedFromNotif;
      isSuggestedFromNotif = bundle.getBoolean("isSuggestedFromNotif");
      __result.arguments.put("isSuggestedFromNotif", isSuggestedFromNotif);
    } else {
      __result.arguments.put("isSuggestedFromNotif", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GroupDetailFragmentArgs that = (GroupDetailFragmentArgs) object;
    if (arguments.containsKey("isOnboarding") != that.arguments.containsKey("isOnboarding")) {
      return false;
    }
    if (isOnboarding() != that.isOnboarding()) {
      return false;
    }
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    if (getGroupId() != that.getGroupId()) {
      return false;
    }
    if (arguments.containsKey("organization") != that.arguments.containsKey("organization")) {
      return false;
    }
    if (getOrganization() != null ? !getOrganization().equals(that.getOrganization()) : that.getOrganization() != null) {
      return false;
    }
    if (arguments.containsKey("invitedMembers") != that.arguments.containsKey("invitedMembers")) {
      return false;
    }
    // Friend[] uses the array's identity equals, so two argument sets match only when they hold
    // the same array instance or both hold null, not when they hold separate arrays with equal
    // elements.
    if (getInvitedMembers() != null ? !getInvitedMembers().equals(that.getInvitedMembers()) : that.getInvitedMembers() != null) {
      return false;
    }
    if (arguments.containsKey("suggestedId") != that.arguments.containsKey("suggestedId")) {
      return false;
    }
    if (getSuggestedId() != that.getSuggestedId()) {
      return false;
    }
    if (arguments.containsKey("isSuggestedFromNotif") != that.arguments.containsKey("isSuggestedFromNotif")) {
      return false;
    }
    if (isSuggestedFromNotif() != that.isSuggestedFromNotif()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isOnboarding() ? 1 : 0);
    // Folds the 64-bit id into an int by XORing its high and low halves. For groupId 5 this gives
    // 5; for 1L << 32 it gives (1L << 32) ^ 1, which casts to 1.
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    result = 31 * result + (getOrganization() != null ? getOrganization().hashCode() : 0);
    // Arrays.hashCode hashes the elements and gives 0 for a null array. equals accepts only the
    // identical array, so argument sets that are equal also hash alike.
    result = 31 * result + java.util.Arrays.hashCode(getInvitedMembers());
    result = 31 * result + (int) (getSuggestedId() ^ (getSuggestedId() >>> 32));
    result = 31 * result + (isSuggestedFromNotif() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // invitedMembers is concatenated as an array, so it prints the array's type and identity hash,
    // or null, rather than the Friend elements.
    return "GroupDetailFragmentArgs{"
        + "isOnboarding=" + isOnboarding()
        + ", groupId=" + getGroupId()
        + ", organization=" + getOrganization()
        + ", invitedMembers=" + getInvitedMembers()
        + ", suggestedId=" + getSuggestedId()
        + ", isSuggestedFromNotif=" + isSuggestedFromNotif()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public long getGroupId() {
    // Unboxes the stored Long, which fromBundle always puts in the map for an instance it returns.
    return (long) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  public Friend[] getInvitedMembers() {
    return (Friend[]) arguments.get("invitedMembers");
  }

  @SuppressWarnings("unchecked")
  public boolean isOnboarding() {
    return (boolean) arguments.get("isOnboarding");
  }

  @SuppressWarnings("unchecked")
  public boolean isSuggestedFromNotif() {
    return (boolean) arguments.get("isSuggestedFromNotif");
  }

  @SuppressWarnings("unchecked")
  public Organization getOrganization() {
    return (Organization) arguments.get("organization");
  }

  @SuppressWarnings("unchecked")
  public long getSuggestedId() {
    return (long) arguments.get("suggestedId");
  }
}
