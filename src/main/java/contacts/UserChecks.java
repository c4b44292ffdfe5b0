/*
 * Null-tolerant checks on an IRLUser: isEmployee tests the email's domain suffix ignoring case,
 * and isSameUser compares the user's id with an optional id.
 */
package contacts;

import com.pridalor.core.model.people.IRLUser;

import kotlin.text.StringsKt;

public final class UserChecks {
    // True when the user's e-mail belongs to the company domain.
    public static final boolean isEmployee(IRLUser user) {
        String email;
        boolean result = false;
        if (!(user == null || (email = user.getEmail()) == null || !StringsKt.endsWith(email, "@company.example", true))) {
            result = true;
        }
        return result;
    }

    public static final boolean isSameUser(IRLUser user, Long userId) {
        if (user != null) {
            long id = user.getId();
            // A null user or null userId yields false, and the Long is unboxed only after its null
            // check.
            if (userId != null && id == userId.longValue()) {
                return true;
            }
        }
        return false;
    }
}
