/*
 * Builds the navigation request from the phone update screen to the PIN code screen. The static
 * factory returns a fresh action, and setters for phone, isoCode and userId fill a private map and
 * return the same object for chaining. Navigation reads getActionId and getArguments; the latter
 * always emits all five keys, taking map values where present and null, 0 or false otherwise.
 * Because email and isAddCollegeEmail have no setters here, they always go out as null and false.
 * equals, hashCode and toString are derived from the same values plus the action id.
 */
package co.pridalor.android.features.profile.update_phone;

import android.os.Bundle;

import co.pridalor.android.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class UpdatePhoneFragmentDirections {
  /**
   * A new action per call, starting with no keys set.
   */
  public static ActionUpdatePhoneFragmentToPinCodeFragment actionUpdatePhoneFragmentToPinCodeFragment(
      ) {
    return new ActionUpdatePhoneFragmentToPinCodeFragment();
  }

  public static class ActionUpdatePhoneFragmentToPinCodeFragment implements NavDirections {
    /**
     * Keys appear only once their setter runs; getArguments and equals both depend on that
     * presence.
     */
    private final HashMap arguments = new HashMap();

    private ActionUpdatePhoneFragmentToPinCodeFragment() {
    }

    /**
     * Returns this so calls chain, e.g.
     * actionUpdatePhoneFragmentToPinCodeFragment().setPhone(p).setIsoCode(c).setUserId(id); a null
     * phone still marks the key as set.
     */
    public ActionUpdatePhoneFragmentToPinCodeFragment setPhone(String phone) {
      this.arguments.put("phone", phone);
      return this;
    }

    public ActionUpdatePhoneFragmentToPinCodeFragment setIsoCode(String isoCode) {
      this.arguments.put("isoCode", isoCode);
      return this;
    }

    public ActionUpdatePhoneFragmentToPinCodeFragment setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    // Builds the navigation arguments, using defaults for values that were not set.
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // All five keys are written so the destination sees a full argument set, e.g. with only
      // setPhone called the Bundle holds that phone, email null, isoCode null, userId 0 and
      // isAddCollegeEmail false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        __result.putString("phone", (String) arguments.get("phone"));
      } else {
        __result.putString("phone", null);
      }
      if (arguments.containsKey("email")) {
        __result.putString("email", (String) arguments.get("email"));
      } else {
        __result.putString("email", null);
      }
      if (arguments.containsKey("isoCode")) {
        __result.putString("isoCode", (String) arguments.get("isoCode"));
      } else {
        __result.putString("isoCode", null);
      }
      if (arguments.containsKey("userId")) {
        // Unboxes the Long that setUserId stored.
        __result.putLong("userId", (long) arguments.get("userId"));
      } else {
        // Unset userId becomes 0L in the Bundle, while the map stays without the key.
        __result.putLong("userId", 0L);
      }
      if (arguments.containsKey("isAddCollegeEmail")) {
        __result.putBoolean("isAddCollegeEmail", (boolean) arguments.get("isAddCollegeEmail"));
      } else {
        __result.putBoolean("isAddCollegeEmail", false);
      }
      return __result;
    }

    // Navigation action id.
    @Override
    public int getActionId() {
      return R.id.action_updatePhoneFragment_to_pinCodeFragment;
    }

    @SuppressWarnings("unchecked")
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getIsoCode() {
      return (String) arguments.get("isoCode");
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      // Returns the stored value directly, with no default applied.
      return (long) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public boolean isAddCollegeEmail() {
      // Unlike the other getters it checks for the key first, so an unset flag reads as false,
      // matching getArguments; nothing in this class sets it, so it always returns false here.
      return arguments.containsKey("isAddCollegeEmail") && (boolean) arguments.get("isAddCollegeEmail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionUpdatePhoneFragmentToPinCodeFragment that = (ActionUpdatePhoneFragmentToPinCodeFragment) object;
      // Key presence is matched before the values, so a setter called with null and a setter never
      // called make two actions unequal.
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("isoCode") != that.arguments.containsKey("isoCode")) {
        return false;
      }
      if (getIsoCode() != null ? !getIsoCode().equals(that.getIsoCode()) : that.getIsoCode() != null) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Primitive fields compare with != instead of equals.
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("isAddCollegeEmail") != that.arguments.containsKey("isAddCollegeEmail")) {
        return false;
      }
      if (isAddCollegeEmail() != that.isAddCollegeEmail()) {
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
      // Standard 31-based combination over the fields equals checks, with 0 standing for a null
      // string.
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getIsoCode() != null ? getIsoCode().hashCode() : 0);
      // Folds the long into an int by xoring the high and low 32 bits, e.g. 5L gives 5 since its
      // high half is zero.
      result = 31 * result + (int) (getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + (isAddCollegeEmail() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then every argument as read through the getters.
      return "ActionUpdatePhoneFragmentToPinCodeFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + ", email=" + getEmail()
          + ", isoCode=" + getIsoCode()
          + ", userId=" + getUserId()
          + ", isAddCollegeEmail=" + isAddCollegeEmail()
          + "}";
    }
  }
}
