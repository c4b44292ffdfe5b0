/*
 * A Gson-mapped response that exposes the token read from JSON. The user accessor always returns
 * null, and equals, hashCode and toString treat that slot as a fixed null.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;
import com.pridalor.core.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserSelfResponse {

    /**
     * Gson writes the key firebase_token. When reading, it also accepts firebaseToken as the key.
     */
    @SerializedName(alternate = {"firebaseToken"}, value = "firebase_token")
    private String token;

    /**
     * Returns the Firebase token if available, otherwise null
     */
    public final String getToken() {
        return this.token;
    }

    /**
     * Returns the user; always null here.
     */
    public final User getUser() {
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSelfResponse)) {
            return false;
        }
        UserSelfResponse userSelfResponse = (UserSelfResponse) obj;
        if (!Intrinsics.areEqual(this.token, userSelfResponse.token)) {
            return false;
        }
        // Both sides of the user slot are always null, so this is always true and equality comes
        // down to the token alone.
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    public int hashCode() {
        // A null token hashes to 0. The result is multiplied by 31 and the user slot adds 0, so a
        // token hash h gives h * 31.
        return (this.token == null ? 0 : this.token.hashCode()) * 31;
    }

    public String toString() {
        return "UserSelfResponse(token=" + this.token + ", user=" + ((Object) null) + ")";
    }
}
