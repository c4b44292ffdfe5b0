/*
 * Builds the navigation request that moves from the edit-profile screen to the update-email
 * screen, carrying one optional boolean argument. The static factory returns a fresh
 * ActionToUpdateEmailFragment, and callers may chain setIsAddCollegeEmail before the navigation
 * component reads getActionId and getArguments.
 */
package co.pridalor.android.features.profile.editprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class EditProfileFragmentDirections {
  @NonNull
  public static ActionToUpdateEmailFragment actionEditProfileFragmentToUpdateEmailFragment() {
    return new ActionToUpdateEmailFragment();
  }

  public static class ActionToUpdateEmailFragment implements NavDirections {
    /**
     * Holds only arguments that were explicitly set. Whether the key is present matters to equals,
     * so no default value is stored here up front.
     */
    private final HashMap arguments = new HashMap();

    private ActionToUpdateEmailFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToUpdateEmailFragment setIsAddCollegeEmail(boolean isAddCollegeEmail) {
      this.arguments.put("isAddCollegeEmail", isAddCollegeEmail);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call and the key is always written: an unset flag goes out
      // as false, so the receiving screen never sees it missing.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isAddCollegeEmail")) {
        boolean isAddCollegeEmail = (Boolean) arguments.get("isAddCollegeEmail");
        __outBundle.putBoolean("isAddCollegeEmail", isAddCollegeEmail);
      } else {
        __outBundle.putBoolean("isAddCollegeEmail", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_editProfileFragment_to_updateEmailFragment;
    }

    public boolean getIsAddCollegeEmail() {
      return Boolean.TRUE.equals(arguments.get("isAddCollegeEmail"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToUpdateEmailFragment that = (ActionToUpdateEmailFragment) object;
      // Presence is compared before value, so an action given setIsAddCollegeEmail(false) is not
      // equal to a fresh one, even though both report false and share a hash code.
      if (arguments.containsKey("isAddCollegeEmail") != that.arguments.containsKey("isAddCollegeEmail")) {
        return false;
      }
      if (getIsAddCollegeEmail() != that.getIsAddCollegeEmail()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsAddCollegeEmail() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditProfileFragmentToUpdateEmailFragment(actionId=" + getActionId() + "){"
          + "isAddCollegeEmail=" + getIsAddCollegeEmail()
          + "}";
    }
  }
}
