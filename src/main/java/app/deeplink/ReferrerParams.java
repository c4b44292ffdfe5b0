/*
 * Holds four required string values, named for a referrer: the URL, the click time, the app
 * install time and an instant-experience-launched value. The class compares, hashes and prints by
 * all four.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

public final class ReferrerParams
{
  private final String appInstallTime;
  private final String instantExperienceLaunched;
  private final String referrerClickTime;
  private final String referrerUrl;
  
  /**
   * All four must be non-null or the checks throw. The times and the launched value are kept as
   * unparsed strings, so callers convert them.
   */
  public ReferrerParams(String referrerUrl, String referrerClickTime, String appInstallTime, String instantExperienceLaunched)
  {
    Intrinsics.checkNotNullParameter(referrerUrl, "referrerUrl");
    Intrinsics.checkNotNullParameter(referrerClickTime, "referrerClickTime");
    Intrinsics.checkNotNullParameter(appInstallTime, "appInstallTime");
    Intrinsics.checkNotNullParameter(instantExperienceLaunched, "instantExperienceLaunched");
    this.referrerUrl = referrerUrl;
    this.referrerClickTime = referrerClickTime;
    this.appInstallTime = appInstallTime;
    this.instantExperienceLaunched = instantExperienceLaunched;
  }
  
  public final String getAppInstallTime()
  {
    return this.appInstallTime;
  }
  
  public final String getInstantExperienceLaunched()
  {
    return this.instantExperienceLaunched;
  }
  
  public final String getReferrerClickTime()
  {
    return this.referrerClickTime;
  }
  
  public final String getReferrerUrl()
  {
    return this.referrerUrl;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ReferrerParams)) {
      return false;
    }
    ReferrerParams referrerParams = (ReferrerParams)other;
    // Equal only when all four strings are equal; the first mismatch returns false.
    if (!Intrinsics.areEqual(this.referrerUrl, referrerParams.referrerUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.referrerClickTime, referrerParams.referrerClickTime)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.appInstallTime, referrerParams.appInstallTime)) {
      return false;
    }
    return Intrinsics.areEqual(this.instantExperienceLaunched, referrerParams.instantExperienceLaunched);
  }
  
  @Override
  public int hashCode()
  {
    // The fields are non-null, so each hash is used directly and folded with 31 in the same order
    // equals compares them: URL, click time, install time, launched value.
    return ((this.referrerUrl.hashCode() * 31 + this.referrerClickTime.hashCode()) * 31 + this.appInstallTime.hashCode()) * 31 + this.instantExperienceLaunched.hashCode();
  }
  
  @Override
  public String toString()
  {
    return "ReferrerParams(referrerUrl=" + this.referrerUrl + ", referrerClickTime=" + this.referrerClickTime + ", appInstallTime=" + this.appInstallTime + ", instantExperienceLaunched=" + this.instantExperienceLaunched + ")";
  }
}
