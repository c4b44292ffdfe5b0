/*
 * Navigation argument holder for the edit-profile screen, built only through fromBundle because
 * the constructor is private. fromBundle copies the "action" string and the "isAddCollegeEmail"
 * flag into a map and stores a default when a key is absent. As a result, both keys are always
 * present, and the getters, equals, hashCode and toString all read the values through that map.
 */
package app.editprofile;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EditProfileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EditProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EditProfileFragmentArgs fromBundle(Bundle bundle) {
    EditProfileFragmentArgs __result = new EditProfileFragmentArgs();
    // Sets the class loader before reading, so that unparcelling the bundle resolves classes
    // through this class's loader.
    bundle.setClassLoader(EditProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("action")) {
      String action;
      action = bundle.getString("action");
      __result.arguments.put("action", action);
    } else {
      // A null default keeps the key present, so the containsKey checks in equals agree for any
      // two instances made by fromBundle.
      __result.arguments.put("action", null);
    }
    if (bundle.containsKey("isAddCollegeEmail")) {
      boolean isAddCollegeEmail;
      isAddCollegeEmail = bundle.getBoolean("isAddCollegeEmail");
      __result.arguments.put("isAddCollegeEmail", isAddCollegeEmail);
    } else {
      // This default is required: isAddCollegeEmail unboxes the stored value, and a missing entry
      // would come back as null and throw NullPointerException.
      __result.arguments.put("isAddCollegeEmail", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAction() {
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  public boolean isAddCollegeEmail() {
    return (boolean) arguments.get("isAddCollegeEmail");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditProfileFragmentArgs that = (EditProfileFragmentArgs) object;
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("isAddCollegeEmail") != that.arguments.containsKey("isAddCollegeEmail")) {
      return false;
    }
    if (isAddCollegeEmail() != that.isAddCollegeEmail()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    // Example: a null action and a true flag give 31*1+0 = 31, then 31*31+1 = 962.
    result = 31 * result + (isAddCollegeEmail() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditProfileFragmentArgs{"
        + "action=" + getAction()
        + ", isAddCollegeEmail=" + isAddCollegeEmail()
        + "}";
  }
}
