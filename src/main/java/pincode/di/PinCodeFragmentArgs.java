/*
 * Holds the PIN code screen's navigation arguments in a map keyed by argument name. fromBundle
 * builds an instance by reading phone, email and isoCode as strings, userId as a long and
 * isAddCollegeEmail as a boolean. It stores a default for any key the bundle lacks. The getters
 * cast the map values back, and equals, hashCode and toString are built on those getters.
 */
package pincode.di;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PinCodeFragmentArgs implements NavArgs {
	/**
	 * After fromBundle all five keys are present, which the primitive getters rely on, because
	 * unboxing a missing entry would throw.
	 */
	private final HashMap arguments;

	private PinCodeFragmentArgs() {
		arguments = new HashMap();
	}

	public static PinCodeFragmentArgs fromBundle(Bundle bundle) {
		PinCodeFragmentArgs __result = new PinCodeFragmentArgs();
		// Sets this class's loader on the bundle before any value is read, so values are
		// unparcelled with it.
		bundle.setClassLoader(PinCodeFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("phone")) {
			String phone;
			phone = bundle.getString("phone");
			__result.arguments.put("phone", phone);
		} else {
			// A missing string argument is stored as null rather than left out, so getPhone
			// returns null and containsKey still reports true.
			__result.arguments.put("phone", null);
		}
		if (bundle.containsKey("email")) {
			String email;
			email = bundle.getString("email");
			__result.arguments.put("email", email);
		} else {
			__result.arguments.put("email", null);
		}
		if (bundle.containsKey("isoCode")) {
			String isoCode;
			isoCode = bundle.getString("isoCode");
			__result.arguments.put("isoCode", isoCode);
		} else {
			__result.arguments.put("isoCode", null);
		}
		if (bundle.containsKey("userId")) {
			long userId;
			userId = bundle.getLong("userId");
			__result.arguments.put("userId", userId);
		} else {
			// A missing userId defaults to 0, which getUserId cannot tell apart from an explicit
			// 0.
			__result.arguments.put("userId", 0L);
		}
		if (bundle.containsKey("isAddCollegeEmail")) {
			boolean isAddCollegeEmail;
			isAddCollegeEmail = bundle.getBoolean("isAddCollegeEmail");
			__result.arguments.put("isAddCollegeEmail", isAddCollegeEmail);
		} else {
			__result.arguments.put("isAddCollegeEmail", false);
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		PinCodeFragmentArgs that = (PinCodeFragmentArgs) object;
		// For instances from fromBundle the containsKey checks always agree, since all five keys
		// are put; the value comparisons decide the result.
		if (arguments.containsKey("phone") != that.arguments.containsKey("phone"))
			return false;
		if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null)
			return false;
		if (arguments.containsKey("email") != that.arguments.containsKey("email"))
			return false;
		if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null)
			return false;
		if (arguments.containsKey("isoCode") != that.arguments.containsKey("isoCode"))
			return false;
		if (getIsoCode() != null ? !getIsoCode().equals(that.getIsoCode()) : that.getIsoCode() != null)
			return false;
		if (arguments.containsKey("userId") != that.arguments.containsKey("userId"))
			return false;
		if (getUserId() != that.getUserId())
			return false;
		if (arguments.containsKey("isAddCollegeEmail") != that.arguments.containsKey("isAddCollegeEmail"))
			return false;
		if (getIsAddCollegeEmail() != that.getIsAddCollegeEmail())
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int __result = 1;
		__result = 31 * __result + (getPhone() != null ? getPhone().hashCode() : 0);
		__result = 31 * __result + (getEmail() != null ? getEmail().hashCode() : 0);
		__result = 31 * __result + (getIsoCode() != null ? getIsoCode().hashCode() : 0);
		// Folds the long into an int by XOR-ing its high and low 32 bits, as Long.hashCode does;
		// for example, userId (1L << 32) | 5 contributes 1 ^ 5 = 4.
		__result = 31 * __result + (int)(getUserId() ^ (getUserId() >>> 32));
		__result = 31 * __result + (getIsAddCollegeEmail() ? 1 : 0);
		return __result;
	}

	@Override
	public String toString() {
		return "PinCodeFragmentArgs{"
				+ "phone=" + getPhone()
				+ ", email=" + getEmail()
				+ ", isoCode=" + getIsoCode()
				+ ", userId=" + getUserId()
				+ ", isAddCollegeEmail=" + getIsAddCollegeEmail()
				+ "}";
	}

	public String getEmail() {
		return (String) arguments.get("email");
	}

	public boolean getIsAddCollegeEmail() {
		return (boolean) arguments.get("isAddCollegeEmail");
	}

	public String getIsoCode() {
		return (String) arguments.get("isoCode");
	}

	public String getPhone() {
		return (String) arguments.get("phone");
	}

	public long getUserId() {
		return (long) arguments.get("userId");
	}
}
