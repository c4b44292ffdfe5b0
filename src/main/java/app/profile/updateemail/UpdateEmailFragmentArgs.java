/*
 * Reads UpdateEmailFragment's navigation arguments from a Bundle into a map holding one boolean,
 * isAddCollegeEmail, which is false when the bundle lacks the key. Instances come only from
 * fromBundle. Equality, hashing and printing all use that one value.
 */
package app.profile.updateemail;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class UpdateEmailFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap<>();

    /**
     * Private, so fromBundle is the only way to make an instance and every instance has the key
     * set.
     */
    private UpdateEmailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static UpdateEmailFragmentArgs fromBundle(Bundle bundle) {
        UpdateEmailFragmentArgs __result = new UpdateEmailFragmentArgs();
        // Points the bundle at this class's own class loader before any value is read from it.
        bundle.setClassLoader(UpdateEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAddCollegeEmail")) {
            boolean isAddCollegeEmail;
            isAddCollegeEmail = bundle.getBoolean("isAddCollegeEmail");
            __result.values.put("isAddCollegeEmail", isAddCollegeEmail);
        } else {
            __result.values.put("isAddCollegeEmail", false);
        }
        return __result;
    }

    public boolean getIsAddCollegeEmail() {
        // Unboxes the stored Boolean; it is never null because fromBundle always stores a value.
        return (boolean) values.get("isAddCollegeEmail");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateEmailFragmentArgs that = (UpdateEmailFragmentArgs) object;
        if (values.containsKey("isAddCollegeEmail") != that.values.containsKey("isAddCollegeEmail")) {
            return false;
        }
        if (getIsAddCollegeEmail() != that.getIsAddCollegeEmail()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false.
        result = 31 * result + (getIsAddCollegeEmail() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateEmailFragmentArgs{"
                + "isAddCollegeEmail=" + getIsAddCollegeEmail()
                + "}";
    }
}
