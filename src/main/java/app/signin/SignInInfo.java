/*
 * Immutable result of a sign-in: an optional user id, an optional token and a signed-up flag. The
 * no-argument constructor yields the default instance (null, null, false). equals and hashCode
 * both use all three fields.
 */
package app.signin;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignInInfo {
  private final Long currentUserId;

  private final String token;

  private final boolean isSignedUp;

  public SignInInfo(Long currentUserId, String token, boolean isSignedUp) {

    this.currentUserId = currentUserId;
    this.token = token;
    this.isSignedUp = isSignedUp;
  }

  // Each set bit in mask replaces the matching argument with its default value.
  public SignInInfo(Long currentUserId, String token, boolean isSignedUp, int mask,
      DefaultConstructorMarker marker) {
    // For example, mask 2 keeps currentUserId and isSignedUp but forces token to null, and mask 7
    // replaces all three.
    this((mask & 1) != 0 ? null : currentUserId, (mask & 2) != 0 ? null : token,
        (mask & 4) != 0 ? false : isSignedUp);
  }

  public SignInInfo() {
    // Mask 7 sets bits 1, 2 and 4, so every argument here is replaced by its default; the passed
    // null and false happen to equal those defaults.
    this(null, null, false, 7, null);
  }

  public final Long getCurrentUserId() {
    return currentUserId;
  }

  public final String getToken() {
    return token;
  }

  public final boolean isSignedUp() {
    return isSignedUp;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof SignInInfo)) {
      return false;
    }
    SignInInfo info = (SignInInfo)other;
    if(!Intrinsics.areEqual(currentUserId, info.currentUserId)) {
      return false;
    }
    if(!Intrinsics.areEqual(token, info.token)) {
      return false;
    }
    if(isSignedUp != info.isSignedUp) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = (currentUserId == null ? 0 : currentUserId.hashCode()) * 31;
    result = (result + (token != null ? token.hashCode() : 0)) * 31;
    // Null fields and false each add 0, so the default instance hashes to 0: 0 * 31, then (0 + 0)
    // * 31, then 0 + 0.
    return result + (isSignedUp ? 1 : 0);
  }

  @Override
  public String toString() {
    return "SignInInfo(currentUserId=" + currentUserId + ", token=" + token + ", isSignedUp=" + isSignedUp + ')';
  }
}
